// Stand-in for libGDX 0.9's FadeOut action.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeOut extends FadeTo {
	private FadeOut(float duration) {
		super(duration);
	}

	public static FadeOut $(float duration) {
		return new FadeOut(duration);
	}
}
