// Stand-in for libGDX 0.9's scene2d Label: an actor showing text. Drawing is not rebuilt.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}

	private CharSequence text;

	public Label(CharSequence text, LabelStyle style, String name) {
		super(name);
		this.text = text;
	}

	public void setText(CharSequence text) {
		this.text = text;
	}
}
