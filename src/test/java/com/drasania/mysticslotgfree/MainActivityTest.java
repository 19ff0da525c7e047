/*
 * Robolectric tests that start MainActivity and check what its start-up, lifecycle callbacks, back
 * presses, activity results and game-services calls reach. They read the ad, billing, session and
 * games classes' recorded state and the shadow log. Several of those classes keep static state, so
 * assertions read whatever the latest start-up left there.
 */
package com.drasania.mysticslotgfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.util.Base64;

import com.chartboost.sdk.Chartboost;
import com.facebook.Session;
import com.google.android.gms.games.GamesClient;
import com.jirbo.adcolony.AdColony;
import com.social.Google.GoogleIAP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.security.MessageDigest;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup runs create through resume, so each test begins from a visible, running activity.
	 */
	private static ActivityController<MainActivity> start() {
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	private static boolean logged(String tag, String message) {
		// Prefix match, so messages may carry more text after the expected part.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(message));
	}

	private static long purchasesAnswered() {
		// The billing helper logs each purchase result it takes ending in ': unpaid', so this
		// counts accepted results.
		return ShadowLog.getLogsForTag("IabHelper").stream().filter(item -> item.msg.endsWith(": unpaid")).count();
	}

	private static void signIn() {
		MainActivity.gameServicesSignIn();
		// Idling the main looper runs anything the sign-in posted before the test continues.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startLogsTheKeyHashAndHandsTheSettingsOn() throws Exception {
		byte[] certificate = {0x30, 0x11, 0x22, 0x33};
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		info.signatures = new Signature[] {new Signature(certificate)};

		MainActivity act = start().get();

		// A fake certificate was set as the package signature; the expected hash is Base64 of its
		// SHA-1 digest, encoded with DEFAULT flags.
		String hash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(certificate), Base64.DEFAULT);
		assertTrue(logged("MainActivity", "####### keyhash : " + hash));
		assertFalse(logged("MainActivity", "###### create error"));
		assertEquals(act.getString(R.string.chartboost_appid), Chartboost.sharedChartboost().getAppId());
		assertEquals(act.getString(R.string.chartboost_appsign), Chartboost.sharedChartboost().getAppSignature());
		assertEquals(act.getString(R.string.adcolony_appid), AdColony.getAppId());
		assertEquals(act.getString(R.string.adcolony_zoneid), AdColony.getZoneId());
		assertTrue(logged("IabHelper", "Billing set up with key " + act.getString(R.string.google_iap_base64)));
	}

	@Test
	public void startWithoutACertificateOnlyLogsTheFailure() {
		MainActivity act = start().get();

		// Without a signature, start-up is expected to log the failure yet run to its end and
		// still configure Chartboost.
		assertTrue(logged("MainActivity", "###### create error"));
		assertTrue(logged("MainActivity", "=== onCreate end ==="));
		assertEquals(act.getString(R.string.chartboost_appid), Chartboost.sharedChartboost().getAppId());
	}

	@Test
	public void lifecycleReachesAdsVideosAndBilling() {
		ActivityController<MainActivity> controller = start();
		assertTrue(Chartboost.sharedChartboost().isStarted());
		// AdColony starts paused, so false shows the resume during setup reached it.
		assertFalse(AdColony.isPaused());

		controller.pause();
		assertTrue(AdColony.isPaused());
		controller.resume();
		assertFalse(AdColony.isPaused());
		controller.pause().stop();
		assertFalse(Chartboost.sharedChartboost().isStarted());

		controller.destroy();
		// After destroy the billing helper is expected to be disposed, so it takes no result and
		// the count stays zero.
		controller.get().onActivityResult(GoogleIAP.RC_REQUEST, Activity.RESULT_OK, null);
		assertEquals(0, purchasesAnswered());
	}

	@Test
	public void backClosesTheStartUpAdThenFinishes() {
		MainActivity act = start().get();

		// The first press only closes the start-up interstitial, which stands over the game
		// because impressions are not set to use activities; the second finishes.
		act.onBackPressed();
		assertFalse(act.isFinishing());
		act.onBackPressed();
		assertTrue(act.isFinishing());
	}

	@Test
	public void resultsGoToBillingOrSuperAndAllReachTheSocialSession() {
		ActivityController<MainActivity> controller = start();
		MainActivity act = controller.get();

		act.onActivityResult(GoogleIAP.RC_REQUEST, Activity.RESULT_OK, null);
		assertEquals(1, purchasesAnswered());
		act.onActivityResult(5001, Activity.RESULT_OK, null);
		assertEquals(1, purchasesAnswered());

		// Only an OK result with LOGIN_REQUEST_CODE opens the session; a cancelled one leaves it
		// closed.
		act.onActivityResult(Session.LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
		assertFalse(Session.getActiveSession().isOpened());
		act.onActivityResult(Session.LOGIN_REQUEST_CODE, Activity.RESULT_OK, null);
		Session opened = Session.getActiveSession();
		assertTrue(opened.isOpened());

		// Recreating saves the open state, and the next onCreate builds a new Session from it:
		// another object, still open.
		controller.recreate();
		assertNotSame(opened, Session.getActiveSession());
		assertTrue(Session.getActiveSession().isOpened());
	}

	@Test
	public void signedInScoresShowOnTheLeaderboardsScreen() {
		MainActivity act = start().get();
		signIn();

		// Each leaderboard keeps its best, so 40 after 100 leaves 100; the one-argument form
		// targets R.string.google_leaderboard.
		MainActivity.updateTopScoreLeaderboard(100);
		MainActivity.updateTopScoreLeaderboard(40);
		MainActivity.updateTopScoreLeaderboard("weekly", 7);
		MainActivity.showLeaderboards();
		shadowOf(Looper.getMainLooper()).idle();

		IntentForResult screen = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(5001, screen.requestCode);
		assertEquals(Map.of(act.getString(R.string.google_leaderboard), 100L, "weekly", 7L),
				screen.intent.getSerializableExtra(GamesClient.EXTRA_BEST_SCORES));
	}

	@Test
	public void achievementsBeforeSignInAreLoggedAndSignedInStepsShow() {
		MainActivity act = start().get();
		// Before sign-in the client throws; the test expects MainActivity to catch and log it.
		MainActivity.showAchievements();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("MainActivity", "exception"));
		signIn();

		// Steps add up per achievement: 2 then 3 give 5.
		MainActivity.updateAchievement("spins", 2);
		MainActivity.updateAchievement("spins", 3);
		MainActivity.showAchievements();
		shadowOf(Looper.getMainLooper()).idle();

		IntentForResult screen = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(5001, screen.requestCode);
		assertEquals(Map.of("spins", 5), screen.intent.getSerializableExtra(GamesClient.EXTRA_STEPS));
	}

	@Test
	public void aScoreBeforeSignInIsRefusedAndLogged() {
		MainActivity act = start().get();

		// The client refuses a score before sign-in, so the later leaderboards map is empty.
		MainActivity.updateTopScoreLeaderboard(100);
		assertTrue(logged("MainActivity", "exception"));
		signIn();
		MainActivity.showLeaderboards();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Map.of(), shadowOf(act).getNextStartedActivityForResult().intent
				.getSerializableExtra(GamesClient.EXTRA_BEST_SCORES));
	}
}
