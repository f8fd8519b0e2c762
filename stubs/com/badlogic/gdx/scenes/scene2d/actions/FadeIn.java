// Stand-in for libGDX 0.9's FadeIn action.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeIn extends FadeTo {
	private FadeIn(float duration) {
		super(duration);
	}

	public static FadeIn $(float duration) {
		return new FadeIn(duration);
	}
}
