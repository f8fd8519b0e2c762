package com.seltenia.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.seltenia.bssad.Assets;
import com.seltenia.bssad.BubbleShooter;
import com.seltenia.bssad.GameLogic;

import java.util.ArrayList;

/**
 * A bubble: one in the grid ("Bubble"), the loaded one ("Launch Bubble"), the next one ("Next
 * Bubble") or the shot ("Move Bubble"). A shot that has struck a bubble or the ceiling takes the
 * free cell beside it; then a group of three or more of its colour pops, and bubbles no longer
 * joined to the top row fall.
 */
public class Bubble extends Actor {
	private static float SHOT_SPEED = 20.0f;

	public int bubblenum;
	public int curPosX, curPosY;
	public int colPosX, colPosY;
	public boolean fixed;
	public boolean chkEffect, chkFall, chkJump;
	public int effectCnt;
	public Sprite[] mEffect = new Sprite[4];
	public float radius;

	BubbleShooter bs;
	private boolean landed;

	// A grid bubble, or the loaded or next one, outside the grid.
	public Bubble(BubbleShooter bs, World mWorld, float posx, float posy, float radius, int color, int col, int row, String name)
	{
		super(mWorld);
		this.bs = bs;
		this.name = name;
		this.radius = radius;
		bubblenum = color;
		curPosX = col;
		curPosY = row;
		position.set(posx, posy);
		setup(name.equals("Bubble") ? BodyDef.BodyType.StaticBody : null);
	}

	// The shot, flying at degree (radians).
	public Bubble(BubbleShooter bs, World mWorld, float posx, float posy, float radius, int color, float degree, String name)
	{
		super(mWorld);
		this.bs = bs;
		this.name = name;
		this.radius = radius;
		bubblenum = color;
		curPosX = -1;
		position.set(posx, posy);
		setup(BodyDef.BodyType.DynamicBody);
		body.setLinearVelocity((float) Math.cos(degree) * SHOT_SPEED, (float) Math.sin(degree) * SHOT_SPEED);
	}

	// A null type makes a body that collides with nothing: the loaded and next bubbles.
	private void setup(BodyDef.BodyType type)
	{
		mSprite = atlas.createSprite("bubble" + bubblenum);
		mSprite.setBounds(position.x - radius, position.y - radius, radius * 2, radius * 2);
		for (int i = 0; i < mEffect.length; i++)
		{
			mEffect[i] = atlas.createSprite("pop" + i);
			mEffect[i].setBounds(position.x - 29 / 32f, position.y - 26.5f / 32f, 58 / 32f, 53 / 32f);
		}

		bodydef = new BodyDef();
		bodydef.type = type == null ? BodyDef.BodyType.StaticBody : type;
		bodydef.bullet = type == BodyDef.BodyType.DynamicBody;
		bodydef.position.set(position.x, position.y);
		body = world.createBody(bodydef);
		body.setUserData(this);

		CircleShape shape = new CircleShape();
		shape.setRadius(radius);
		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.density = 1;
		fd.friction = 0;
		fd.restitution = 1;
		if (type == null)
			fd.filter.maskBits = 0;
		fixture = body.createFixture(fd);
		shape.dispose();
	}

	public boolean fixed()
	{
		return landed;
	}

	@Override
	public void update(float deltaTime, float worldTimer, float m)
	{
		if (name.equals("Bubble"))
		{
			// Grid bubbles move down with the ceiling.
			float y = position.y - bs.logic.moveDown;
			body.setTransform(position.x, y, 0);
			mSprite.setPosition(position.x - radius, y - radius);
		}
		else if (name.equals("Move Bubble"))
		{
			position.set(body.getPosition().x, body.getPosition().y);
			mSprite.setPosition(position.x - radius, position.y - radius);
			if (fixed && !landed)
				land();
		}
		else
			mSprite.setPosition(position.x - radius, position.y - radius);
	}

	// A cell's centre: even rows sit half a cell to the right.
	private static float cellX(int col, int row)
	{
		return col * 1.5f + 0.75f + (row % 2 == 0 ? 0.75f : 0);
	}

	private float cellY(int row)
	{
		return bs.swapY(row * 42 + 48) / 32f;
	}

	// Cells apart in a hex grid: doubled columns make the half-cell shift of even rows whole.
	// Neighbours are 1 apart.
	private static int distance(int c1, int r1, int c2, int r2)
	{
		int dx = Math.abs(2 * c1 + (r1 + 1) % 2 - 2 * c2 - (r2 + 1) % 2), dy = Math.abs(r1 - r2);
		return dy + Math.max(0, (dx - dy) / 2);
	}

	private void land()
	{
		landed = true;
		GameLogic logic = bs.logic;
		int col = -1, row = -1;
		float best = Float.MAX_VALUE;
		for (int r = 0; r < GameLogic.BUBBLE_Y; r++)
			for (int c = 0; c < GameLogic.BUBBLE_X; c++)
			{
				if (logic.bubbles[c][r] != null)
					continue;
				if (colPosX == -1 ? r != 0 : distance(c, r, colPosX, colPosY) != 1)
					continue;
				float d = position.dst(cellX(c, r), cellY(r) - logic.moveDown);
				if (d < best)
				{
					best = d;
					col = c;
					row = r;
				}
			}
		if (col < 0)
			return;

		ArrayList<Bubble> popped = new ArrayList<Bubble>();
		if (bubblenum > 8)
		{
			// Bomb N pops every bubble within N cells of where it lands.
			for (int r = 0; r < GameLogic.BUBBLE_Y; r++)
				for (int c = 0; c < GameLogic.BUBBLE_X; c++)
					if (logic.bubbles[c][r] != null && distance(c, r, col, row) <= bubblenum - 8)
						popped.add(logic.bubbles[c][r]);
		}
		else
		{
			Bubble placed = new Bubble(bs, world, cellX(col, row), cellY(row), 0.75f, bubblenum, col, row, "Bubble");
			placed.update(0, 0, 0);
			logic.bubbles[col][row] = placed;
			placed.chkFall = true;
			popped.add(placed);
			for (int i = 0; i < popped.size(); i++)
				for (Bubble b : adjacent(popped.get(i)))
					if (!b.chkFall && b.bubblenum == bubblenum)
					{
						b.chkFall = true;
						popped.add(b);
					}
			if (popped.size() < 3)
				popped.clear();
		}

		for (Bubble b : popped)
		{
			remove(b);
			logic.bubbleScore.add(new Score(bs, world, b.curPosX, b.curPosY));
		}
		if (!popped.isEmpty() && bs.m_sound == 0)
			Assets.ballbombSnd.play();

		// Only bubbles joined to row 0 stay; the others fall.
		ArrayList<Bubble> joined = new ArrayList<Bubble>();
		for (int c = 0; c < GameLogic.BUBBLE_X; c++)
			if (logic.bubbles[c][0] != null)
			{
				logic.bubbles[c][0].chkJump = true;
				joined.add(logic.bubbles[c][0]);
			}
		for (int i = 0; i < joined.size(); i++)
			for (Bubble b : adjacent(joined.get(i)))
				if (!b.chkJump)
				{
					b.chkJump = true;
					joined.add(b);
				}
		int fallen = 0;
		for (int r = 0; r < GameLogic.BUBBLE_Y; r++)
			for (int c = 0; c < GameLogic.BUBBLE_X; c++)
				if (logic.bubbles[c][r] != null && !logic.bubbles[c][r].chkJump)
				{
					remove(logic.bubbles[c][r]);
					fallen++;
				}
		if (fallen > 0)
			logic.comboEffect.add(new Combo(bs, world, col, row, fallen));
	}

	private ArrayList<Bubble> adjacent(Bubble b)
	{
		ArrayList<Bubble> list = new ArrayList<Bubble>();
		for (int r = Math.max(0, b.curPosY - 1); r <= Math.min(GameLogic.BUBBLE_Y - 1, b.curPosY + 1); r++)
			for (int c = 0; c < GameLogic.BUBBLE_X; c++)
				if (bs.logic.bubbles[c][r] != null && distance(c, r, b.curPosX, b.curPosY) == 1)
					list.add(bs.logic.bubbles[c][r]);
		return list;
	}

	// A popped or fallen bubble leaves the grid for the effect list.
	private void remove(Bubble b)
	{
		GameLogic logic = bs.logic;
		logic.bubbles[b.curPosX][b.curPosY] = null;
		logic.bubbles2[b.curPosX][b.curPosY] = b;
		logic.bubbleEffect.add(b);
		b.chkEffect = true;
		world.destroyBody(b.body);
		logic.bBubbleEffect = true;
	}
}
