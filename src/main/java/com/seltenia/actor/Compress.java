/*
 * Danger marker drawn with the "danger" sprite, 15 wide by 4.21875 high. Each update draws it at
 * its stored position, lowered by the shared bs.logic.moveDown amount and raised by addY. The
 * constructor needs a non-null shooter, because update reads its logic on every call.
 */
package com.seltenia.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.World;
import com.seltenia.bssad.Assets;
import com.seltenia.bssad.BubbleShooter;

public class Compress extends Actor {
	
	public Sprite CompressM;
	public Sprite CompressR;
	public Sprite CompressL;
	public int points;
	public int blocknum;
	public TextureAtlas atlas;
	
	private float moveY;
	private static float FALL_SPEED = 1.0f;
	private static float MOVEDOWN_SPEED = 28.f;
	private static float MAX_BUBBLE_SPEED = 8.0f;
	public float addY;
	
	private int fixedAnim;
	private static float MINIMUM_DISTANCE = 841.0f;
	private float moveX;
	
	BubbleShooter bs;
		
	public Compress(BubbleShooter bs, World mWorld, float posx, float posy)
	{
		super(mWorld);
		this.atlas = Assets.atlas;
		this.bs = bs;
		name = "Compress";
		position.set(posx, posy);
		CompressM = atlas.createSprite("danger");
		CompressM.setBounds(position.x, position.y, 15.0f, 4.21875f);
		// The origin is half the width and half the height, so any rotation or scale pivots about
		// the centre.
		CompressM.setOrigin(7.5f, 2.109375f);
		addY = 0;
	}
	
	@Override
	public void update(float deltaTime, float worldTimer, float m)
	{
		// As bs.logic.moveDown grows, the marker is drawn lower. addY starts at 0 and is public,
		// so other code can shift the marker without moving position.
		CompressM.setPosition(position.x, position.y - bs.logic.moveDown + addY);
	}
}
