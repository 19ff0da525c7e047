/*
 * Base activity that creates a games client in onCreate and, on a user-started sign-in, signs it
 * in and then reports the outcome through one of two abstract callbacks that subclasses supply.
 */
package com.drasania.mysticslotgfree;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.games.GamesClient;

public abstract class BaseGameActivity extends Activity {
	private GamesClient mGamesClient;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGamesClient = new GamesClient();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	public void beginUserInitiatedSignIn() {
		mGamesClient.signIn();
		// signIn runs first, so this check reflects that attempt.
		if (mGamesClient.isSignedIn()) {
			onSignInSucceeded();
		} else {
			onSignInFailed();
		}
	}

	public GamesClient getGamesClient() {
		return mGamesClient;
	}
}
