// Stand-in for libGDX 0.9's scene2d Button: an actor that takes touches over its box and clicks.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Button extends Actor {
	private ClickListener listener;

	public Button(String name) {
		super(name);
	}

	public void setClickListener(ClickListener listener) {
		this.listener = listener;
	}

	public void click() {
		if (listener != null)
			listener.click(this, 0, 0);
	}

	public Actor hit(float x, float y) {
		return x >= this.x && x < this.x + width && y >= this.y && y < this.y + height ? this : null;
	}
}
