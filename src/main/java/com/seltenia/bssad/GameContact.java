/*
 * Box2D contact listener that stops the flying bubble when it hits something. Each new contact
 * reads the Actor stored as user data on both bodies and matches their name strings in either
 * order. A hit on a grid bubble copies that bubble's cell into the mover's colPos fields, marks it
 * fixed and zeroes its velocity. A hit on the ceiling marks it fixed at column -1, row 0, and
 * GameLogic polls the fixed state after each world step.
 */
package com.seltenia.bssad;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.seltenia.actor.Actor;
import com.seltenia.actor.Bubble;
import com.seltenia.actor.Edge;

public class GameContact implements ContactListener {
	Bubble			movebubble,bubble;
	Edge			edge;
	boolean			bresetBonus = true;
	Actor			actor1, actor2;
	GameLogic		logic;
	
	public GameContact(GameLogic gameLogic) {
		logic = gameLogic;
	}

	@Override
	public void beginContact(Contact contact) {
		// Both casts and name checks run on every contact, so every body in the world must carry
		// an Actor with a non-null name as user data.
		actor1 = (Actor)contact.getFixtureA().getBody().getUserData();  
		actor2 = (Actor)contact.getFixtureB().getBody().getUserData(); 
		
		if(((actor1.name.equals("Bubble")&&(actor2.name.equals("Move Bubble"))
			||((actor1.name.equals("Move Bubble")&&(actor2.name.equals("Bubble")))))))
		{
			if(actor1.name.equals("Bubble"))
			{
				bubble = (Bubble) actor1;
				movebubble = (Bubble) actor2;
			}
			else if(actor1.name.equals("Move Bubble"))
			{
				bubble = (Bubble) actor2;
				movebubble = (Bubble) actor1;
			}
			movebubble.colPosX = bubble.curPosX;
			movebubble.colPosY = bubble.curPosY;
			movebubble.fixed = true;
			movebubble.body.setLinearVelocity(0, 0);
		}
		if(((actor1.name.equals("Move Bubble")&&(actor2.name.equals("ceiling"))
				||((actor1.name.equals("ceiling")&&(actor2.name.equals("Move Bubble")))))))
			{
				if(actor1.name.equals("Move Bubble"))
				{
					movebubble = (Bubble) actor1;
					edge = (Edge) actor2;
				}
				else if(actor1.name.equals("ceiling"))
				{
					movebubble = (Bubble) actor2;
					edge = (Edge) actor1;
				}
				
				// Column -1 lies outside the 0..9 grid range, so this marks a ceiling stop rather
				// than a hit on a grid cell.
				movebubble.colPosX = -1;
				movebubble.colPosY = 0;
				movebubble.fixed = true;
			}
	}
	
	@Override
	public void endContact(Contact contact) {
		
	}

	@Override
	public void preSolve(Contact arg0, Manifold arg1) {}

	@Override
	public void postSolve(Contact arg0, ContactImpulse arg1) {}
}
