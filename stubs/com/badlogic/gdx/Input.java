// Stand-in for libGDX 0.9's Input: where keys and touches go.
package com.badlogic.gdx;

public interface Input {
	public static class Keys {
		/** Android's KEYCODE_BACK. */
		public static final int BACK = 4;
	}

	public void setInputProcessor(InputProcessor processor);

	public void setCatchBackKey(boolean catchBack);
}
