// Stand-in for libGDX 0.9's scene2d Stage: a virtual screen of actors. Screen touches are scaled
// to it; a touch that starts on a visible button is taken, and lifting it over that button clicks
// it. Drawing is not rebuilt.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class Stage implements InputProcessor {
	private final float width, height;
	private final Group root = new Group("root");
	private final Button[] pressed = new Button[20];

	public Stage(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
	}

	public Group getRoot() {
		return root;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
	}

	public void dispose() {
	}

	private Actor hit(int screenX, int screenY) {
		return root.hit(screenX * width / Gdx.graphics.getWidth(), (Gdx.graphics.getHeight() - screenY) * height / Gdx.graphics.getHeight());
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		Actor hit = hit(x, y);
		pressed[pointer] = hit instanceof Button ? (Button) hit : null;
		return pressed[pointer] != null;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		return pressed[pointer] != null;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		Button down = pressed[pointer];
		pressed[pointer] = null;
		if (down == null)
			return false;
		if (hit(x, y) == down)
			down.click();
		return true;
	}

	public boolean touchMoved(int x, int y) {
		return false;
	}

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	public boolean scrolled(int amount) {
		return false;
	}
}
