// Stand-in for libGDX 0.9's scene2d Action: something an actor does over time.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	protected Actor target;
	OnActionCompleted listener;

	public abstract void act(float delta);

	public abstract boolean isDone();

	public Action setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
		return this;
	}
}
