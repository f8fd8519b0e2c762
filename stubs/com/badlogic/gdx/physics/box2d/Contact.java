// Stand-in for libGDX 0.9's box2d Contact, wrapping a jbox2d contact.
package com.badlogic.gdx.physics.box2d;

public class Contact {
	org.jbox2d.dynamics.contacts.Contact contact;

	Contact()
	{
	}

	public Fixture getFixtureA()
	{
		return (Fixture) contact.getFixtureA().getUserData();
	}

	public Fixture getFixtureB()
	{
		return (Fixture) contact.getFixtureB().getUserData();
	}
}
