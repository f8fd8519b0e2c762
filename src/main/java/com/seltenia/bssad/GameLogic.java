/*
 * Runs one bubble-shooter stage: it builds the Box2D world with walls, loads a level grid of
 * Bubble actors, and each frame steps physics, lowers the board, replaces the shot once it is
 * fixed, plays pop and score effects, and decides clear, game over or next stage. init must run
 * first, because it recreates the world, drops old references and calls nextStage, which loads
 * bubbles into that new world. Grid cells live in bubbles[x][y], and bubbles2 keeps bubbles whose
 * bodies are gone while their pop effect plays. Mode 0 uses 12 rows under a ceiling, while mode 1
 * uses 40 scrolling rows that gain a ceiling late.
 */
package com.seltenia.bssad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.seltenia.actor.Arrow;
import com.seltenia.actor.Bubble;
import com.seltenia.actor.Combo;
import com.seltenia.actor.Compress;
import com.seltenia.actor.Edge;
import com.seltenia.actor.Score;

import java.util.Random;
import java.util.Vector;

public class GameLogic
{
	/**
	 * NEXTSTAGE makes the next updateLogic save and advance, and CLEAR and GAMEOVER keep physics
	 * running so effects can finish.
	 */
	public static int START = 1;
	public static int PLAYING = 2;
	public static int PAUSE = 3;
	public static int CLEAR = 4;	
	public static int GAMEOVER = 5;
	public static int NEXTMODE = 6;
	public static int NEXTSTAGE = 7;
	/**
	 * Level rows load nine columns, but the grid and clear loops reach BUBBLE_X + 1 = 10 columns.
	 * BUBBLE_Y is static and init sets it to 12 or 40, both within the 60 allocated rows.
	 */
	public static int BUBBLE_X = 9;
	public static int BUBBLE_Y = 12;	// 맵에 표시될 버블타일의 개수
	public int gameState;
	public boolean score, lives, resumed, setBackground, bCompress;
	public boolean submitedScore;
	public int MULTIPLIER = 1, tempScore, tempLives, tempTotalScore;
	float delta;
	/**
	 * Distance in world units the board has sunk, subtracted from y positions in the fail,
	 * off-screen and effect checks.
	 */
	public float moveDown;
	public float cleardelay;
	public float startdelay;
	public float clearposx;
	public float startposx;
	public BubbleManager bubbleManager;
	public Arrow arrow;
	public Bubble [][]bubbles;
	public Bubble [][]bubbles2;
	public Bubble nextBubble;
	public Bubble launchBubble;
	public Bubble moveBubble;
	int FIVEMULTI = 5;
	int MAXLEVEL = 4;
	private int MINLEVEL = 0;
	int MULTI = 1;
	public int currentColor;
	public int nextColor;
	int playcnt = 1;
	public Random random;
	int retrydelay;
	public Compress compress;
	
	// 버블샷 배속관련 변수
	public float FASTSTEP = 1/40f;
	public float PAUSESTEP = 0;
	public float SLOWSTEP = 1/90f;
	/**
	 * STEP is passed to world.step; zero (PAUSESTEP, STOPSTEP) freezes physics and also blocks the
	 * board's descent.
	 */
	public float STEP = 0.01666667f;
	public float TIMESTEP = 0.01666667f;
	public float STOPSTEP = 0;
	public float speedTimer = 15;
	public int stage = 0;
	
	public World world;
	Edge lWall, rWall, ceiling;
	Vector2 worldGravity;
	/**
	 * Effects are staggered: entry i advances only once its counter divided by 5 reaches i, so one
	 * more entry starts every five frames.
	 */
	public Vector<Bubble> bubbleEffect = new Vector<Bubble>();
	public boolean bBubbleEffect = false;
	public int bubbleEffectcnt = 0;
	/**
	 * bubbleScorecounted is the bubbleScore size after the last frame, so only entries added since
	 * then earn points.
	 */
	public int bubbleScorecnt = 0, bubbleScorecounted = 0, comboEffectcnt = 0;
	public Vector<Score> bubbleScore = new Vector<Score>();
	public Vector<Combo> comboEffect = new Vector<Combo>();
	public WeldJoint wj;
	public int gamemodebubblecnt = 0;
	public int gamemodeshowbubblecnt = 0;
	
	BubbleShooter 	bs;
	GameActivity	gameactivity;
	
	public GameLogic(BubbleShooter p_bs)
	{
		bs = p_bs;
		bubbles = new Bubble[10][60];
		bubbles2 = new Bubble[10][60];
	}

	/**
	 * The world is disposed and rebuilt first, stageFinished then drops references to actors of
	 * the old world, and nextStage creates new bubbles in the new world.
	 */
	public void init()
	{
		this.speedTimer = 15;
		this.gameState = GameLogic.START;	// 게임 초기화면
		this.setBackground = true;
		if(bs.m_gamemode == 0)
			this.BUBBLE_Y = 12;
		else
			this.BUBBLE_Y = 40;
		
		setupWorld();
		setupEdge();	
		
		stageFinished();
		nextStage();
	}

	public Bubble[][] getGrid()
	{
		return bubbles;
	}
	
	public void setNextBubble()
	{
		// Positions are pixels divided by 32 to give world units; the preview uses a smaller
		// radius than the shot.
		nextBubble = new Bubble(bs,world,7.609375f,bs.swapY(714)/32+0.53125f,0.53125f,nextColor,9,13,"Next Bubble");
	}
	
	public void setMoveBubble()
	{
		// arrow must already exist, since the shot takes its direction from arrow.degree.
		moveBubble = new Bubble(bs,world,7.578125f,bs.swapY(673)/32+24/32f,24/32f,currentColor, arrow.degree,"Move Bubble");
	}
	
	public void launchBubble()
	{
		launchBubble = new Bubble(bs,world,7.578125f,bs.swapY(673)/32+24/32f,24/32f,currentColor,9,13,"Launch Bubble");
	}
	
	public void stageFinished()
	{
		clearBubbles();
		clearMoveBubble();
		clearNextBubble();
		clearLaunchBubble();
		clearArrow();
		clearCompress();
	}
	
	public void clearBubbles()
	{
		for (int y = 0; y < BUBBLE_Y; y++)
			for (int x = 0; x < BUBBLE_X + 1; x++)
			{
				bubbles[x][y] = null;
				bubbles2[x][y] = null;
			}
	}
	
	public void clearMoveBubble()
	{
		moveBubble = null;
	}
	
	public void clearNextBubble()
	{
		nextBubble = null;
	}
	
	public void clearLaunchBubble()
	{
		launchBubble = null;
	}
	
	public void clearArrow()
	{
		arrow = null;
	}
	
	public void clearCompress()
	{
		compress = null;
	}

	/**
	 * Score restarts at 0 for each stage because updateLogic records the best score per stage; the
	 * random source is reseeded from the clock.
	 */
	public void nextStage()
	{
		this.gameState = GameLogic.START;
		this.moveDown = 0;
		this.STEP = TIMESTEP;
		this.bCompress = false;
		bs.m_score = 0;
		this.gamemodeshowbubblecnt = 0;
		
		this.startposx = 0;
		this.startdelay = 0;
		this.clearposx = 0;
		this.cleardelay = 0;
		this.retrydelay = 0;
		
		this.playcnt = MathUtils.random(3,5);
		this.random = new Random(System.currentTimeMillis());
		
		bubbleManager = new BubbleManager();
		
		if(bs.m_gamemode == 0)
			loadLevel(bs.m_stage);
		else
			loadLevel2(bs.m_stage);
		setupArrow();
		setupCompress();
		
		currentColor = bubbleManager.nextBubbleIndex(this.random);
		nextColor = bubbleManager.nextBubbleIndex(this.random);
		launchBubble();
		setNextBubble();
	}
	
	public void loadLevel(int stage)	// 가장 기본적인 로드레벨 함수
	{
		// One byte per cell, row-major with BUBBLE_X bytes per row, so row 2, column 3 is byte
		// 9*2+3 = 21. A byte of 99 leaves the cell empty, and any other value is the color.
		FileHandle handle = Gdx.files.internal("data/levels/level" + stage + ".dat");	
		byte []stageGrid = handle.readBytes();
		gamemodebubblecnt = 0;
		
		for (int y = 0; y < BUBBLE_Y; y++)
			for (int x = 0; x < BUBBLE_X + 1; x++)
			{
				bubbles[x][y] = null;
				bubbles2[x][y] = null;
			}
				
		for (int y = 0; y < BUBBLE_Y; y++)
			for (int x = 0; x < BUBBLE_X; x++)
			{
				if(stageGrid[BUBBLE_X*y+x] != 99)
				{
					// Even rows shift right by half a bubble: column 0 sits at x 1.5 on even rows
					// and 0.75 on odd ones, and rows are 42 px apart.
					if(y%2==0)
						bubbles[x][y] = new Bubble(bs,world,x*48/32f+24/32f+0.75f,bs.swapY(y*42+24+24)/32f,0.75f,stageGrid[BUBBLE_X*y+x],x,y,"Bubble");
					else
						bubbles[x][y] = new Bubble(bs,world,x*48/32f+0.75f,bs.swapY(y*42+24+24)/32f,0.75f,stageGrid[BUBBLE_X*y+x],x,y,"Bubble");
				}
				else
					bubbles[x][y] = null;
			}
	}
	
	public void loadLevel2(int stage)
	{
		// Rows are placed from gamemodebubblecnt upward. With gamemodebubblecnt = 10, row 10 sits
		// at (-252+824)/32 = 17.875 and row 0 at 992/32 = 31.
		FileHandle handle = Gdx.files.internal("data/levels/level2_" + stage + ".dat");	
		byte []stageGrid = handle.readBytes();

		// 빈칸(99)이 9개 이상인 첫 줄을 찾아 그 윗줄까지를 버블 줄 수로 잡는다
		for (int y = 0; y < BUBBLE_Y; y++)
		{
			int cnt = 0;
			for (int x = 0; x < BUBBLE_X; x++)
				if(stageGrid[BUBBLE_X*y+x] == 99)
					if(++cnt >= 9)
					{
						// Setting y to 99 ends the outer loop. If no row qualifies,
						// gamemodebubblecnt keeps its previous value.
						gamemodebubblecnt = y-1;
						y = 99;
						break;
					}
		}
	
		for (int y = 0; y < BUBBLE_Y; y++)
			for (int x = 0; x < BUBBLE_X + 1; x++)
			{
				bubbles[x][y] = null;
				bubbles2[x][y] = null;
			}

		for (int y = 0; y < BUBBLE_Y; y++)
			for (int x = 0; x < BUBBLE_X; x++)
			{
				if(stageGrid[BUBBLE_X*y+x] != 99)
				{
					if(y%2==0)
						bubbles[x][y] = new Bubble(bs,world,x*48/32f+24/32f+0.75f,((gamemodebubblecnt-6)*42-y*42+800f+24)/32f,0.75f,stageGrid[BUBBLE_X*y+x],x,y,"Bubble");
					else
						bubbles[x][y] = new Bubble(bs,world,x*48/32f+0.75f,((gamemodebubblecnt-6)*42-y*42+800f+24)/32f,0.75f,stageGrid[BUBBLE_X*y+x],x,y,"Bubble");
				}
				else
					bubbles[x][y] = null;
			}
	}
	
	public void setupWorld()
	{
		// With zero gravity, bubbles move only by the velocities set on them.
		worldGravity = new Vector2(0,0);
		if(world != null)
			world.dispose();
		world = new World(worldGravity,true);
		// GameContact marks the shot fixed during world.step, and updateLogic reads that flag
		// afterwards.
		world.setContactListener(new GameContact(this));
	}
	
	// 좌우측 벽과 천장 역할의 벽 생성
	public void setupEdge()
	{
		lWall = new Edge(world, 0, 0, 0, 25f, "lWall");
		rWall = new Edge(world, 15f, 0, 15f, 25f, "rWall");
		// Mode 1 starts without a ceiling; checkMode2Bubble adds one when compression begins.
		ceiling = null;
		if(bs.m_gamemode == 0)
			ceiling = new Edge(world, 0, 24.375f, 15f, 24.375f, "ceiling");
	}
	
	// 버블발사 가이드 화살표 생성
	public void setupArrow()
	{
		arrow = new Arrow(bs,world, 6.5625f, bs.swapY(727f)/32, 127/32f,156/32f);
	}

	// 천장 역할의 컴프레스바 생성
	public void setupCompress()
	{
		compress = new Compress(bs,world, 0,24.25f);
	}

	public void pause()
	{
		// The descent countdown keeps running during pause, but moveDown only grows while STEP is
		// non-zero.
		STEP = PAUSESTEP;
	}

	public void resume()
	{
		STEP = TIMESTEP;
	}
	
	public void retry()
	{
		this.speedTimer = 15;
		this.moveDown = 0;
		STEP = TIMESTEP;
	}
	
	public void update(float delta, float accelX, float accelY)
	{
		updateLogic(delta, accelX, accelY);
	}
	
	public void updateLogic(float delta, float accelX, float accelY)
	{
		// Keeps the best score of the finished stage, uploads it, advances the stage up to 400,
		// may show an ad, saves, then rebuilds everything through init.
		if(gameState == NEXTSTAGE)
		{
			if(bs.m_score >= bs.m_gamescore0[bs.m_stage])
				bs.m_gamescore0[bs.m_stage] = bs.m_score;
			GameActivity.updateTopScoreLeaderboard(bs.m_stage);			// 스테이지 단위로 점수 기록 리더보드 업로드

			bs.m_stage++;
			if(bs.m_stage >= 400)		// 최대 단위 제한
				bs.m_stage = 400;
			
			bs.PlayCount++;
			// random(0,100) is inclusive, so on a third play an ad shows with chance 60 in 101.
			// Otherwise the count reaches 4 next time and shows one then, so from 0 it resets
			// within four plays.
			if(bs.PlayCount %3 == 0 && MathUtils.random(0,100) < 60)
			{
				bs.PlayCount = 0;
				GameActivity.nativeShowInterstitialAd();
			}
			else if(bs.PlayCount % 4 == 0)
			{
				bs.PlayCount = 0;
				GameActivity.nativeShowInterstitialAd();
			}
			bs.SaveData();
			init();
		}
		else
		{
			if(speedTimer > 0)
				speedTimer -= delta;

			
			// After the first 15 seconds, every 1.5 seconds the board sinks 0.0725 units (0.145
			// after stage 10), and the ceiling edge is rebuilt at the lowered compress height. Ten
			// steps at stage 5 sink 0.725.
			if(speedTimer <= 0 && STEP != 0)
			{
				if(bs.m_stage <= 10)
					this.moveDown += 0.072500005f;
				else
					this.moveDown += 0.14500001f;		// 속도 2배
				speedTimer = 1.5f;
				STEP = TIMESTEP;
				if((bs.m_gamemode == 0 || bCompress) && ceiling!=null)
				{
					world.destroyBody(ceiling.body);
					ceiling = new Edge(world, 0, compress.position.y-moveDown+compress.addY, 15f, compress.position.y-moveDown+compress.addY, "ceiling");
				}
			}
			
			// A fail is checked before a clear: effects start, physics stops and the flying shot
			// is removed.
			if(checkFail())
			{
				doFailEffect();
				gameState = GAMEOVER;
				STEP = STOPSTEP;
				if(bs.m_sound == 0)
					Assets.gameoverSound.play();
				
				if(moveBubble != null)
				{
					world.destroyBody(moveBubble.body);
					moveBubble = null;
				}
			}
			else	{
				// Physics runs while effects play, while bubbles remain, or after the stage ended.
				// An empty board with no effects falls to the else branch, which sets CLEAR and so
				// routes later frames back here.
				if(bBubbleEffect || !checkClear() || (gameState == CLEAR) || (gameState == GAMEOVER))
				{
					world.step(STEP, 8, 4);	
					
					if(bs.m_gamemode == 0 || bCompress)
						compress.update(delta, accelX, 0);
					arrow.update(delta, accelX, 0);
						
					// Fall and jump flags are cleared on every bubble before any bubble updates,
					// so no update sees a flag from the previous frame.
					for (int y = 0; y < BUBBLE_Y; y++)
						for (int x = 0; x < BUBBLE_X + 1; x++)
							if(bubbles[x][y] != null)
							{
								bubbles[x][y].chkFall = false;
								bubbles[x][y].chkJump = false;
							}
							
					for (int y = 0; y < BUBBLE_Y; y++)
						for (int x = 0; x < BUBBLE_X+1; x++)
						{
							if(bubbles[x][y] != null)
								bubbles[x][y].update(delta, accelX, 0); 
						}
							
					if(moveBubble != null)
					{
						moveBubble.update(delta, accelX, 0);
						// When checkRemain returns false, the next color is drawn at random here
						// instead.
						if(moveBubble.fixed())
						{					
							world.destroyBody(moveBubble.body);
							moveBubble = null;
							world.destroyBody(nextBubble.body);
							nextBubble = null;
							currentColor = nextColor;
							if(!checkRemain())
							{
								nextColor = bubbleManager.nextBubbleIndex(this.random);
								launchBubble();
								setNextBubble();
							}
						}
						else if(bs.m_gamemode == 1 && moveBubble.position.y-moveDown > 25f)
						{
							world.destroyBody(moveBubble.body);
							moveBubble = null;
							world.destroyBody(nextBubble.body);
							nextBubble = null;
							currentColor = nextColor;
							if(!checkRemain())
							{
								nextColor = bubbleManager.nextBubbleIndex(this.random);
								launchBubble();
								setNextBubble();
							}
						}
					}
														
					if(bBubbleEffect)
						doEffect();
						
					doScoreEffect();
					doComboEffect();
					
					if(bs.m_gamemode == 1 && !bBubbleEffect)
						checkMode2Bubble();
				}
				else
				{
					STEP = STOPSTEP;
					gameState = CLEAR;
					
					if(bs.m_sound == 0)
						Assets.clearSound.play();
					
					bubbleScore.removeAllElements();
					bubbleScore.clear();
					bubbleScorecnt = 0;
					bubbleScorecounted = 0;
					comboEffect.removeAllElements();
					comboEffect.clear();
					comboEffectcnt = 0;
					
					bs.gameScreen.itemImage[3].visible = true;
				}
			}
		}
	}
	
	// 남은 버블이 적으면 남아 있는 색 중에서 다음 버블 색을 고른다
	private boolean checkRemain()
	{
		// When 1 to 19 bubbles remain in the nine loaded columns, this draws random colors 0..7
		// until one is still on the board. It then builds the launch and preview bubbles itself
		// and returns true.
		int temp = 0;
		boolean ret = false;
		int [][]remain = new int[13][BUBBLE_Y];
		int [] cnt = new int[13];
		// nextInt() % 8 ranges from -7 to 7, and negating gives 0..7.
		int select = this.random.nextInt() % 8;
		if(select < 0)
			select = -select;

		
		for(int j=0; j<BUBBLE_Y; j++)
			for(int i=0; i<BUBBLE_X; i++)
				if(bubbles[i][j] != null)
				{
					remain[bubbles[i][j].bubblenum][j]++;
					cnt[bubbles[i][j].bubblenum]++;
					temp++;
				}
		
		if((temp < 20) && (temp > 0))
		{
			while(cnt[select] <= 0)
			{
				select = this.random.nextInt() % 8;
				if(select < 0)
					select = -select;
			}
			ret = true;
			nextColor = bubbleManager.nextBubbleIndex(select);
			launchBubble();
			setNextBubble();
		}

		return ret;
	}
	
	private boolean checkClear()
	{
		int temp = 0;
		boolean ret = false;
		
		for(int j=0; j<BUBBLE_Y; j++)
			for(int i=0; i<BUBBLE_X; i++)
				if(bubbles[i][j] != null)
					temp++;
		
		if(temp == 0)
			ret = true;
		
		return ret;
	}
	
	private void checkMode2Bubble()
	{
		// Scans from row BUBBLE_Y upward and stops at the first row holding a bubble above 25
		// after moveDown. gamemodeshowbubblecnt becomes that row + 1 and stays unchanged if none
		// is found.
		for(int j=BUBBLE_Y; j>=0; j--)
			for(int i=0; i<BUBBLE_X; i++)
				if(bubbles[i][j] != null)
					if(bubbles[i][j].position.y-moveDown > 25f)
					{
						gamemodeshowbubblecnt = j + 1;
						j = -1;
						break;
					}
		
		// Compression starts once, when row 0 is the only row still above that line. addY =
		// moveDown + 2.25, so 5.25 when moveDown is 3.
		if(!this.bCompress && gamemodeshowbubblecnt == 1)
		{
			this.bCompress = true;
			compress.addY = moveDown + 1.5f + 24/32f;
			if(ceiling == null)
				ceiling = new Edge(world, 0, compress.position.y-moveDown+compress.addY, 15f, compress.position.y-moveDown+compress.addY, "ceiling");
		}

	}
	
	private boolean checkFail()
	{
		int temp = 0;
		boolean ret = false;
		
		if(bs.m_gamemode == 0)
		{
			// Mode 0 takes the highest occupied row index and tests the row below it, lowered by
			// moveDown, against the 239/32 line.
			for(int j=0; j<BUBBLE_Y; j++)
				for(int i=0; i<BUBBLE_X; i++)
					if(bubbles[i][j] != null)
						temp = j;
			
			if(bs.swapY((temp + 1) * 42 + 24 + 24)/32 - moveDown < 239f/32f)
				ret = true;
		}
		else
		{
			// Mode 1 tests only the first bubble found scanning from row BUBBLE_Y upward, using
			// its current position.
			for(int j=BUBBLE_Y; j>=0; j--)
				for(int i=0; i<BUBBLE_X; i++)
					if(bubbles[i][j] != null)
					{
						int tempj = j;
						int tempi = i;
						j = -1;
						if(bubbles[tempi][tempj].position.y+0.375f-moveDown-1.5f < 239f/32f)
							ret = true;
						break;
					}
		}
		
		return ret;
	}
	
	private void doFailEffect()
	{
		// Each bubble joins the pop list in column order and stays referenced in bubbles2 while
		// its body is destroyed and its cell emptied.
		bBubbleEffect = true;
		for(int i=0; i<BUBBLE_X; i++)
			for(int j=0; j<BUBBLE_Y; j++)
			{
				if(bubbles[i][j] != null)
				{
					bubbleEffect.addElement(bubbles[i][j]);
					bubbles[i][j].chkEffect = true;
					bubbles2[i][j] = bubbles[i][j];
					world.destroyBody(bubbles[i][j].body);
					bubbles[i][j] = null;
				}
			}
	}
	
	private void doComboEffect()
	{
		// Combos use the same five-frame stagger; an active entry is dropped once its count
		// reaches 25.
		if(comboEffect.size() >= 0)
		{	
			for(int i=0; i<comboEffect.size();i++)
			{
				Combo current = comboEffect.elementAt(i);
				
				if(comboEffectcnt/5 >= i)
				{
					if(current.count >= 25)
						comboEffect.removeElementAt(i);			// 모든 이펙트가 없어질때까지 지우자.
					current.count++;
				}
			}
			comboEffectcnt++;			
			
			if(comboEffect.size() <= 0)
			{
				comboEffectcnt = 0;
				comboEffect.removeAllElements();
				comboEffect.clear();
			}
		}
	}
	
	private void doScoreEffect()
	{
		if(bubbleScore.size() > 0)
		{	
			// 100 points per popup, added on the frame it joins the list.
			bs.m_score += (bubbleScore.size() - bubbleScorecounted) * 100;
			
			for(int i=0; i<bubbleScore.size();i++)
			{
				Score current = bubbleScore.elementAt(i);
				
				if(bubbleScorecnt/5 >= i)
				{
					// An active popup is removed once its count reaches 10.
					if(current.count >= 10)
						bubbleScore.removeElementAt(i);
					current.count++;
				}
			}
			
			bubbleScorecnt++;			
			// Recording the size after removals means each new popup is counted once: with 2
			// counted and 5 present, 300 is added.
			bubbleScorecounted = bubbleScore.size();
			
			if(bubbleScore.size() <= 0)
			{
				bubbleScorecnt = 0;
				bubbleScore.removeAllElements();
				bubbleScore.clear();
			}
		}
	}
	
	private void doEffect()
	{
		for(int i=0; i<bubbleEffect.size();i++)
		{
			Bubble current = bubbleEffect.elementAt(i);
			
			// Entry 0 starts at frame 0 and entry 2 at frame 10. Each then shows effect frames 1
			// to 3 and is removed at 4.
			if(bubbleEffectcnt/5 >= i)
			{
				current.effectCnt++;
				if(current.effectCnt >= 4)
				{
					bubbleEffect.removeElementAt(i);
				}
				else
				{
					if(current.effectCnt == 1) {
						if(bs.m_sound == 0)
							Assets.balljumpSnd.play();
						// The first effect frame plays the jump sound and frees the bubbles2 slot.
						bubbles2[current.curPosX][current.curPosY] = null;
					}
					current.mEffect[current.effectCnt].setPosition(current.position.x-29/32f, current.position.y-26.5f/32f-moveDown);
				}
			}
		}
		bubbleEffectcnt++;			
		
		// Once the list empties, effect mode ends, so updateLogic stops calling this and resumes
		// mode 1 compression checks.
		if(bubbleEffect.size() <= 0)
		{
			bubbleEffectcnt = 0;
			bubbleEffect.removeAllElements();
			bubbleEffect.clear();
			bBubbleEffect = false;
		}
	}
	
}
