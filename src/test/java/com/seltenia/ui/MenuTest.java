/*
 * Drives the menus by tapping points of the 480x800 layout, with y counted up from the bottom, and
 * by pressing back. It checks which screen shows, what the stub helpers record and what is stored
 * in the game's fields.
 */
package com.seltenia.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.seltenia.bssad.Assets;
import com.seltenia.bssad.GameTestBase;

/** Launch, the main menu and its exit popup, stage select. */
public class MenuTest extends GameTestBase {
	@Test
	public void launchShowsMainMenuAndSignsIn() {
		assertSame(bs.mainScreen, bs.getScreen());
		assertFalse(activity.bShowSign);
		assertTrue(activity.gameHelper.signedIn);
	}

	@Test
	public void touchOffButtonsOpensStageSelect() {
		// (240, 600) touches no button on the main menu, which opens stage select.
		tap(240, 600);
		assertSame(bs.stageScreen, bs.getScreen());
	}

	@Test
	public void rankButtonsOpenLeaderboardsAndAchievements() {
		// (60, 160) opens the leaderboards and (150, 160) opens the achievements; neither one
		// changes the screen.
		tap(60, 160);
		assertEquals(1, activity.gameHelper.leaderboardsShown);
		assertEquals(0, activity.gameHelper.achievementsShown);
		tap(150, 160);
		assertEquals(1, activity.gameHelper.achievementsShown);
		assertSame(bs.mainScreen, bs.getScreen());
	}

	@Test
	public void backTogglesExitPopupAndBanner() {
		// The first back opens the popup, hides the banner and shows one interstitial. The second
		// back closes it and shows the banner again. The third back reopens it, and then (340, 60)
		// closes it.
		back();
		assertTrue(bs.mainScreen.btnExit[3].visible);
		assertFalse(activity.adView.shown);
		assertEquals(1, activity.interstitial.shows);
		back();
		assertFalse(bs.mainScreen.btnExit[0].visible);
		assertTrue(activity.adView.shown);
		back();
		tap(340, 60);
		assertFalse(bs.mainScreen.btnExit[3].visible);
		assertTrue(activity.adView.shown);
		assertSame(bs.mainScreen, bs.getScreen());
	}

	@Test
	public void popupAdOpensLinkAlternatesAndExitFinishes() {
		// The first launch shows ad14 in the popup. The relaunch at the end counts a second launch
		// and shows ad10 instead.
		assertSame(Assets.atlasAd.findRegion("ad14"), ((ImageButton) bs.mainScreen.btnExit[0]).getImage().getRegion());
		back();
		// (240, 450) is the popup ad, which starts a VIEW intent; (130, 60) then finishes the
		// activity.
		tap(240, 450);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertNotNull(intent.getData());
		tap(130, 60);
		assertTrue(activity.isFinishing());

		launch();
		assertSame(Assets.atlasAd.findRegion("ad10"), ((ImageButton) bs.mainScreen.btnExit[0]).getImage().getRegion());
	}

	@Test
	public void stagePagesStopAtTheEnds() {
		tap(240, 600);
		// Going back from page 0 stays at 0. Twenty taps forward stop at page 19, and one tap back
		// then gives 18.
		tap(158, 117);
		assertEquals(0, bs.m_curPage);
		for (int i = 0; i < 20; i++)
			tap(322, 117);
		assertEquals(19, bs.m_curPage);
		tap(158, 117);
		assertEquals(18, bs.m_curPage);
	}

	@Test
	public void unlockedStageStartsLockedDoesNothing() {
		tap(240, 600);
		// (176, 630) is the stage 2 slot, which is locked while m_maxstage is 1; (60, 630) is
		// stage 1.
		tap(176, 630);
		assertSame(bs.stageScreen, bs.getScreen());
		tap(60, 630);
		assertSame(bs.gameScreen, bs.getScreen());
		assertEquals(1, bs.m_stage);
		assertTrue(activity.mGaTracker.views.contains("/Stage0"));
		// This spot-checks the stage 1 layout: colours 0, 1 and 2 at these cells, and an empty
		// cell at (2, 1).
		assertEquals(0, bs.logic.bubbles[8][0].bubblenum);
		assertEquals(1, bs.logic.bubbles[3][1].bubblenum);
		assertEquals(2, bs.logic.bubbles[5][2].bubblenum);
		assertNull(bs.logic.bubbles[2][1]);
	}

	@Test
	public void stageSelectOpensOnThePageOfTheLastStage() {
		bs.m_maxstage = 20;
		tap(240, 600);
		// (410, 200) is stage 20. Back then pauses and (240, 407) leaves the game. With 20 stages
		// a page, stage 20 is on page 0, so stage select reopens there.
		tap(410, 200);
		assertEquals(20, bs.m_stage);
		back();
		tap(240, 407);
		tap(240, 600);
		assertEquals(0, bs.m_curPage);
	}

	@Test
	public void backFadesToMainMenu() {
		tap(240, 600);
		back();
		assertSame(bs.stageScreen, bs.getScreen());
		// Back on stage select first fades out, so the main menu shows only some frames later.
		frames(40);
		assertSame(bs.mainScreen, bs.getScreen());
	}
}
