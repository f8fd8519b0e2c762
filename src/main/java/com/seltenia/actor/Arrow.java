/*
 * Draws the aiming arrow with two sprites, "arrow0" and "arrow1", that share one pivot. The aim
 * angle is kept in degree, in radians, and starts at π/2, straight up. Each update converts the
 * angle to degrees and moves both sprites to the current position.
 */
package com.seltenia.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.seltenia.bssad.Assets;
import com.seltenia.bssad.BubbleShooter;

public class Arrow extends Actor {
	
	public float degree;
	public int points;
	public int blocknum;
	/**
	 * Shadows Actor.atlas; both are set from Assets.atlas, so they start as the same atlas.
	 */
	public TextureAtlas atlas;
	
	public Sprite Arrow1;
	public Sprite Arrow2;
	public Vector2 startpos;
	public Vector2 endpos;
	
	BubbleShooter bs;
		
	public Arrow(BubbleShooter bs, World mWorld, float posx, float posy, float wid, float hei)
	{
		super(mWorld);
		this.atlas = Assets.atlas;
		this.startpos = new Vector2();
		this.endpos = new Vector2();
		width = wid;
		height = hei;
		name = "Arrow";
		xOffset = width / 2;
		yOffset = height / 2;
		position.set(posx, posy);
		
		Arrow1 = atlas.createSprite("arrow0");
		// The first sprite takes a fixed width of 7.625 instead of wid, while both sprites get
		// origin (1, 2.4375) so they turn about the same point.
		Arrow1.setBounds(position.x, position.y, 7.625f, hei);
		Arrow1.setOrigin(1, 2.4375f);
		Arrow2 = atlas.createSprite("arrow1");
		Arrow2.setBounds(position.x, position.y, wid, hei);
		Arrow2.setOrigin(1, 2.4375f);
		degree = (float) Math.PI / 2.0f;
	}
	
	@Override
	public void update(float deltaTime, float worldTimer, float m)
	{
		// radians to degrees
		float deg = 57.295776f * degree;
		Arrow1.setRotation(deg);
		Arrow1.setPosition(position.x, position.y);
		Arrow2.setRotation(deg);
		Arrow2.setPosition(position.x, position.y);
	}
}
