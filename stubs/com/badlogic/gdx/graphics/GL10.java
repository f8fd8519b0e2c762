// Stand-in for libGDX 0.9's GL10: the few OpenGL calls the screens make. Drawing is not rebuilt.
package com.badlogic.gdx.graphics;

public interface GL10 {
	public static final int GL_COLOR_BUFFER_BIT = 0x4000;

	public void glViewport(int x, int y, int width, int height);

	public void glClearColor(float red, float green, float blue, float alpha);

	public void glClear(int mask);
}
