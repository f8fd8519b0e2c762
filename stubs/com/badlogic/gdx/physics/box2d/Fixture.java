// Stand-in for libGDX 0.9's box2d Fixture, wrapping a jbox2d fixture.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	private final Body body;
	private final org.jbox2d.dynamics.Fixture fixture;
	private Object userData;

	Fixture(Body body, org.jbox2d.dynamics.Fixture fixture)
	{
		this.body = body;
		this.fixture = fixture;
		// Contact reads this wrapper back from the jbox2d user data.
		fixture.setUserData(this);
	}

	public void setUserData(Object userData)
	{
		this.userData = userData;
	}

	public Object getUserData()
	{
		return userData;
	}

	public void setFriction(float friction)
	{
		fixture.setFriction(friction);
	}

	public void setRestitution(float restitution)
	{
		fixture.setRestitution(restitution);
	}

	public Body getBody()
	{
		return body;
	}
}
