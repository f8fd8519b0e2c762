// Stand-in for libGDX 0.9's box2d FixtureDef: the shape and material of a new fixture.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	public Shape shape;
	public float density, friction, restitution;
	public Filter filter = new Filter();
}
