// Stand-in for libGDX 0.9's scene2d Group: an Actor holding others.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;

public class Group extends Actor {
	final ArrayList<Actor> children = new ArrayList<Actor>();

	public Group(String name) {
		super(name);
	}

	public void addActor(Actor actor) {
		children.add(actor);
	}

	public void act(float delta) {
		super.act(delta);
		for (Actor child : new ArrayList<Actor>(children))
			child.act(delta);
	}

	/** The last added visible child that takes a touch here, as the one drawn on top. */
	public Actor hit(float x, float y) {
		if (!visible)
			return null;
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			Actor hit = child.visible ? child.hit(x - this.x, y - this.y) : null;
			if (hit != null)
				return hit;
		}
		return null;
	}
}
