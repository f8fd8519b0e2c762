// Stand-in for libGDX 0.9's box2d World, handing the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import java.util.ArrayList;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class World {
	final org.jbox2d.dynamics.World world;
	private ContactListener listener;
	private final ArrayList<Body> pendingDestroy = new ArrayList<Body>();

	public World(Vector2 gravity, boolean doSleep)
	{
		world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
		world.setAllowSleep(doSleep);
		world.setContactListener(new Relay());
	}

	public void setContactListener(ContactListener listener)
	{
		this.listener = listener;
	}

	public Body createBody(BodyDef def)
	{
		org.jbox2d.dynamics.BodyDef jdef = new org.jbox2d.dynamics.BodyDef();
		jdef.position.set(def.position.x, def.position.y);
		jdef.bullet = def.bullet;
		switch (def.type)
		{
		case DynamicBody:
			jdef.type = org.jbox2d.dynamics.BodyType.DYNAMIC;
			break;
		default:
			jdef.type = org.jbox2d.dynamics.BodyType.STATIC;
			break;
		}
		return new Body(world.createBody(jdef));
	}

	public void destroyBody(Body body)
	{
		// A body is destroyed at most once; inside a step the destruction waits until the step ends.
		if (body == null || body.destroyed)
			return;
		body.destroyed = true;
		if (world.isLocked())
			pendingDestroy.add(body);
		else
			world.destroyBody(body.body);
	}

	public void step(float timeStep, int velocityIterations, int positionIterations)
	{
		world.step(timeStep, velocityIterations, positionIterations);
		for (int i = 0; i < pendingDestroy.size(); i++)
			world.destroyBody(pendingDestroy.get(i).body);
		pendingDestroy.clear();
	}

	// Frees every body still in the world, as releasing the native world does.
	public void dispose()
	{
		for (org.jbox2d.dynamics.Body b = world.getBodyList(); b != null; b = world.getBodyList())
		{
			((Body) b.getUserData()).destroyed = true;
			world.destroyBody(b);
		}
	}

	// Passes jbox2d's callbacks on to the game's listener, with the stand-in fixtures.
	private class Relay implements org.jbox2d.callbacks.ContactListener {
		private final Contact contact = new Contact();

		public void beginContact(org.jbox2d.dynamics.contacts.Contact c)
		{
			if (listener == null)
				return;
			contact.contact = c;
			listener.beginContact(contact);
		}

		public void endContact(org.jbox2d.dynamics.contacts.Contact c)
		{
			if (listener == null)
				return;
			contact.contact = c;
			listener.endContact(contact);
		}

		public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m)
		{
			if (listener == null)
				return;
			contact.contact = c;
			listener.preSolve(contact, new Manifold(m));
		}

		public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i)
		{
			if (listener == null)
				return;
			contact.contact = c;
			listener.postSolve(contact, new ContactImpulse(i));
		}
	}
}
