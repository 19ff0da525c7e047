/* Stand-in for the AdColony video ads SDK: no video server is reached and no video plays. It keeps
 * the app id and zone it was configured with and whether it is paused or resumed. */
package com.jirbo.adcolony;

import android.app.Activity;

public class AdColony {
	private static String sAppId;
	private static String sZoneId;
	private static boolean sPaused = true;

	public static void configure(Activity activity, String appId, String zoneId) {
		sAppId = appId;
		sZoneId = zoneId;
	}

	public static void resume(Activity activity) {
		sPaused = false;
	}

	public static void pause() {
		sPaused = true;
	}

	public static String getAppId() {
		return sAppId;
	}

	public static String getZoneId() {
		return sZoneId;
	}

	public static boolean isPaused() {
		return sPaused;
	}
}
