// Stand-in for libGDX 0.9's box2d PolygonShape, wrapping a jbox2d polygon.
package com.badlogic.gdx.physics.box2d;

public class PolygonShape extends Shape {
	public PolygonShape()
	{
		super(new org.jbox2d.collision.shapes.PolygonShape());
	}
}
