// Stand-in for libGDX 0.9's OrthographicCamera: a 2D view of the world over the whole screen.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public final Vector3 position = new Vector3();
	public final Matrix4 combined = new Matrix4();
	public float viewportWidth, viewportHeight;

	public OrthographicCamera() {
	}

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		position.set(viewportWidth / 2f, viewportHeight / 2f, 0);
	}

	public void update() {
	}

	/** Turns screen pixels (y down) into world units (y up). */
	public void unproject(Vector3 vec) {
		float w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
		vec.x = position.x - viewportWidth / 2f + vec.x / w * viewportWidth;
		vec.y = position.y - viewportHeight / 2f + (h - vec.y) / h * viewportHeight;
	}
}
