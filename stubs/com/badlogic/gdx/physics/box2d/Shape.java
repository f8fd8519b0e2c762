// Stand-in for libGDX 0.9's box2d Shape, the base of the shapes, wrapping a jbox2d shape.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape shape;

	Shape(org.jbox2d.collision.shapes.Shape shape)
	{
		this.shape = shape;
	}

	public void setRadius(float radius)
	{
		shape.setRadius(radius);
	}

	public void dispose()
	{
		// jbox2d copies the shape into each fixture and frees nothing by hand.
	}
}
