/*
 * Builds the ad, analytics and game-services helpers, counts launches, then creates the
 * BubbleShooter and starts it with initialize. The static methods reach the activity through
 * instance, so they depend on onCreate having run. Most of them post a Runnable to handler, so the
 * work runs on the looper that handler was made on rather than on the caller's thread. IsSignedIn,
 * SendUrl2 and onExit act at once without posting.
 */
package com.seltenia.bssad;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.Tracker;
import com.google.example.games.GameHelper;

/**
 * The start: hosts BubbleShooter and answers the game's calls for ads, analytics and game
 * services. The static calls post their work to the activity's handler.
 */
public class GameActivity extends AndroidApplication {
	/**
	 * Set in onCreate; every static method dereferences it.
	 */
	static GameActivity instance;
	static final String AD_URL = "market://search?q=pub:Seltenia";

	public Handler handler;
	public Tracker mGaTracker;
	public InterstitialAd interstitial;
	public AdView adView;
	public GameHelper gameHelper;
	public BubbleShooter bs;
	public boolean bShowSign;
	public int gPlayCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// This must exist before the BubbleShooter is constructed, because its constructor copies
		// handler.
		handler = new Handler();
		mGaTracker = new Tracker();
		interstitial = new InterstitialAd();
		adView = new AdView();
		gameHelper = new GameHelper();

		// Launches are counted so that the exit popup alternates its two ads.
		SharedPreferences prefs = getSharedPreferences("GameActivity", MODE_PRIVATE);
		// On the first launch this gives 0 + 1 = 1; commit writes the count synchronously before
		// the game starts.
		gPlayCount = prefs.getInt("gPlayCount", 0) + 1;
		prefs.edit().putInt("gPlayCount", gPlayCount).commit();
		bShowSign = true;

		bs = new BubbleShooter(this);
		initialize(bs, false);
	}

	public static void nativeShowInterstitialAd() {
		instance.handler.post(new Runnable() {
			public void run() {
				instance.interstitial.show();
			}
		});
	}

	public static void nativeShowInterstitialAdExit() {
		// The exit variant shows the same interstitial as the ordinary call.
		nativeShowInterstitialAd();
	}

	public static void nativeHideBanner() {
		instance.handler.post(new Runnable() {
			public void run() {
				instance.adView.setShown(false);
			}
		});
	}

	public static void nativeShowBanner() {
		instance.handler.post(new Runnable() {
			public void run() {
				instance.adView.setShown(true);
			}
		});
	}

	/**
	 * Gives 1 or 0 instead of a boolean, and it reads the sign-in state on the caller's thread.
	 */
	public static int IsSignedIn() {
		return instance.gameHelper.isSignedIn() ? 1 : 0;
	}

	public static void gameServicesSignIn() {
		instance.handler.post(new Runnable() {
			public void run() {
				instance.gameHelper.beginUserInitiatedSignIn();
			}
		});
	}

	public static void showLeaderboards() {
		instance.handler.post(new Runnable() {
			public void run() {
				instance.gameHelper.showLeaderboards();
			}
		});
	}

	public static void showAchievements() {
		instance.handler.post(new Runnable() {
			public void run() {
				instance.gameHelper.showAchievements();
			}
		});
	}

	public static void updateTopScoreLeaderboard(int stage) {
		// The leaderboard id is "stage" plus the number, so stage 1 gives "stage1". The score is
		// read now, before posting, so the value at call time is submitted.
		final String leaderboard = "stage" + stage;
		final int score = instance.bs.m_gamescore0[stage];
		instance.handler.post(new Runnable() {
			public void run() {
				instance.gameHelper.submitScore(leaderboard, score);
			}
		});
	}

	public void SendUrl2() {
		// This starts the market search at once on the calling thread; it is not posted.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AD_URL)));
	}

	public void onExit() {
		finish();
	}
}
