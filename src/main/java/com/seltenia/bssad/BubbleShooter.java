/*
 * Sets up the game once the host calls create: it reads the real screen size, loads the assets and
 * the saved progress, then builds one GameLogic and the three screens, which share a single
 * SpriteBatch and camera, and shows the main menu. Its public fields are shared state that the
 * screens, the logic and GameActivity read and write directly. LoadData and SaveData use the same
 * preference file and keys, so a saved value is read back on the next start. pause and resume
 * reach both the current screen and the logic.
 */
package com.seltenia.bssad;

import android.os.Handler;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.seltenia.ui.GameScreen;
import com.seltenia.ui.MainScreen;
import com.seltenia.ui.StageScreen;

/**
 * The game: loads the assets and the saved progress, then hands over to the main menu. Positions
 * in the files are top-down pixels of a 480x800 screen; swapY turns them bottom-up.
 */
public class BubbleShooter extends Game {
	public GameActivity gameActivity;
	public Handler handler;
	public Assets assets;
	public GameLogic logic;
	public MainScreen mainScreen;
	public StageScreen stageScreen;
	public GameScreen gameScreen;

	public int m_gamemode = 0;
	public int m_stage = 1;
	public int m_maxstage = 1;
	public int m_curPage = 0;
	public int m_score = 0;
	public int[] m_gamescore0 = new int[401];
	public int PlayCount = 0;
	public int m_sound = 0;
	public int m_switchBubble = 0;
	public int m_bomb1 = 3, m_bomb2 = 3, m_bomb3 = 3;
	public int m_nRealScrWidth, m_nRealScrHeight;
	public float m_scaleDX, m_scaleDY;

	SpriteBatch batch;
	OrthographicCamera cam;

	public BubbleShooter(GameActivity activity) {
		gameActivity = activity;
		handler = activity.handler;
	}

	@Override
	public void create() {
		m_nRealScrWidth = Gdx.graphics.getWidth();
		m_nRealScrHeight = Gdx.graphics.getHeight();
		// Ratios of real pixels to the 480x800 layout; a 720x1200 screen gives 1.5 for both.
		m_scaleDX = m_nRealScrWidth / 480f;
		m_scaleDY = m_nRealScrHeight / 800f;
		Gdx.input.setCatchBackKey(true);

		assets = new Assets();
		assets.create();
		// Loading is completed here, before setAtlas and before any screen that draws the assets
		// is built.
		Assets.manager.finishLoading();
		assets.setAtlas();
		// backgrounds of the main menu, stage select and game screens
		for (int i = 0; i < 3; i++) {
			Assets.txtBg[i] = new Texture(Gdx.files.internal("data/bg" + i + ".png"));
			Assets.sprBg[i] = new Sprite(Assets.txtBg[i]);
		}
		LoadData();

		batch = new SpriteBatch();
		cam = new OrthographicCamera();
		// The logic is built before gameScreen, which is handed it; all three screens get the same
		// batch and camera.
		logic = new GameLogic(this);
		mainScreen = new MainScreen(this, batch, cam);
		stageScreen = new StageScreen(this, batch, cam);
		gameScreen = new GameScreen(this, logic, batch, cam);
		setScreen(mainScreen);
	}

	/**
	 * Flips a top-down layout y against the 800 layout height; for example, 48 becomes 752, which
	 * is 23.5 world units after dividing by 32.
	 */
	public float swapY(float y) {
		return 800 - y;
	}

	/**
	 * Unlike swapY, this mirrors against the real screen width and not the 480 layout width.
	 */
	public float swapX(float x) {
		return m_nRealScrWidth - x;
	}

	/**
	 * A key that is missing falls back to a default: maxstage 1, each score 0, and the bombs,
	 * sound and PlayCount keep their field values, which are 3, 3, 3, 0 and 0 on a fresh start.
	 * All 401 score slots, indexes 0 to 400, are read.
	 */
	void LoadData() {
		Preferences prefs = Gdx.app.getPreferences("bssad");
		m_maxstage = prefs.getInteger("maxstage", 1);
		for (int i = 0; i <= 400; i++)
			m_gamescore0[i] = prefs.getInteger("score" + i, 0);
		m_bomb1 = prefs.getInteger("bomb1", m_bomb1);
		m_bomb2 = prefs.getInteger("bomb2", m_bomb2);
		m_bomb3 = prefs.getInteger("bomb3", m_bomb3);
		m_sound = prefs.getInteger("sound", m_sound);
		PlayCount = prefs.getInteger("playcount", PlayCount);
	}

	/**
	 * The whole state is written on each call, and flush commits it to storage. With m_stage 2 and
	 * m_maxstage 1, m_maxstage becomes 2 before it is written.
	 */
	public void SaveData() {
		// a cleared stage unlocks the one after it
		if (m_stage > m_maxstage)
			m_maxstage = m_stage;
		Preferences prefs = Gdx.app.getPreferences("bssad");
		prefs.putInteger("maxstage", m_maxstage);
		for (int i = 0; i <= 400; i++)
			prefs.putInteger("score" + i, m_gamescore0[i]);
		prefs.putInteger("bomb1", m_bomb1);
		prefs.putInteger("bomb2", m_bomb2);
		prefs.putInteger("bomb3", m_bomb3);
		prefs.putInteger("sound", m_sound);
		prefs.putInteger("playcount", PlayCount);
		prefs.flush();
	}

	@Override
	public void pause() {
		// super.pause passes the pause to the current screen; the logic is paused whichever screen
		// is showing.
		super.pause();
		logic.pause();
	}

	@Override
	public void resume() {
		super.resume();
		logic.resume();
	}

	@Override
	public void dispose() {
		super.dispose();
		// super.dispose hides the current screen before the assets it may draw are disposed.
		assets.dispose();
	}
}
