// Stand-in for libGDX 0.9's box2d ContactListener, called by the World during a step.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
	public void beginContact(Contact contact);

	public void endContact(Contact contact);

	public void preSolve(Contact contact, Manifold oldManifold);

	public void postSolve(Contact contact, ContactImpulse impulse);
}
