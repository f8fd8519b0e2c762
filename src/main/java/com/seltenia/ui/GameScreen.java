/*
 * Runs the play view of a bubble shooter on libGDX, acting as both the Screen and an
 * InputProcessor. Each frame, render resets the world camera to a 15x25 unit view and advances the
 * game logic, except in the NEXTMODE, CLEAR, START and PAUSE states. It then draws the board and
 * aim arrow in world units, and popups and start text in pixels through a second camera. show()
 * builds a 480x800 scene2d stage of item buttons and labels and routes input through a
 * multiplexer, stage first. Touch handlers aim the arrow and fire on release. State is shared
 * through GameLogic fields and BubbleShooter counters such as score, stage and bomb stock.
 */
package com.seltenia.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.seltenia.actor.Bubble;
import com.seltenia.actor.Combo;
import com.seltenia.actor.Score;
import com.seltenia.bssad.Assets;
import com.seltenia.bssad.BubbleShooter;
import com.seltenia.bssad.GameActivity;
import com.seltenia.bssad.GameLogic;

public class GameScreen implements Screen, InputProcessor 
{
	private Vector2 textPos;
	
	/**
	 * Owning game object: supplies the atlas and fonts, persisted counters, sound and
	 * bubble-visibility switches, and screen switching.
	 */
	private BubbleShooter bs;
	
	SpriteBatch batch;
	OrthographicCamera cam;
	/**
	 * Pixel-space camera; renderStart, renderCombo and renderScore resize it to the current
	 * back-buffer size on every call, so its constructor size is only a starting value.
	 */
	OrthographicCamera GUIcam;
	GameLogic logic;
	Vector2 point;
	int ballLen;
	int brexelLen;
	int parlen;
	int powLen;
	int bulLen;
	
	public Sprite background1;
	public Sprite background2;
	public Sprite backline;
	public Sprite scoreboard;
	
	int tmp;
	
	public boolean lowerMusic;
	public boolean paused;
	/**
	 * Set true by an accepted touchDown and cleared by an accepted touchUp; blocked states leave
	 * it unchanged.
	 */
	public boolean bTouch = false;
	
	
	TextureAtlas atlas;
	BitmapFont fnt;
	BitmapFont fnt2;
	BitmapFont fnt3;
	
	String playerLives;
	String playerScore;
	float saveTimer;
	/**
	 * Overwritten at the start of every render with the frame rate reported by Gdx.graphics.
	 */
	private int fps = 60; // Frames per second counter
	private float maxSprites = 0;
	private int rate = 30;
	private float timePassed = 0;
	
	Sprite lifeball = null;
	
	Label lblCoin;
	Label lblLevel;
	Label lblScore;
	/**
	 * Static, so one stage is shared; show() disposes any previous instance first, and render
	 * skips all stage work while it is still null.
	 */
	public static Stage stage;
    
    int showmenu = 0;
	
	/**
	 * Slots 0-2 are bomb buttons, 3 is positioned and hidden by renderClear, 5 re-initialises the
	 * logic, 6 resumes play, 7 leaves for the main screen, and 8 is only made visible on game
	 * over.
	 */
	public ImageButton itemImage[] = new ImageButton[9];
	ImageButton imgSetting[] = new ImageButton[4];
	ImageButton mainButton;
	
	Vector3 mousePosition;
	
	Label anglelabel;
	Label bomb1;
	Label bomb2;
	Label bomb3;
	
	Rectangle glViewport;
	
	GameActivity gameactivity;
	
	Sprite[] sprChar = new Sprite[3];
	/**
	 * Passed to logic.update every frame; it stays at 7.5, the horizontal centre of the 15-unit
	 * world view.
	 */
	public float paddlex = 7.5f;
	
	

	public GameScreen(BubbleShooter bs,GameLogic gamelogic, SpriteBatch spritebatch, OrthographicCamera orthcam)
	{
		this.bs = bs;
		batch = spritebatch;
		cam = orthcam;
		GUIcam = new OrthographicCamera(bs.m_nRealScrWidth,bs.m_nRealScrHeight);
		logic = gamelogic;
		point = new Vector2();
		atlas = bs.assets.atlas;
		fnt = bs.assets.gtFont;
		fnt2 = bs.assets.gtFont2;
		fnt3 = bs.assets.gtFont3;
		
		// Allocated once and reused by every unproject call. touchDragged must exist before the
		// first frame, because updateGame reads its y, which stays 0 until a drag occurs.
		touchDown = new Vector3();
		touchUp = new Vector3();
		touchDragged = new Vector3();
		touchMoved = new Vector3();
	}

	@Override
	public void dispose() 
	{
		// Relies on show() having created the shared stage.
		stage.dispose();
	}

	@Override
	public void hide() 
	{
	}

	public void hidePause() 
	{
	}

	@Override
	public boolean keyDown(int keycode) 
	{
		// Outside game over, Back pauses the game: it swaps the state and step to their pause
		// values and reveals the resume (6) and quit (7) buttons. Returning false reports the key
		// as unhandled.
		if(logic.gameState != GameLogic.GAMEOVER)
			if(keycode == Keys.BACK)
			{
				logic.gameState = logic.PAUSE;
				logic.STEP = logic.PAUSESTEP;
				itemImage[6].visible = true;
				itemImage[7].visible = true;
			}

		return false;
	}

	@Override
	public boolean keyTyped(char character) 
	{
		return false;
	}

	public void lowerMusic() 
	{
	}

    @Override
    public void pause()
    {
    }

	public void raiseMusic() 
	{
	}

	@Override
	public void render (float delta)
    {
		fps = Gdx.graphics.getFramesPerSecond();
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(),  Gdx.graphics.getHeight());
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        // Reset every frame to a 15x25 unit view centred at (7.5, 12.5), so world x runs 0 to 15
        // and y runs 0 to 25 whatever the screen size.
        cam.setToOrtho(false, 15f, 25f);
        cam.position.set(7.5f, 12.5f, 0);
        cam.update();

		
		
		// Run the logic
		updateGame(delta);
		
		// During NEXTSTAGE nothing is drawn, so only the cleared colour buffer shows until the
		// logic leaves that state.
		if(logic.gameState != logic.NEXTSTAGE)
		{
			// Draw order sets layering: background and character first, then arrow, compressor and
			// bubbles, with text popups last, so later passes cover earlier ones.
			renderBackground();
			renderArrow();
			renderCompress();
			renderLaunchBubble();
			renderBubbles();
			renderNextBubble();
			renderMoveBubble();
			renderScore();
			renderCombo();
			
			if(logic.gameState == logic.CLEAR)
			{
				renderClear();
			}
			if(logic.gameState == logic.START)
			{
				renderStart();
			}
			if(stage != null)
			{
	    		fnt3.setScale(2);
				lblScore.setText("Score\n"+bs.m_score);
				// Both labels follow the board as it descends. Each unit of moveDown lowers them
				// 32 stage pixels from 814; for example, moveDown 2 gives y = 750.
				lblScore.y = -bs.logic.moveDown*32+800+14;
				

				lblLevel.setText("Stage\n"+bs.m_stage);
				lblLevel.y = -bs.logic.moveDown*32+800+14;
				
	    		fnt3.setScale(1);
		    	bomb1.setText(""+bs.m_bomb1);
		    	bomb2.setText(""+bs.m_bomb2);
		    	bomb3.setText(""+bs.m_bomb3);
		    	
				stage.act( delta );
				stage.draw();
			}
			// Once the bubble effect has finished, the game-over panel (8), restart (5) and quit
			// (7) are shown. The check on slot 8 ensures this happens only on the first such
			// frame.
			if(logic.gameState == logic.GAMEOVER)
			{
				if(!logic.bBubbleEffect)
				{
					if(!itemImage[8].visible)
					{
						itemImage[8].visible = true;
						itemImage[5].visible = true;
						itemImage[7].visible = true;
					}
				}
			}

		}
	}

	public void renderGameOver() 
	{
	}
	
	/**
	 * Slides clearposx right by 10 pixels per frame until half the screen width, then counts
	 * frames in cleardelay. When cleardelay exceeds 60, the banner hides and the state becomes
	 * NEXTSTAGE. On a 480-pixel-wide screen the position clamps at 240.
	 */
	public void renderClear()
	{
	    itemImage[3].x = 87;
	    itemImage[3].y = 355;
		logic.clearposx += 10;
		if(logic.clearposx > Gdx.graphics.getWidth()/2f)
		{
			logic.clearposx = Gdx.graphics.getWidth()/2f;
			logic.cleardelay++;
			if(logic.cleardelay>60)
			{
			    itemImage[3].visible = false;
				logic.gameState = logic.NEXTSTAGE;
			}
		}
	}

	/**
	 * Drives the intro with startposx and startdelay. startdelay only counts once startposx has
	 * clamped at the screen centre. Below 60 it shows "Stage" and the stage number, then "READY"
	 * until 90, then "GO!" until 120. At 120 itself nothing is drawn, and PLAYING begins once the
	 * count exceeds 120.
	 */
	public void renderStart() 
	{
		float x = Gdx.graphics.getWidth();
		float y = Gdx.graphics.getHeight();
		GUIcam.setToOrtho(false, x, y);
		GUIcam.update();
		batch.setProjectionMatrix(GUIcam.combined);
		batch.begin();
		String title = "Stage";
		if(logic.startdelay < 60)
		{
			fnt2.setColor(1, 1, 1, 1);
			fnt2.setScale(bs.m_scaleDX, bs.m_scaleDY);
		    fnt2.drawMultiLine(batch, title, bs.swapX(logic.startposx), Gdx.graphics.getHeight()/2f+40, 0, HAlignment.CENTER);
		    // The stage number mirrors the title's position (width minus startposx), so the two
		    // texts approach the centre from opposite sides, 40 pixels above and below it.
		    fnt2.drawMultiLine(batch, ""+bs.m_stage, bs.swapX(Gdx.graphics.getWidth() - logic.startposx), Gdx.graphics.getHeight()/2f-40, 0, HAlignment.CENTER);
		}
		else if(logic.startdelay < 90)
		{
			// Within each 30-frame window, alpha and scale are derived from the frames left in
			// that window.
			fnt2.setColor(1, 1, 1, (90-logic.startdelay)/30);
			fnt2.setScale((90-logic.startdelay)/30 + 1);
		    fnt2.drawMultiLine(batch, "READY", Gdx.graphics.getWidth()/2f, Gdx.graphics.getHeight()/2f+40, 0, HAlignment.CENTER);
		}
		else if(logic.startdelay < 120)
		{
			fnt2.setColor(1, 1, 1, (120-logic.startdelay)/30);
			fnt2.setScale((120-logic.startdelay)/30 + 1);
		    fnt2.drawMultiLine(batch, "GO!", Gdx.graphics.getWidth()/2f, Gdx.graphics.getHeight()/2f+40, 0, HAlignment.CENTER);
		}
	    fnt2.setColor(1, 1, 1, 1);
		batch.end();
		logic.startposx += 10;
		if(logic.startposx > Gdx.graphics.getWidth()/2f)
		{
			logic.startposx = Gdx.graphics.getWidth()/2f;
			logic.startdelay++;
			if(logic.startdelay > 120)
			{
				logic.gameState = logic.PLAYING;
			}
		}
	}

	public void renderBackground()
	{
		// Runs only when the logic requests it, then clears the flag. backline stays null until
		// this first happens, so the flag must be set before the first frame.
		if(logic.setBackground)
		{
			Assets.sprBg[2].setBounds(0, 0,  15f, 25f);
			backline = atlas.createSprite("line");
			backline.setBounds(0, 0,  15f, 0.71875f);
			backline.setPosition(0, 7.46875f);
			logic.setBackground = false;
		}
		
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		Assets.sprBg[2].draw(batch);
		backline.draw(batch);
		// The character pose reflects state: sprite 2 on game over, sprite 1 during clear or while
		// any score or combo popup exists, otherwise sprite 0.
		if(logic.gameState == GameLogic.GAMEOVER)
			sprChar[2].draw(batch);
		else if(logic.gameState == GameLogic.CLEAR || logic.bubbleScore.size() > 0 || logic.comboEffect.size() > 0)
			sprChar[1].draw(batch);
		else
			sprChar[0].draw(batch);
		batch.end();
	}
	
	public void renderBubbles()
	{
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		for (int y = 0; y < GameLogic.BUBBLE_Y; y++)
		{
			// Columns run to BUBBLE_X inclusive, so both bubble grids must be at least BUBBLE_X +
			// 1 wide.
			for (int x = 0; x < GameLogic.BUBBLE_X + 1; x++)
			{
				if(logic.bubbles[x][y] != null)
					if(bs.m_switchBubble == 0)
						logic.bubbles[x][y].mSprite.draw(batch);
			}
		}
		batch.end();

		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		for (int y = 0; y < GameLogic.BUBBLE_Y; y++)
		{
			for (int x = 0; x < GameLogic.BUBBLE_X + 1; x++)
			{
				if(logic.bubbles2[x][y] != null)
					if(bs.m_switchBubble == 0)
						logic.bubbles2[x][y].mSprite.draw(batch);
			}
		}
		batch.end();
		
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		for (int i = 0; i < bs.logic.bubbleEffect.size(); i++)
		{
			Bubble current = bs.logic.bubbleEffect.elementAt(i);
			if(current.effectCnt>0)
			{
				// The batch keeps this blend function after the method returns, so later draws
				// with this batch use it too.
				batch.setBlendFunction(2912, 0);
				// effectCnt indexes the effect frames directly, so mEffect needs more than
				// effectCnt entries.
				current.mEffect[current.effectCnt].draw(batch);
			}
		}
		batch.end();
	}
	
	public void renderLaunchBubble()
	{
		// begin and end sit inside the null check, so no batch pass runs when there is no launch
		// bubble; the next and move bubble methods follow the same pattern.
		if(logic.launchBubble != null)
		{
			batch.setProjectionMatrix(cam.combined);
			batch.begin();
			if(bs.m_switchBubble == 0)
				logic.launchBubble.mSprite.draw(batch);
			batch.end();
		}
	}

	public void renderNextBubble()
	{
		if(logic.nextBubble != null)
		{
			batch.setProjectionMatrix(cam.combined);
			batch.begin();
			
			if(bs.m_switchBubble == 0)
				logic.nextBubble.mSprite.draw(batch);
			batch.end();
		}
	}

	public void renderMoveBubble()
	{
		if(logic.moveBubble != null)
		{
			batch.setProjectionMatrix(cam.combined);
			batch.begin();
			
			if(bs.m_switchBubble == 0)
				logic.moveBubble.mSprite.draw(batch);
			batch.end();
		}
	}

	public void renderCompress()
	{
		// The compressor is always drawn in game mode 0; in other modes it is drawn only while
		// bCompress is set.
		if(bs.m_gamemode == 0 || bs.logic.bCompress)
		{
			batch.setProjectionMatrix(cam.combined);
			batch.begin();
			
			logic.compress.CompressM.draw(batch);
			batch.end();
		}
	}

	public void renderArrow()
	{
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		// During START the arrow is refreshed with zero arguments each frame. It is drawn in every
		// state, so logic.arrow must be set before the first render.
		if(logic.gameState == logic.START)
			if(logic.arrow != null)
				logic.arrow.update(0, 0, 0);
		logic.arrow.Arrow1.draw(batch);
		batch.end();
	}

	public void renderCombo()
	{
		float x = Gdx.graphics.getWidth();
		float y = Gdx.graphics.getHeight();
		GUIcam.setToOrtho(false, x, y);
		GUIcam.update();
		batch.setProjectionMatrix(GUIcam.combined);
		fnt3.setColor(1, 0, 0, 1);
		fnt3.setScale(1);
		batch.begin();
		
		for (int i = 0; i < bs.logic.comboEffect.size(); i++) 
		{
			Combo c = bs.logic.comboEffect.elementAt(i);
			if(c.count > 0)
			{
				// The combo text grows as its count falls. With count 20, (25-20)/25 + 1 = 1.2,
				// multiplied by m_scaleDX.
				fnt3.setScale(((float)(25-c.count)/25+1) * bs.m_scaleDX);
			    // Positions are scaled from design coordinates to screen pixels, and y drops 32
			    // per unit of moveDown, matching the board's descent.
			    fnt3.drawMultiLine(batch, "COMBO +"+c.combo+"\n  "+c.score, c.position.x*bs.m_scaleDX, (c.position.y-bs.logic.moveDown*32)*bs.m_scaleDY, 0, HAlignment.CENTER);
			}
		}
		
		batch.end();
		
		// The colour goes back to white so later users of fnt3 do not inherit the red.
		fnt3.setColor(1, 1, 1, 1);
	}

	public void renderScore()
	{
		float x = Gdx.graphics.getWidth();
		float y = Gdx.graphics.getHeight();
		GUIcam.setToOrtho(false, x, y);
		GUIcam.update();
		batch.setProjectionMatrix(GUIcam.combined);
		fnt.setColor(1, 1, 1, 1);
		fnt.setScale(1);
		batch.begin();
		
		for (int i = 0; i < bs.logic.bubbleScore.size(); i++) 
		{
			Score s = bs.logic.bubbleScore.elementAt(i);
			if(s.count > 0)
			{
				// Popups fade and grow as count falls. With count 4, alpha is 0.6 and scale is
				// (0.6/2 + 0.5) = 0.8 times m_scaleDX. Entries with count 0 are skipped.
				fnt.setColor(1, 1, 1, (10-s.count)/10f);
				fnt.setScale((((float)10-s.count)/10/2 + 0.5f) * bs.m_scaleDX);
				
			    fnt.drawMultiLine(batch, "+"+s.score, s.position.x*bs.m_scaleDX, (s.position.y-bs.logic.moveDown*32)*bs.m_scaleDY, 0, HAlignment.CENTER);
			}
		}
		
		batch.end();
		fnt.setScale(1);
	}
	
	@Override
	public void resize (int width, int height)
    {
	}

	@Override
	public void resume() 
	{
        // Rebuilds the multiplexer so the stage again gets each event before this screen. It
        // depends on show() having created localInputMultiplexer.
        Gdx.input.setInputProcessor(this);
        localInputMultiplexer.clear();
        localInputMultiplexer.addProcessor(stage);
        localInputMultiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(localInputMultiplexer);
	}
	
	InputMultiplexer localInputMultiplexer;

	@Override
	public void show() 
	{
		bs.gameActivity.mGaTracker.sendView("/GameSatrt"); // 구글 애널리틱스 보고
		
        // The old stage is released so re-entering the screen does not keep its actors.
        if(stage != null)
            stage.dispose();
        stage = new Stage(480, 800, true);
        
		localInputMultiplexer = new InputMultiplexer();
		localInputMultiplexer.addProcessor(stage);
		localInputMultiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(localInputMultiplexer);
        
        // Top-left design coordinates; only the first three rows are read by the button loops.
        float home_pos[][] = {{279,640},{344,640},{409,640},{369,550},{369,550}};
		
		for (int b = 0; b < 3; b++)
		{
			itemImage[b] = new ImageButton(bs.assets.atlas.findRegion("item" + b));
	        if(b <= 2)
	        {
		        itemImage[b].x = home_pos[b][0];
		        // Converts the top-left y to the stage's bottom-left origin. For a 50-pixel-tall
		        // region at row 640: 800 - 640 - 50 = 110.
		        itemImage[b].y = 800 - home_pos[b][1] - itemImage[b].getImage().getRegion().getRegionHeight();
	        }
			stage.addActor(itemImage[b]);
		}		

		// Bomb stock labels sit at y 134 (800 - 666); render refreshes their text each frame.
		bomb1 = new Label(" ", new Label.LabelStyle(fnt, Color.RED), ""+bs.m_bomb1);
		bomb1.x = 320;
		bomb1.y = 800-666;
		bomb1.visible = true;
		stage.addActor(bomb1);

		bomb2 = new Label(" ", new Label.LabelStyle(fnt, Color.RED), ""+bs.m_bomb2);
		bomb2.x = 384;
		bomb2.y = 800-666;
		bomb2.visible = true;
		stage.addActor(bomb2);

		bomb3 = new Label(" ", new Label.LabelStyle(fnt, Color.RED), ""+bs.m_bomb3);
		bomb3.x = 450;
		bomb3.y = 800-666;
		bomb3.visible = true;
		stage.addActor(bomb3);
		
		// These start at y 826, above the 800-high stage, until render moves them to 814 minus the
		// board offset.
		lblLevel = new Label(" ", new Label.LabelStyle(fnt3, Color.WHITE), "level");
		lblLevel.x = 160;
		lblLevel.y = 800+26;
		lblLevel.visible = true;
		stage.addActor(lblLevel);

		lblScore = new Label(" ", new Label.LabelStyle(fnt3, Color.WHITE), "score");
		lblScore.x = 300;
		lblScore.y = 800+26;
		lblScore.visible = true;
		stage.addActor(lblScore);
		
	    for (int i = 0; i < 3; i++)
	    {
	    	sprChar[i] = bs.assets.atlas.createSprite("char0"+i);
	    	sprChar[i].setBounds(0, 0,  3.5f, 3.84375f);
	    	sprChar[i].setPosition(0.5625f, 2.65625f);
	    }
	    
	    

		// For these slots the b <= 2 branch never applies; their positions come from the
		// assignments after the loop.
		for (int b = 3; b < 9; b++)
		{
			itemImage[b] = new ImageButton(bs.assets.atlas.findRegion("item" + b));
	        if(b <= 2)
	        {
		        itemImage[b].x = home_pos[b][0];
		        itemImage[b].y = 800 - home_pos[b][1] - itemImage[b].getImage().getRegion().getRegionHeight();
	        }
			stage.addActor(itemImage[b]);
		}		

	    itemImage[3].visible = false;


		itemImage[5].visible = false;
		// Centred on the 480-wide stage: a 200-pixel-wide region gives x = 240 - 100 = 140.
		itemImage[5].x = (480/2 - itemImage[5].getImage().getRegion().getRegionWidth()/2);
		itemImage[5].y = 477;
		itemImage[6].visible = false;
		itemImage[6].x = (480/2 - itemImage[6].getImage().getRegion().getRegionWidth()/2);
		itemImage[6].y = 477;
		itemImage[7].visible = false;
		itemImage[7].x = (480/2 - itemImage[7].getImage().getRegion().getRegionWidth()/2);
		itemImage[7].y = 367;
		itemImage[8].visible = false;
		itemImage[8].x = (480/2 - itemImage[8].getImage().getRegion().getRegionWidth()/2);
		itemImage[8].y = 580;

	    // A bomb may replace the waiting bubble only outside GAMEOVER and PAUSE, while nothing is
	    // in flight and the launch bubble's number is below 9. Bombs set currentColor to 9, 10 or
	    // 11. The stock is decremented and saved first. The old bubble's physics body is then
	    // destroyed before its reference is dropped, and launchBubble() spawns the replacement.
	    itemImage[0].setClickListener(new ClickListener() 
	    {
	        @Override
	        public void click(com.badlogic.gdx.scenes.scene2d.Actor actor, float x, float y) 
	        {
				if(logic.gameState != logic.GAMEOVER && logic.gameState != logic.PAUSE)
				{
	                if(logic.moveBubble == null && logic.launchBubble.bubblenum < 9)
	                {
	                	if(bs.m_bomb1 > 0)
	                	{
	                		bs.m_bomb1--;
	        				bs.SaveData();
	                		if(bs.m_sound == 0) Assets.ballhitSnd.play();
	        				logic.world.destroyBody(logic.launchBubble.body);
	        				logic.launchBubble = null;
	        				logic.currentColor = 9;
	        				logic.launchBubble();
	                	}
	                }
				}
	        }
	    });

	    // Same flow as the first bomb, using m_bomb2 and colour 10.
	    itemImage[1].setClickListener(new ClickListener() 
	    {
	        @Override
	        public void click(com.badlogic.gdx.scenes.scene2d.Actor actor, float x, float y) 
	        {
				if(logic.gameState != logic.GAMEOVER && logic.gameState != logic.PAUSE)
				{
	                if(logic.moveBubble == null && logic.launchBubble.bubblenum < 9)
	                {
	                	if(bs.m_bomb2 > 0)
	                	{
	                		bs.m_bomb2--;
	        				bs.SaveData();
	                		if(bs.m_sound == 0) Assets.ballhitSnd.play();
	        				logic.world.destroyBody(logic.launchBubble.body);
	        				logic.launchBubble = null;
	        				logic.currentColor = 10;
	        				logic.launchBubble();
	                	}
	                }
				}
	        }
	    });

	    // Same flow again, using m_bomb3 and colour 11.
	    itemImage[2].setClickListener(new ClickListener() 
	    {
	        @Override
	        public void click(com.badlogic.gdx.scenes.scene2d.Actor actor, float x, float y) 
	        {
				if(logic.gameState != logic.GAMEOVER && logic.gameState != logic.PAUSE)
				{
	                if(logic.moveBubble == null && logic.launchBubble.bubblenum < 9)
	                {
	                	if(bs.m_bomb3 > 0)
	                	{
	                		bs.m_bomb3--;
	        				bs.SaveData();
	                		if(bs.m_sound == 0) Assets.ballhitSnd.play();
	        				logic.world.destroyBody(logic.launchBubble.body);
	        				logic.launchBubble = null;
	        				logic.currentColor = 11;
	        				logic.launchBubble();
	                	}
	                }
				}
	        }
	    });

	    // Hides every overlay button before re-initialising the logic.
	    itemImage[5].setClickListener(new ClickListener() 
	    {
	        @Override
	        public void click(com.badlogic.gdx.scenes.scene2d.Actor actor, float x, float y) 
	        {
        		if(bs.m_sound == 0) Assets.selectSound.play();
				itemImage[5].visible = false;
				itemImage[6].visible = false;
				itemImage[7].visible = false;
				itemImage[8].visible = false;
        		logic.init();
	        }
	    });
	    
	    // Undoes what keyDown changed: the state returns to PLAYING and the step to TIMESTEP.
	    itemImage[6].setClickListener(new ClickListener() 
	    {
	        @Override
	        public void click(com.badlogic.gdx.scenes.scene2d.Actor actor, float x, float y) 
	        {
        		if(bs.m_sound == 0) Assets.selectSound.play();
				logic.gameState = logic.PLAYING;
				logic.STEP = logic.TIMESTEP;
				itemImage[5].visible = false;
				itemImage[6].visible = false;
				itemImage[7].visible = false;
				itemImage[8].visible = false;
	        }
	    });

	    // Hides the overlays, requests an interstitial, resets the font scale, finishes the stage
	    // in the logic, then switches to the main screen.
	    itemImage[7].setClickListener(new ClickListener() 
	    {
	        @Override
	        public void click(com.badlogic.gdx.scenes.scene2d.Actor actor, float x, float y) 
	        {
        		if(bs.m_sound == 0) Assets.selectSound.play();
				itemImage[5].visible = false;
				itemImage[6].visible = false;
				itemImage[7].visible = false;
				itemImage[8].visible = false;
				
				GameActivity.nativeShowInterstitialAd();

				fnt.setScale(1);
				logic.stageFinished();
				bs.setScreen(bs.mainScreen);
	        }
	    });
	    
		// Fades in the whole stage over 1.5 seconds.
		stage.getRoot().action(FadeIn.$(1.5f));
	}
	
	public void showPause()
	{
		// Needs bgButton, restartButton and backButton to be assigned; all three are declared
		// null.
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		bgButton.draw(batch);
		restartButton.draw(batch);
		backButton.draw(batch);
		batch.end();
	}
	
	Sprite backButton = null;
	Sprite restartButton = null;
	Sprite bgButton = null;
	Vector3 touchDown;
	Vector3 touchUp;
	Vector3 touchDragged;
	Vector3 touchMoved;

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) 
	{
		// Converts the screen touch into world units before any state check, so touchDown always
		// holds the latest press.
		cam.unproject(touchDown.set(screenX, screenY, 0));
		
		if(logic.gameState == logic.GAMEOVER || logic.gameState == logic.PAUSE || logic.gameState == logic.START || bs.logic.bBubbleEffect)
		{
			return false;
		}
		else
		{
			bTouch = true;
			// The aim angle is measured from the launcher pivot at (7.5625, 4.71875) world units.
			// 57.295776 converts radians to degrees.
			logic.arrow.degree = (float) Math.atan2( (touchDown.y - 4.71875f), (touchDown.x - 7.5625f));
			float rot = logic.arrow.degree * 57.295776f;
			// keep the aim between 10 and 170 degrees
			if ( (rot >= 0 && rot < 10) || (rot >= -90 && rot <= 0))
				logic.arrow.degree = 0.17453292f;
			// Examples: a touch at (12, 4.71875) gives 0 degrees and is clamped to 10 degrees
			// (0.17453292 rad); -135 degrees falls below -90 and becomes 170 degrees (2.9670596
			// rad). Exactly -90 goes to 10 degrees.
			if ( (rot > 170 && rot <= 180) || (rot < -90 && rot >= -180))
				logic.arrow.degree = 2.9670596f;
			return false;
		}
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) 
    {
		cam.unproject(touchDragged.set(screenX, screenY, 0));
		if(logic.gameState == logic.GAMEOVER || logic.gameState == logic.PAUSE || logic.gameState == logic.START || bs.logic.bBubbleEffect)
		{
			return false;
		}
		else
		{
			// Same aiming and clamping as touchDown, without touching bTouch. The unprojected y
			// here is also what updateGame passes to the logic.
			logic.arrow.degree = (float) Math.atan2( (touchDragged.y - 4.71875f), (touchDragged.x - 7.5625f));
			float rot = logic.arrow.degree * 57.295776f;
			// keep the aim between 10 and 170 degrees
			if ( (rot >= 0 && rot < 10) || (rot >= -90 && rot <= 0))
				logic.arrow.degree = 0.17453292f;
			if ( (rot > 170 && rot <= 180) || (rot < -90 && rot >= -180))
				logic.arrow.degree = 2.9670596f;
		}
		return false;
	}
	
	@Override
	public boolean touchMoved(int screenX, int screenY) 
    {
		// Only records the hover position in world units; nothing else reads it here.
		cam.unproject(touchMoved.set(screenX, screenY, 0));
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) 
    {
		cam.unproject(touchUp.set(screenX, screenY, 0));
		if(logic.gameState == logic.GAMEOVER || logic.gameState == logic.PAUSE || logic.gameState == logic.START || bs.logic.bBubbleEffect )
		{
			return false;
		}
		else
		{
			// Fires by destroying the waiting bubble's body and letting setMoveBubble take over.
			// Without a launch bubble, release only clears bTouch.
			if(logic.launchBubble != null)
			{
        		if(bs.m_sound == 0) Assets.ballhitSnd.play();
				logic.world.destroyBody(logic.launchBubble.body);
				logic.launchBubble = null;
				logic.setMoveBubble();
			}
			bTouch = false;
		}
		return false;
	}
	
	public void updateGame(float delta)
	{
		// The logic keeps advancing in PLAYING, GAMEOVER and NEXTSTAGE, so effects can finish
		// behind the game-over overlay.
		if(logic.gameState != logic.NEXTMODE && logic.gameState != logic.CLEAR && logic.gameState != logic.START && logic.gameState != logic.PAUSE)
			logic.update(delta, paddlex, touchDragged.y);
	}

	@Override
	public boolean keyUp(int keycode) 
	{
		return false;
	}

	@Override
	public boolean scrolled(int amount) 
	{
		return false;
	}
}
