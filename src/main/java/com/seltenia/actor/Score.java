/*
 * Turns a grid cell into the screen position for a fixed 100-point score, using the same column
 * and row mapping as Combo. Unlike Combo, it does not add anything to the shooter's score. update
 * does nothing.
 */
package com.seltenia.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.World;
import com.seltenia.bssad.Assets;
import com.seltenia.bssad.BubbleShooter;

public class Score extends Actor {
	
	public int score;
	public int count;
	public TextureAtlas atlas;
	
	BubbleShooter bs;
	float x,y;
	
	public Score(BubbleShooter bs, World mWorld, float posx, float posy)
	{
		super(mWorld);
		this.atlas = Assets.atlas;
		name = "Score";
		score = 100;
		
		if(bs.m_gamemode == 0) // 노말
		{
			// Odd rows move left by 24, half of the 48-wide cell, which gives the staggered grid;
			// column 0 on row 3 gives x = 0.
			x = posx*48.f+24;
			x = x - (posy % 2)*24.f;
			y = bs.swapY(24 + 42.f*posy + 24.f);
		}
		else // 넘치는 모드일 때
		{
			x = posx*48.f+24;
			x = x - (posy % 2)*24.f;
			// With gamemodebubblecnt 6 and row 0, y = (0 − 0 + 800 + 24) / 32 = 25.75.
			y = ((bs.logic.gamemodebubblecnt-6)*42.f - posy*42.f + 800.f + 24)/32.f;
		}
		
		position.set(x, y);
	}
	
	@Override
	public void update(float deltaTime, float worldTimer, float m)
	{

	}
}
