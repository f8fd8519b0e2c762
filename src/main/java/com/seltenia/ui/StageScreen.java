/*
 * Runs the stage-select grid, which shows 20 stages per page over 20 pages, with arrow buttons to
 * change page. Tile sprites and stage numbers are drawn straight through the batch, while the
 * arrows are scene2d actors on a static stage that show() rebuilds each time. Touches reach the
 * stage first. touchUp then maps the released point onto the same grid formula that renderStage
 * uses, starts the chosen unlocked stage and switches to the game screen. bs.m_curPage is shared
 * by the arrows, the drawing code and the hit test.
 */
package com.seltenia.ui;

import android.os.Handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.seltenia.bssad.Assets;
import com.seltenia.bssad.BubbleShooter;

public class StageScreen implements Screen, InputProcessor {
	BubbleShooter bs;
	SpriteBatch batch;
	OrthographicCamera cam;
	OrthographicCamera GUIcam;
	
	Actor root;
	Skin skin;
	/**
	 * The stage is static, so every instance shares it. show() disposes it and replaces it.
	 */
	public static Stage stage;
	Vector2 point;
	public Handler handler;
	Vector3 touchDown;
	Vector3 touchUp;
	Vector3 touchDragged;
	Vector3 touchMoved;
	Button newGameButton;
	InputMultiplexer localInputMultiplexer;
	
	Texture texture1;
	Texture texture2;
	Sprite sprStage2;
	Sprite sprGrayStage2;
	Rectangle rect1 = new Rectangle();
	ImageButton[] btnArrow = new ImageButton[5];
	/**
	 * GUIcam is created at the real screen size, but the render methods reset it to 480x800 before
	 * using it. The four vectors are allocated once and reused for each touch.
	 */
	public StageScreen(BubbleShooter bs, SpriteBatch spritebatch, OrthographicCamera orthcam) {
		this.bs = bs;
		this.batch = spritebatch;
		this.handler = bs.handler;
		this.cam = orthcam;
		GUIcam = new OrthographicCamera(bs.m_nRealScrWidth, bs.m_nRealScrHeight);
		this.touchDown = new Vector3();
		this.touchUp = new Vector3();
		this.touchDragged = new Vector3();
		this.touchMoved = new Vector3();
	}

	/**
	 * show() fills only indexes 0 to 9, and drawing picks index m_curPage % 10. For example, page
	 * 12 reuses sprite 2.
	 */
	Sprite sprStage[] = new Sprite[20];
	Sprite sprGrayStage[] = new Sprite[20];

	@Override
	public boolean keyDown(int keycode) {
		// Back fades the whole stage root out over 0.5 seconds, and only when the fade completes
		// does it switch to the main screen. The key event is not consumed.
		if(keycode == Keys.BACK)
		{
			stage.getRoot().action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
				public void completed(Action action) {
					bs.setScreen(bs.mainScreen);
				}
			}));
			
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
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Each touch is unprojected through cam, which render last set to 480x800, so coordinates
		// are in the same virtual space as the grid.
		cam.unproject(touchDown.set(x, y, 0));

		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		cam.unproject(touchDragged.set(x, y, 0));
		return false;
	}

	@Override
	public boolean touchMoved(int screenX, int screenY) {
		cam.unproject(touchMoved.set(screenX, screenY, 0));
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		cam.unproject(touchUp.set(screenX, screenY, 0));
		
		// The loop tests the released point against each of the current page's 20 tiles, each 103
		// wide and 111 high.
		for (int i = bs.m_curPage * 20; i < bs.m_curPage * 20 + 20; i++) {
			// The local index k = i - page*20 gives column k % 4 and row k / 4. For example, i =
			// 45 on page 2 gives k = 5, so the tile is at x 126, y 472.
			rect1.set(10 + ((i - bs.m_curPage * 20) % 4) * 116, 580 - ((i - bs.m_curPage * 20) / 4 * 108), 103, 111);
			if(rect1.contains(touchUp.x, touchUp.y))
			{
				if (bs.m_sound == 0)
					Assets.selectSound.play();
				
				// locked stages can't be entered unless the max stage is 199 or 200
				if (bs.m_maxstage <= i && !(bs.m_maxstage == 199 || bs.m_maxstage == 200))
					return false;
				// Stages are numbered from 1, so tile index i starts stage i + 1.
				bs.m_stage = i + 1;
				
				// The tracked view groups stages by tens through integer division. For example,
				// stage 46 sends "/Stage4".
				bs.gameActivity.mGaTracker.sendView("/Stage" + bs.m_stage/10);
				// Game logic is initialised with the new m_stage before the game screen is shown.
				bs.logic.init();
				bs.setScreen(bs.gameScreen);
			}
		}
		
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
		Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		cam.setToOrtho(false, 480, 800);
		cam.position.set(480 / 2f, 800 / 2f, 0);
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		
		batch.begin();
		Assets.sprBg[1].draw(batch);
		batch.end();
		
		
		
		
		// Tiles and numbers are drawn first, the stage's arrow actors next, and the page label
		// last, on top.
		renderStage();
		
			stage.act(delta);
			stage.draw();
		
		
		renderPage();
	}
	public void renderStage() {
		batch.begin();
		
		
		// 20 stages per page, laid out in a 4-column grid
		for (int i = bs.m_curPage * 20; i < bs.m_curPage * 20 + 20; i++) {
			
			// Stage i + 1 counts as unlocked when m_maxstage is greater than i, and is then drawn
			// with the coloured sprite instead of the gray one.
			if (bs.m_maxstage > i) {
				sprStage[bs.m_curPage%10].setPosition(10 + ((i - bs.m_curPage * 20) % 4) * 116, 580 - ((i - bs.m_curPage * 20) / 4 * 108));
				sprStage[bs.m_curPage%10].draw(batch);
			} else {
				sprGrayStage[bs.m_curPage%10].setPosition(10 + ((i - bs.m_curPage * 20) % 4) * 116, 580 - ((i - bs.m_curPage * 20) / 4 * 108));
				sprGrayStage[bs.m_curPage%10].draw(batch);
			}
			
		}
		
		
		batch.end();
		
		renderStageNum();
	}

	public void renderStageNum() {
		// setToOrtho also recentres GUIcam on the 480x800 view, so text uses the same coordinates
		// as the tiles.
		GUIcam.setToOrtho(false, 480, 800);
		GUIcam.update();
		batch.setProjectionMatrix(GUIcam.combined);

		Assets.gtFont.setColor(1, 1, 1, 1);
		Assets.gtFont.setScale(1f);
		batch.begin();
		for (int i = bs.m_curPage * 20; i < bs.m_curPage * 20 + 20; i++) {
			
			if (bs.m_maxstage > i) {
				Assets.gtFont.setColor(0f, 0f, 0f, 1);
			} else {
				Assets.gtFont.setColor(0.5f, 0.5f, 0.5f, 1);
			}
			// Numbers are centred at x 60 + column * 116, about the middle of a 103-wide tile, and
			// 34 above the tile's y. They are black when unlocked and gray when locked.
			Assets.gtFont.drawMultiLine(batch, " " + (i + 1), 60 + ((i - bs.m_curPage * 20) % 4) * 116, 614 - ((i - bs.m_curPage * 20) / 4 * 108), 0, BitmapFont.HAlignment.CENTER);
		}
		batch.end();
		Assets.gtFont.setScale(1f);
		
	}

	public void renderPage() {
		GUIcam.setToOrtho(false, 480, 800);
		GUIcam.update();
		batch.setProjectionMatrix(GUIcam.combined);

		Assets.gtFont.setColor(1, 1, 1, 1);
		Assets.gtFont.setScale(1f);
		batch.begin();
		// The page indicator counts from 1. For example, m_curPage 0 reads "1/20".
		Assets.gtFont.drawMultiLine(batch, (bs.m_curPage + 1) + "/20", 230, 116, 0, BitmapFont.HAlignment.CENTER);
		batch.end();
		
		Assets.gtFont.setScale(1f);
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void show() {
		// The page is chosen so the current stage is visible. For example, m_stage 45 gives page
		// 2, and m_stage 20 gives page 0.
		bs.m_curPage = (bs.m_stage-1)/20;
						
						if (stage != null)
							stage.dispose();
						stage = new Stage(480, 800, true);

						localInputMultiplexer = new InputMultiplexer();
						localInputMultiplexer.addProcessor(stage);
						localInputMultiplexer.addProcessor(this);
						Gdx.input.setInputProcessor(localInputMultiplexer);

						{
							// The "page4" actor is added before the arrows, so the arrows are
							// drawn over it.
							btnArrow[4] = new ImageButton(Assets.atlas.findRegion("page" + 4));
							btnArrow[4].x = 130;
							btnArrow[4].y = 88;
							btnArrow[4].visible = true;
							stage.addActor(btnArrow[4]);
						}

						// The gray region name puts a "0" after the index. For example, i = 3
						// loads "stage3" and "stage30".
						for (int i = 0; i < 10; i++) {
							sprStage[i] = Assets.atlas.createSprite("stage" + i);
							sprGrayStage[i] = Assets.atlas.createSprite("stage" + i + 0);
						}

						int[] btnPos2 = { 130, 294 };

						for (int i = 0; i < 4; i++) {
							btnArrow[i] = new ImageButton(Assets.atlas.findRegion("page" + i));
							// i / 2 puts indexes 0 and 1 at x 130 and indexes 2 and 3 at x 294.
							btnArrow[i].x = btnPos2[i / 2];
							btnArrow[i].y = 89;
							btnArrow[i].visible = true;
							stage.addActor(btnArrow[i]);
						}

						// Only the arrows at indexes 0 and 2 stay visible, and they are the only
						// ones with listeners.
						btnArrow[1].visible = false;
						btnArrow[3].visible = false;
						btnArrow[0].setClickListener(new ClickListener() {
							public void click(Actor actor, float x, float y) {
								if (bs.m_sound == 0)
									Assets.selectSound.play();
								// The page is clamped so it never goes below 0.
								bs.m_curPage--;
								if (bs.m_curPage <= 0)
									bs.m_curPage = 0;
							}
						});

						btnArrow[2].setClickListener(new ClickListener() {
							public void click(Actor actor, float x, float y) {
								if (bs.m_sound == 0)
									Assets.selectSound.play();
								// The page is clamped to 19, the last of the 20 pages.
								bs.m_curPage++;
								if (bs.m_curPage >= 19)
									bs.m_curPage = 19;
							}
						});
					}
}
