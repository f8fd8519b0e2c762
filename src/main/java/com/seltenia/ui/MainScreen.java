/*
 * Runs the main menu on a fixed 480x800 camera, with rank buttons that open leaderboards and
 * achievements and a four-piece exit popup drawn from the ad atlas. show() rebuilds the stage each
 * time it runs and routes input first to the stage, then to this screen. render draws the
 * background and then the stage, and may start a games sign-in when the activity has raised a
 * flag. The state field is shared by keyDown, touchUp, render and the popup close button, and must
 * stay in step with the visibility of btnExit. keyDown reads btnExit, so show must have run before
 * the back key is handled.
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
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.seltenia.bssad.Assets;
import com.seltenia.bssad.BubbleShooter;
import com.seltenia.bssad.GameActivity;

/**
 * Main menu screen. It is also the fallback input processor, so a touch-up that the stage passes
 * on opens the stage-select screen, unless the exit popup is open.
 */
public class MainScreen implements Screen, InputProcessor {
	Stage stage;// 뷰포트와 같은역활을 하는곳.
	Image[] background = new Image[2];
	ImageButton[] mainButton = new ImageButton[14];
	Button newGameButton;
	float showtime = 0.5f;
	ImageButton[] btnAddBall = new ImageButton[3];
	ImageButton[] btnMore = new ImageButton[3];
	ImageButton[] btnRank = new ImageButton[3];
	Button[] btnExit = new Button[4];
	// 0: main menu, 1: exit popup shown
	int state = 0;
	ImageButton btnMoreGame;

	BubbleShooter bs;
	SpriteBatch batch;
	OrthographicCamera cam;
	Vector2 point;

	public MainScreen(BubbleShooter bs, SpriteBatch spritebatch, OrthographicCamera orthcam) {
		this.bs = bs;
		this.batch = spritebatch;
		this.cam = orthcam;
	}

	@Override
	public boolean keyDown(int keycode) {
		// The back key toggles the popup. Opening it hides the banner and shows the exit
		// interstitial, and closing it restores the banner. Both branches return false, so the key
		// event is not consumed.
		if (keycode == Keys.BACK) {
			if (state == 0) {
				state = 1;
				for (int i = 0; i < 4; i++) {
					btnExit[i].visible = true;
				}
				GameActivity.nativeHideBanner();
				GameActivity.nativeShowInterstitialAdExit();
			} else {
				state = 0;
				for (int i = 0; i < 4; i++) {
					btnExit[i].visible = false;
				}
				GameActivity.nativeShowBanner();
			}
			return false;
		}

		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// The stage is added to the multiplexer before this screen, so its buttons see each touch
		// first. This screen only gets the touch when the stage returns false. While the exit popup
		// is open such a touch does nothing.
		if (state == 1)
			return false;
		// Across this screen the select sound plays only when m_sound is 0.
		if (bs.m_sound == 0)
			Assets.selectSound.play();
		bs.setScreen(bs.stageScreen);
		return false;
	}

	@Override
	public void dispose() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {
		// The camera is reset every frame to a 480x800 view centred on (240, 400), so sprite
		// coordinates match the stage's virtual size.
		Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		cam.setToOrtho(false, 480, 800);
		cam.position.set(480 / 2f, 800 / 2f, 0);
		cam.update();
		batch.setProjectionMatrix(cam.combined);

		batch.begin();
		Assets.sprBg[0].draw(batch);
		batch.end();

		// With the popup open, the colour buffer is cleared again with alpha 0.5 before the stage
		// draws.
		if (state == 1) {
			Gdx.gl.glClearColor(0f, 0f, 0f, 0.5f);
			Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		}
		stage.act(delta);
		stage.draw();
		// The flag is cleared before the sign-in call, so each raised flag leads to at most one
		// sign-in attempt. Sign-in runs only when IsSignedIn returns 0.
		if (bs.gameActivity.bShowSign) {
			bs.gameActivity.bShowSign = false;
			if (GameActivity.IsSignedIn() == 0)
				GameActivity.gameServicesSignIn();
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {

	}

	@Override
	public void show() {
		// Disposing the previous stage keeps repeated show calls from keeping old actors.
		if (stage != null)
			stage.dispose();
		stage = new Stage(480, 800, true);
		float[][] bgPos = { { 0, 400 }, { 0, 0 } };
		float[][] btnPos = { { 16, 28 }, { 122, 282 }, { 122, 374 }, { 122, 466 }, { 122, 558 }, { 13, 480 }, { 13, 480 }, { 13, 580 }, { 13, 580 }, { 13, 580 }, { 13, 480 }, { 394, 480 }, { 394, 580 } };

		float[][] btnrankPos = { { 0, 117 }, { 28, 136 }, { 117, 136 } };

		// All three rank pieces are placed, but only indexes 1 and 2 get click listeners below.
		for (int i = 0; i < 3; i++) {
			btnRank[i] = new ImageButton(Assets.atlas.findRegion("rank" + i));
			btnRank[i].x = btnrankPos[i][0];
			btnRank[i].y = btnrankPos[i][1];
			stage.addActor(btnRank[i]);
		}

		// The stage comes first in the multiplexer, so a button click is handled by the stage
		// before touchUp here can switch screens.
		InputMultiplexer localInputMultiplexer = new InputMultiplexer();
		localInputMultiplexer.addProcessor(stage);
		localInputMultiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(localInputMultiplexer);

		btnRank[1].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y) {
				if (bs.m_sound == 0)
					Assets.selectSound.play();
				GameActivity.showLeaderboards();
			}
		});
		btnRank[2].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y) {
				if (bs.m_sound == 0)
					Assets.selectSound.play();
				GameActivity.showAchievements();
			}
		});

		// The shared font's scale is set to 1 before it is wrapped in the label style.
		Assets.gtFont.setScale(1.0f);
		Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.gtFont, Color.BLACK);
		Label lblVer = new Label("1.0.3", labelStyle, "ver");
		lblVer.x = 0;
		lblVer.y = 770;
		stage.addActor(lblVer);

		// Popup positions by btnExit index: 0 is the ad banner, 1 a plain piece, 2 the exit button
		// and 3 the close button.
		float[][] btnCPos = { { 21, 247 }, { 78, 133 }, { 78, 12 }, { 294, 12 } };
		// the exit popup banner alternates between two ads depending on the play count
		if (bs.gameActivity.gPlayCount % 2 == 0) {
			btnExit[0] = new ImageButton(Assets.atlasAd.findRegion("ad10"));
		} else {
			btnExit[0] = new ImageButton(Assets.atlasAd.findRegion("ad14"));
		}
		btnExit[0].x = btnCPos[0][0];
		btnExit[0].y = btnCPos[0][1];
		stage.addActor(btnExit[0]);
		btnExit[0].visible = false;

		// Indexes 1 to 3 use regions "ad11" to "ad13". Like index 0, they stay hidden until the
		// back key opens the popup.
		for (int i = 1; i < 4; i++) {
			btnExit[i] = new ImageButton(Assets.atlasAd.findRegion("ad" + (i + 10)));
			btnExit[i].x = btnCPos[i][0];
			btnExit[i].y = btnCPos[i][1];
			stage.addActor(btnExit[i]);
			btnExit[i].visible = false;
		}

		// The ad banner hands off to the activity's SendUrl2. Index 1 gets no listener.
		btnExit[0].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y) {
				if (bs.m_sound == 0)
					Assets.selectSound.play();
				bs.gameActivity.SendUrl2();
			}
		});

		// The exit button leaves through the activity's onExit.
		btnExit[2].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y) {
				if (bs.m_sound == 0) {
					Assets.selectSound.play();
				}
				bs.gameActivity.onExit();
			}
		});

		// The close button undoes what the back key did: it hides all four pieces, resets state to
		// 0 and shows the banner again.
		btnExit[3].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y) {
				if (bs.m_sound == 0)
					Assets.selectSound.play();
				for (int i = 0; i < 4; i++) {
					btnExit[i].visible = false;
				}
				state = 0;
				GameActivity.nativeShowBanner();
			}
		});

	}

}
