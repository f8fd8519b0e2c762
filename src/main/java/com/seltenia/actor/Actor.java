/*
 * Base type for game objects: it holds the Box2D world, the shared texture atlas, a position
 * vector and optional body, fixture, size and sprite fields that subclasses fill in. Each actor
 * starts alive with no body, and update is an empty per-frame hook that subclasses override.
 */
package com.seltenia.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.seltenia.bssad.Assets;

public abstract class Actor {
	
	
	public World world;
	public TextureAtlas atlas;
	
	public String name; 
	public Vector2 position;
	public Body body;
	public BodyDef bodydef;
	public float width;
	public float height;
	public float xOffset;
	public float yOffset;
	public Fixture fixture;
	public boolean isDead;
	public Sprite mSprite;
	public Animation mAnim;
	public TextureAtlas.AtlasRegion mAtlas;
	

	//constructor
	public Actor(World mWorld)
	{
		 body = null;
		 bodydef = null;
		 isDead = false;
		 world = mWorld;
		 this.position = new Vector2();
		 // Copies whatever reference Assets.atlas holds at construction time; a later change to
		 // Assets.atlas is not seen here.
		 this.atlas = Assets.atlas;
	}
	
	/**
	 * The base does nothing here, so an actor that does not override this, such as Edge, never
	 * changes after construction.
	 */
	public void update(float deltaTime, float worldTimer, float m)
	{
		
	}

}
