/*
 * Checks that starting stage 1 opens the game in START, that it stays there through the intro of
 * 101 frames and reaches PLAYING by 161, and that the loaded and next bubbles match the logic's
 * colours with the aim pointing straight up.
 */
package com.seltenia.ui;

import static org.junit.Assert.*;

import org.junit.Test;

import com.seltenia.bssad.GameLogic;
import com.seltenia.bssad.GameTestBase;

public class GameStartTest extends GameTestBase {
	@Test
	public void introRunsThenPlayBegins() {
		tap(240, 600);
		tap(60, 630);
		// The page name is matched exactly as the tracker records it.
		assertTrue(activity.mGaTracker.views.contains("/GameSatrt"));
		assertEquals(GameLogic.START, bs.logic.gameState);
		frames(100);
		assertEquals(GameLogic.START, bs.logic.gameState);
		frames(60);
		assertEquals(GameLogic.PLAYING, bs.logic.gameState);
		assertEquals("Launch Bubble", bs.logic.launchBubble.name);
		assertEquals(bs.logic.currentColor, bs.logic.launchBubble.bubblenum);
		assertEquals(bs.logic.nextColor, bs.logic.nextBubble.bubblenum);
		assertEquals(Math.PI / 2, bs.logic.arrow.degree, 1e-6);
	}
}
