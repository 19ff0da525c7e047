/*
 * Holds, in static fields, a leaderboard id and an activity for other code to read; the setters
 * only store what they are given.
 */
package com.social.Google;

import android.app.Activity;

public class GoogleLeaderboard {
	private static String s_leaderId;
	private static Activity s_act;

	public static void setLeaderId(String leaderId) {
		s_leaderId = leaderId;
	}

	public static String getLeaderId() {
		return s_leaderId;
	}

	public static void initLeaderboard(Activity act) {
		s_act = act;
	}
}
