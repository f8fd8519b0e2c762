// Stand-in for libGDX 0.9's scene2d Actor: a thing on a Stage with a place, a size, visibility and
// actions. Drawing is not rebuilt.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;

public class Actor {
	public float x, y, width, height;
	public boolean visible = true;
	public final String name;
	final ArrayList<Action> actions = new ArrayList<Action>();

	public Actor(String name) {
		this.name = name;
	}

	public void action(Action action) {
		action.target = this;
		actions.add(action);
	}

	public void act(float delta) {
		for (Action action : new ArrayList<Action>(actions)) {
			action.act(delta);
			if (action.isDone()) {
				actions.remove(action);
				if (action.listener != null)
					action.listener.completed(action);
			}
		}
	}

	/** The actor that takes a touch at this point of its parent, or null. */
	public Actor hit(float x, float y) {
		return null;
	}
}
