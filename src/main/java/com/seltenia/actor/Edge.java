/*
 * Builds a static Box2D line segment between two points that acts as a wall. The body carries this
 * actor as user data, and the fixture carries the tag string, which is also the actor's name.
 */
package com.seltenia.actor;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Edge extends Actor {
	private PolygonShape ps;

	public Edge(World world, float x1, float y1, float x2, float y2, String tag) 
	{
		super(world);
		
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(0, 0);
		bodyDef.type = BodyDef.BodyType.StaticBody;
	
		body = world.createBody(bodyDef);
		body.setUserData(this);
		
        EdgeShape shape = new EdgeShape();
        shape.set( new Vector2 (x1, y1), new Vector2 (x2, y2));
        
        // Density 10 does not move a static body; the body stays where it was created.
        fixture = body.createFixture ( shape,10 );
        fixture.setUserData(tag);
        // Zero friction and restitution 1 let a contact bounce off with no loss of speed.
        fixture.setFriction(0.0f);
        fixture.setRestitution(1.0f);
        // The fixture keeps its own copy of the shape, so the shape can be disposed right after
        // createFixture.
        shape.dispose ();
        
        this.name = tag;
	}
}
