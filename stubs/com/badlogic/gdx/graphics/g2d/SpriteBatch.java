// Stand-in for libGDX 0.9's SpriteBatch. Drawing is not rebuilt: it draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
	public void setProjectionMatrix(Matrix4 projection) {
	}

	public void setBlendFunction(int srcFunc, int dstFunc) {
	}

	public void begin() {
	}

	public void end() {
	}
}
