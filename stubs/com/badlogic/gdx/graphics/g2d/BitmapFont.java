// Stand-in for libGDX 0.9's BitmapFont: a font file that is read but not drawn (drawing is not
// rebuilt).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class BitmapFont {
	public enum HAlignment {
		CENTER
	}

	private float scaleX = 1, scaleY = 1;

	public BitmapFont(FileHandle fontFile) {
		fontFile.readBytes();
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void setColor(float r, float g, float b, float a) {
	}

	public void drawMultiLine(SpriteBatch batch, CharSequence str, float x, float y, float alignmentWidth, HAlignment alignment) {
	}
}
