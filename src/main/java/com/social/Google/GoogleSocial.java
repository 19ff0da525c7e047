/*
 * Static bridge that forwards an activity's lifecycle, back presses, results and saved state to
 * Chartboost ads, AdColony videos and the Facebook session. init must run first: it stores the
 * activity and session callback and sets up the shared Chartboost instance, which every later
 * method uses. onCreate then makes a new active Facebook session from the saved bundle and asks
 * for a start-up interstitial.
 */
package com.social.Google;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chartboost.sdk.Chartboost;
import com.facebook.Session;
import com.jirbo.adcolony.AdColony;

public class GoogleSocial {
	private static Activity s_act;
	private static Chartboost s_chartboost;
	private static Session.StatusCallback s_callback;

	public static void init(Activity act, String appId, String appSignature, Session.StatusCallback callback, boolean impressionsUseActivities) {
		s_act = act;
		s_callback = callback;
		s_chartboost = Chartboost.sharedChartboost();
		s_chartboost.onCreate(act, appId, appSignature);
		s_chartboost.setImpressionsUseActivities(impressionsUseActivities);
	}

	public static void initFreeCoin(String appId, String zoneId) {
		AdColony.configure(s_act, appId, zoneId);
	}

	public static void onCreate(Bundle savedInstanceState) {
		// Each call replaces the active session, so a recreated activity gets a new Session built
		// from its saved state.
		Session.setActiveSession(new Session(s_callback, savedInstanceState));
		s_chartboost.startSession();
		s_chartboost.showInterstitial();
	}

	public static void onStart() {
		s_chartboost.onStart(s_act);
	}

	public static void onResume() {
		AdColony.resume(s_act);
	}

	public static void onPause() {
		AdColony.pause();
	}

	public static void onStop() {
		s_chartboost.onStop(s_act);
	}

	public static void onDestroy() {
		s_chartboost.onDestroy(s_act);
	}

	/** Returns true when an ad stood over the game and was closed. */
	public static boolean onBackPressed() {
		return s_chartboost.onBackPressed();
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Session.getActiveSession().onActivityResult(requestCode, resultCode);
	}

	public static void onSaveInstanceState(Bundle outState) {
		Session.getActiveSession().saveState(outState);
	}
}
