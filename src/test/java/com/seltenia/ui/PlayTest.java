/*
 * Plays stage 1 through touches and frames and checks the grid, the score, the ceiling, the bombs
 * and the saved progress. The helpers load a colour by replacing the launcher's body, shoot by
 * tapping 200 pixels from the launcher at (242, 151), and wait until no shot is flying and no
 * effect or score is left. count gives the number of bubbles held in the grid.
 */
package com.seltenia.ui;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Test;

import com.seltenia.actor.Bubble;
import com.seltenia.bssad.GameLogic;
import com.seltenia.bssad.GameTestBase;

/** Playing stage 1: row 0 is nine of colour 0, (3,1) (4,1) (4,2) are colour 1, (5,2) (6,2) colour 2. */
public class PlayTest extends GameTestBase {
	GameLogic logic;

	void startStage1() {
		tap(240, 600);
		tap(60, 630);
		logic = bs.logic;
		// The intro runs for a number of frames, so the test waits for PLAYING instead of counting
		// frames.
		while (logic.gameState != GameLogic.PLAYING)
			frames(1);
	}

	/** Loads a bubble of this colour, as the bomb items swap theirs in. */
	void load(int color) {
		// The old launcher body is destroyed first, so only the new launcher's body stays in the
		// world.
		logic.world.destroyBody(logic.launchBubble.body);
		logic.currentColor = color;
		logic.launchBubble();
	}

	/** Touches the field in this direction (degrees) from the launcher, lifts, and waits until all settles. */
	void shoot(double degrees) {
		// For 90 degrees this taps (242, 351), straight above the launcher.
		float x = 242 + 200 * (float) Math.cos(Math.toRadians(degrees)), y = 151 + 200 * (float) Math.sin(Math.toRadians(degrees));
		tap(x, y);
		// The loop is capped at 300 frames and stops early at game over, so a shot that never
		// settles cannot hang the test.
		for (int i = 0; i < 300 && logic.gameState != GameLogic.GAMEOVER && (logic.moveBubble != null || logic.bBubbleEffect || logic.bubbleScore.size() > 0); i++)
			frames(1);
	}

	int count() {
		int n = 0;
		for (int y = 0; y < GameLogic.BUBBLE_Y; y++)
			for (int x = 0; x < GameLogic.BUBBLE_X; x++)
				if (logic.bubbles[x][y] != null)
					n++;
		return n;
	}

	@Test
	public void aimFollowsTouchWithinLimits() {
		startStage1();
		touch(MotionEvent.ACTION_DOWN, 342, 251);
		// The angle runs from the launcher toward the touch: 100 to the right and 100 up gives 45
		// degrees.
		assertEquals(45, Math.toDegrees(logic.arrow.degree), 1);
		touch(MotionEvent.ACTION_MOVE, 142, 251);
		assertEquals(135, Math.toDegrees(logic.arrow.degree), 1);
		touch(MotionEvent.ACTION_MOVE, 450, 140);
		// The aim is clamped to the range 10 to 170 degrees, even for touches that lie below that
		// range.
		assertEquals(10, Math.toDegrees(logic.arrow.degree), 0.01);
		touch(MotionEvent.ACTION_MOVE, 20, 100);
		assertEquals(170, Math.toDegrees(logic.arrow.degree), 0.01);
		assertEquals(170, logic.arrow.Arrow1.getRotation(), 0.01);
	}

	@Test
	public void shotBouncesOffWallAndSticksBesideWhatItHits() {
		startStage1();
		load(5);
		int next = logic.nextColor;
		// A 60 degree shot heads right. A largest x past 13.5 shows that it reached the right wall
		// before it bounced.
		tap(242 + 100, 151 + 173);
		float maxX = 0;
		while (logic.moveBubble != null) {
			maxX = Math.max(maxX, logic.moveBubble.position.x);
			frames(1);
		}
		assertTrue(maxX > 13.5f);
		// The 14 starting bubbles plus the one that landed make 15.
		assertEquals(15, count());
		Bubble landed = null;
		for (int y = 0; y < GameLogic.BUBBLE_Y; y++)
			for (int x = 0; x < GameLogic.BUBBLE_X; x++)
				if (logic.bubbles[x][y] != null && logic.bubbles[x][y].bubblenum == 5)
					landed = logic.bubbles[x][y];
		assertTrue(landed.position.x > 9);
		// After the shot, the next colour moves into the launcher and a new next colour is drawn.
		assertEquals(next, logic.launchBubble.bubblenum);
		assertEquals(logic.nextColor, logic.nextBubble.bubblenum);
	}

	@Test
	public void popAndFallScoreAndEffects() {
		startStage1();
		load(1);
		shoot(90);
		assertNull(logic.bubbles[3][1]);
		assertNull(logic.bubbles[4][1]);
		assertNull(logic.bubbles[4][2]);
		assertNull(logic.bubbles[5][2]);
		assertNull(logic.bubbles[6][2]);
		assertEquals(9, count());
		// The three of colour 1 pop, and the two of colour 2 hanging from them fall; together they
		// score 600.
		assertEquals(400 + 200, bs.m_score);
		// Only colour 0 is left in the grid, so it is the only next colour drawn.
		assertEquals(0, logic.nextColor);
	}

	@Test
	public void popWhileEarlierPointsStillShowScoresBoth() {
		startStage1();
		while (logic.moveDown < 12)
			frames(1);
		load(2);
		tap(342, 293);
		while (logic.moveBubble != null || logic.bBubbleEffect)
			frames(1);
		load(1);
		tap(242, 351);
		while (logic.moveBubble != null)
			frames(1);
		assertEquals(9, count());
		// The points from the first pop are still showing when the second pop adds its own, and
		// after 60 frames both have counted toward 700.
		assertTrue(logic.bubbleScore.size() > 4);
		frames(60);
		assertEquals(700, bs.m_score);
	}

	/** Pops colour 1 with the hanging colour 2, then the nine of colour 0. */
	void clearStage1() {
		load(1);
		shoot(90);
		load(0);
		shoot(90);
	}

	@Test
	public void emptyGridClearsAndNextStageStarts() {
		startStage1();
		bs.PlayCount = 3;
		clearStage1();
		assertEquals(GameLogic.CLEAR, logic.gameState);
		assertTrue(bs.gameScreen.itemImage[3].visible);
		// Stage 1 cleared after the two shots, for a score of 1600.
		assertEquals(1600, bs.m_score);
		while (logic.gameState != GameLogic.START)
			frames(1);
		assertEquals(2, bs.m_stage);
		assertEquals(1600, bs.m_gamescore0[1]);
		assertEquals(1600L, (long) activity.gameHelper.bestScores.get("stage1"));
		// With PlayCount set to 3 beforehand, the clear shows exactly one interstitial.
		assertEquals(1, activity.interstitial.shows);
		back();
		tap(240, 407);
		tap(240, 600);
		// After leaving to the menu, the stage 2 slot now starts a game because stage 2 is
		// unlocked.
		tap(176, 630);
		assertSame(bs.gameScreen, bs.getScreen());
		assertEquals(2, bs.m_stage);
	}

	@Test
	public void ceilingMovesDownThenGameOverAndRestart() {
		startStage1();
		// At 60 frames a second, the ceiling has not moved 30 frames before the 15 second mark. It
		// has moved one step of 0.0725 by 30 frames after it, and two steps 90 frames later.
		frames(60 * 15 - 30);
		assertEquals(0, logic.moveDown, 0);
		frames(60);
		assertEquals(0.0725f, logic.moveDown, 1e-6);
		frames(90);
		assertEquals(0.145f, logic.moveDown, 1e-6);
		Bubble b = logic.bubbles[5][2];
		assertEquals(b.position.y - 0.145f - 0.75f, b.mSprite.getY(), 1e-4);
		// The grid bubbles and the press sprite are both drawn lower by moveDown.
		assertEquals(24.25f - 0.145f, logic.compress.CompressM.getY(), 1e-4);
		for (int i = 0; logic.gameState == GameLogic.PLAYING && i < 12; i++) {
			// Alternating colours 3 and 4 upward never makes a group of three, so the stack grows
			// until the game ends.
			load(3 + i % 2);
			shoot(90);
		}
		for (int i = 0; logic.gameState == GameLogic.PLAYING && i < 600; i++)
			frames(1);
		assertEquals(GameLogic.GAMEOVER, logic.gameState);
		assertTrue(logic.bBubbleEffect);
		assertFalse(bs.gameScreen.itemImage[5].visible);
		assertEquals(0, count());
		frames(200);
		assertTrue(bs.gameScreen.itemImage[8].visible);
		assertTrue(bs.gameScreen.itemImage[7].visible);
		// (240, 517) is the retry button; it restores the 14 bubbles and the ceiling.
		tap(240, 517);
		assertEquals(GameLogic.START, logic.gameState);
		assertEquals(14, count());
		assertEquals(0, logic.moveDown, 0);
	}

	@Test
	public void backPausesResumeGoesOnExitLeaves() {
		startStage1();
		tap(242, 351);
		frames(3);
		back();
		assertEquals(GameLogic.PAUSE, logic.gameState);
		// While paused, the flying shot keeps its y. After resuming with (240, 517) it moves
		// again.
		float y = logic.moveBubble.position.y;
		frames(30);
		assertEquals(y, logic.moveBubble.position.y, 0);
		tap(240, 517);
		assertEquals(GameLogic.PLAYING, logic.gameState);
		assertTrue(logic.moveBubble.position.y > y);
		back();
		// (240, 407) leaves the game, which shows one interstitial and returns to the main menu.
		tap(240, 407);
		frames(1);
		assertEquals(1, activity.interstitial.shows);
		assertSame(bs.mainScreen, bs.getScreen());
	}

	@Test
	public void bombsClearAroundWhereTheyLand() {
		startStage1();
		// (311, 132) uses bomb 1: the count drops from 3 to 2, and colour 9 clears within 9 - 8 =
		// 1 cell of where it lands. That is three bubbles, leaving 11.
		tap(311, 132);
		assertEquals(2, bs.m_bomb1);
		assertEquals(9, logic.launchBubble.bubblenum);
		shoot(90);
		assertNull(logic.bubbles[4][2]);
		assertNull(logic.bubbles[5][2]);
		assertNull(logic.bubbles[6][2]);
		assertNotNull(logic.bubbles[4][1]);
		assertEquals(11, count());
		tap(376, 132);
		tap(376, 132);
		assertEquals(2, bs.m_bomb2);
		// Colour 10 clears within 2 cells, which leaves 6 bubbles and frees cell (4, 0) for the
		// next shot.
		assertEquals(10, logic.launchBubble.bubblenum);
		shoot(90);
		assertNull(logic.bubbles[4][1]);
		assertNull(logic.bubbles[3][0]);
		assertNull(logic.bubbles[5][0]);
		assertNotNull(logic.bubbles[2][0]);
		assertEquals(6, count());
		load(5);
		shoot(90);
		assertEquals(5, logic.bubbles[4][0].bubblenum);
	}

	@Test
	public void progressIsReadBackOnNextStart() {
		startStage1();
		// (441, 132) uses bomb 3. After the relaunch, its count of 2 comes back along with the
		// stage and score.
		tap(441, 132);
		clearStage1();
		while (logic.gameState != GameLogic.START)
			frames(1);
		launch();
		assertEquals(2, bs.m_maxstage);
		assertEquals(1600, bs.m_gamescore0[1]);
		assertEquals(2, bs.m_bomb3);
	}

	@Test
	public void pastStageTenCeilingMovesTwiceAsFar() {
		bs.m_maxstage = 11;
		tap(240, 600);
		// (293, 420) is stage 11. At 15.5 seconds the ceiling is already down 0.145, where stage 1
		// is down only 0.0725 at the same point.
		tap(293, 420);
		logic = bs.logic;
		assertEquals(11, bs.m_stage);
		while (logic.gameState != GameLogic.PLAYING)
			frames(1);
		frames(60 * 15 + 30);
		assertEquals(0.145f, logic.moveDown, 1e-6);
	}

	@Test
	public void bombNeedsOneLeftAndNothingInFlight() {
		startStage1();
		int color = logic.launchBubble.bubblenum;
		bs.m_bomb1 = 0;
		// With no bomb 1 left, the tap leaves the loaded colour as it is.
		tap(311, 132);
		assertEquals(color, logic.launchBubble.bubblenum);
		tap(242, 351);
		// A shot is in flight and there is no launcher, so bomb 2 is not used.
		tap(376, 132);
		assertEquals(3, bs.m_bomb2);
		assertNull(logic.launchBubble);
	}
}
