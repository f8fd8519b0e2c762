// Stand-in for the timing that libGDX 0.9's FadeIn and FadeOut share: done once its time is up.
// Drawing is not rebuilt, so there is no colour to fade.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

abstract class FadeTo extends Action {
	final float duration;
	float taken;

	FadeTo(float duration) {
		this.duration = duration;
	}

	public void act(float delta) {
		taken += delta;
	}

	public boolean isDone() {
		return taken >= duration;
	}
}
