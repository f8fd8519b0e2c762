// Stand-in for libGDX 0.9's box2d BodyDef: where a body starts and how it moves.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
	public enum BodyType {
		StaticBody, DynamicBody
	}

	public Vector2 position = new Vector2();
	public BodyType type = BodyType.StaticBody;
	public boolean bullet;
}
