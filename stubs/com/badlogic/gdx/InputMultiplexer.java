// Stand-in for libGDX 0.9's InputMultiplexer: hands each event to its processors in order, until
// one returns true.
package com.badlogic.gdx;

import java.util.ArrayList;

public class InputMultiplexer implements InputProcessor {
	private final ArrayList<InputProcessor> processors = new ArrayList<InputProcessor>();

	public void addProcessor(InputProcessor processor) {
		processors.add(processor);
	}

	public void clear() {
		processors.clear();
	}

	public boolean keyDown(int keycode) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.keyDown(keycode))
				return true;
		return false;
	}

	public boolean keyUp(int keycode) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.keyUp(keycode))
				return true;
		return false;
	}

	public boolean keyTyped(char character) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.keyTyped(character))
				return true;
		return false;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.touchDown(x, y, pointer, button))
				return true;
		return false;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.touchUp(x, y, pointer, button))
				return true;
		return false;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.touchDragged(x, y, pointer))
				return true;
		return false;
	}

	public boolean touchMoved(int x, int y) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.touchMoved(x, y))
				return true;
		return false;
	}

	public boolean scrolled(int amount) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.scrolled(amount))
				return true;
		return false;
	}
}
