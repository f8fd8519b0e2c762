// Stand-in for libGDX 0.9's box2d Body, wrapping a jbox2d body.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class Body {
	final org.jbox2d.dynamics.Body body;
	boolean destroyed;
	private Object userData;

	Body(org.jbox2d.dynamics.Body body)
	{
		this.body = body;
		body.setUserData(this);
	}

	public Fixture createFixture(Shape shape, float density)
	{
		return new Fixture(this, body.createFixture(shape.shape, density));
	}

	public Fixture createFixture(FixtureDef def)
	{
		org.jbox2d.dynamics.FixtureDef jdef = new org.jbox2d.dynamics.FixtureDef();
		jdef.shape = def.shape.shape;
		jdef.density = def.density;
		jdef.friction = def.friction;
		jdef.restitution = def.restitution;
		jdef.filter.categoryBits = def.filter.categoryBits & 0xFFFF;
		jdef.filter.maskBits = def.filter.maskBits & 0xFFFF;
		jdef.filter.groupIndex = def.filter.groupIndex;
		return new Fixture(this, body.createFixture(jdef));
	}

	public void setUserData(Object userData)
	{
		this.userData = userData;
	}

	public Object getUserData()
	{
		return userData;
	}

	/**
	 * Returns a new vector each call, whereas libGDX reuses one vector per body that later calls
	 * overwrite.
	 */
	public Vector2 getPosition()
	{
		Vec2 p = body.getPosition();
		return new Vector2(p.x, p.y);
	}

	public void setLinearVelocity(float x, float y)
	{
		body.setLinearVelocity(new Vec2(x, y));
	}

	public void setTransform(float x, float y, float angle)
	{
		body.setTransform(new Vec2(x, y), angle);
	}
}
