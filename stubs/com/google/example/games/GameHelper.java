// Stand-in for the game services (sign-in, leaderboards, achievements): no server is reached; it
// keeps whether the player signed in, the best score sent to each leaderboard, and what was shown.
package com.google.example.games;

import java.util.HashMap;
import java.util.Map;

public class GameHelper {
	public boolean signedIn;
	public final Map<String, Long> bestScores = new HashMap<String, Long>();
	public int leaderboardsShown, achievementsShown;

	public boolean isSignedIn() {
		return signedIn;
	}

	public void beginUserInitiatedSignIn() {
		signedIn = true;
	}

	public void submitScore(String leaderboardId, long score) {
		Long best = bestScores.get(leaderboardId);
		if (best == null || score > best)
			bestScores.put(leaderboardId, score);
	}

	public void showLeaderboards() {
		leaderboardsShown++;
	}

	public void showAchievements() {
		achievementsShown++;
	}
}
