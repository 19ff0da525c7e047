/* Stand-in for Google Play game services' client, with no server behind it: a local player signs
 * in, and the scores and achievement steps sent are kept in this client. The two screens' intents
 * carry what was kept. Like the service, it refuses all of these while no player is signed in. */
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;

public class GamesClient {
	public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	/** Extra of the leaderboards screen: a HashMap of each leaderboard id to its best score. */
	public static final String EXTRA_BEST_SCORES = "best_scores";
	/** Extra of the achievements screen: a HashMap of each achievement id to its steps. */
	public static final String EXTRA_STEPS = "steps";

	private final HashMap<String, Long> mBestScores = new HashMap<String, Long>();
	private final HashMap<String, Integer> mSteps = new HashMap<String, Integer>();
	private boolean mSignedIn;

	public void signIn() {
		mSignedIn = true;
	}

	public boolean isSignedIn() {
		return mSignedIn;
	}

	public void submitScore(String leaderboardId, long score) {
		checkSignedIn();
		mBestScores.merge(leaderboardId, score, Math::max);
	}

	public void incrementAchievement(String id, int numSteps) {
		checkSignedIn();
		mSteps.merge(id, numSteps, Integer::sum);
	}

	public Intent getAllLeaderboardsIntent() {
		checkSignedIn();
		return new Intent(ACTION_SHOW_LEADERBOARDS).putExtra(EXTRA_BEST_SCORES, new HashMap<String, Long>(mBestScores));
	}

	public Intent getAchievementsIntent() {
		checkSignedIn();
		return new Intent(ACTION_SHOW_ACHIEVEMENTS).putExtra(EXTRA_STEPS, new HashMap<String, Integer>(mSteps));
	}

	private void checkSignedIn() {
		if (!mSignedIn) {
			throw new IllegalStateException("No player is signed in");
		}
	}
}
