/* Stand-in for the Chartboost ads SDK: no ad server is reached and no ad is drawn. It keeps the
 * app id and signature, whether it is started, and whether an interstitial stands over the game,
 * which a back press closes. Ads shown as activities of their own would need the SDK's activity,
 * which this stand-in does not have, so then none is shown. */
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
	private static final Chartboost sShared = new Chartboost();

	private String mAppId;
	private String mAppSignature;
	private boolean mImpressionsUseActivities;
	private boolean mSessionStarted;
	private boolean mStarted;
	private boolean mAdOverGame;

	public static Chartboost sharedChartboost() {
		return sShared;
	}

	public void onCreate(Activity activity, String appId, String appSignature) {
		mAppId = appId;
		mAppSignature = appSignature;
		mSessionStarted = false;
		mAdOverGame = false;
	}

	public void setImpressionsUseActivities(boolean impressionsUseActivities) {
		mImpressionsUseActivities = impressionsUseActivities;
	}

	public void startSession() {
		mSessionStarted = true;
	}

	public void showInterstitial() {
		mAdOverGame = mSessionStarted && !mImpressionsUseActivities;
	}

	public void onStart(Activity activity) {
		mStarted = true;
	}

	public void onStop(Activity activity) {
		mStarted = false;
	}

	public void onDestroy(Activity activity) {
		mAdOverGame = false;
	}

	/** Returns true when an ad stood over the game and was closed. */
	public boolean onBackPressed() {
		boolean closed = mAdOverGame;
		mAdOverGame = false;
		return closed;
	}

	public String getAppId() {
		return mAppId;
	}

	public String getAppSignature() {
		return mAppSignature;
	}

	public boolean isStarted() {
		return mStarted;
	}
}
