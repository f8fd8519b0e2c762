/*
 * Records a chain-clear bonus at a grid cell. The constructor adds combo × 100 to the shooter's
 * m_score at once and turns the cell's column and row into a screen position, shifting odd rows
 * left by half a cell. update does nothing.
 */
package com.seltenia.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.World;
import com.seltenia.bssad.Assets;
import com.seltenia.bssad.BubbleShooter;

public class Combo extends Actor {
	
	public int score;
	public int count;
	public TextureAtlas atlas;
	
	BubbleShooter bs;
	float x,y;
	
	public Combo(BubbleShooter bs, World mWorld, float posx, float posy, int combo)
	{
		super(mWorld);
		this.atlas = Assets.atlas;
		name = "Combo";
		// For combo 3, score is 300, which is added to bs.m_score at the end of the constructor.
		score = combo * 100;
		this.combo = combo;
		
		if(bs.m_gamemode == 0) // 노말
		{
			// Column 2 on row 1 gives x = 2·48 + 24 − 24 = 96.
			x = posx*48.f+24;
			x = x - (posy % 2)*24.f;
			y = bs.swapY(24 + 42.f*posy + 24.f);
		}
		else // 넘치는 모드일 때
		{
			x = posx*48.f+24;
			x = x - (posy % 2)*24.f;
			y = ((bs.logic.gamemodebubblecnt-6)*42.f - posy*42.f + 800.f + 24)/32.f;
		}
		
		position.set(x, y);
		bs.m_score += score;
	}
	
	public int combo;

	@Override
	public void update(float deltaTime, float worldTimer, float m)
	{

	}
}
