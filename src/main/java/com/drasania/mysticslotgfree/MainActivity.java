/*
 * Hosts the game as an Android activity over a native library and wires the social, in-app
 * purchase and leaderboard helpers into its lifecycle. onCreate stores the instance in s_act, and
 * every static bridge method later reaches the games client through it, so they depend on onCreate
 * having run first. Each lifecycle callback calls super before forwarding to GoogleSocial.
 * Activity results go to GoogleIAP first, then always to GoogleSocial.
 */
package com.drasania.mysticslotgfree;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.social.Google.GoogleIAP;
import com.social.Google.GoogleLeaderboard;
import com.social.Google.GoogleSocial;

import java.security.MessageDigest;

public class MainActivity extends BaseGameActivity {
	/**
	 * Set in onCreate and never cleared. The static methods below dereference it, so calling any
	 * of them before onCreate fails.
	 */
	private static MainActivity s_act;
	private static String TAG = "MainActivity";
	
    static {
        // Runs once when the class is loaded, before onCreate, so the native library is present
        // before any activity code runs.
        System.loadLibrary("game");
    }

    protected void onCreate(Bundle savedInstanceState) {
    	Log.v(TAG, "=== onCreate start ===");
    	super.onCreate(savedInstanceState);
    	
		// For each signing certificate, logs the Base64 SHA-1 digest of its bytes. Any failure is
		// logged and skipped, so setup continues.
		try {
		    PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(),
		                                                           PackageManager.GET_SIGNATURES);
		    Signature[] signatures = pinfo.signatures;
		    for (Signature s : signatures) {
		        MessageDigest md = MessageDigest.getInstance("SHA");
		        md.update(s.toByteArray());
		        Log.d(TAG, "####### keyhash : " + Base64.encodeToString(md.digest(), Base64.DEFAULT));
		    }
    	} catch (Exception e) {
    		Log.e(TAG, "###### create error : " + e.toString());
    	}

    	s_act = this;
    	
		String adcolony_appid = getResources().getString(R.string.adcolony_appid);
		String adcolony_zoneid = getResources().getString(R.string.adcolony_zoneid);
		// Social setup must precede initFreeCoin and GoogleSocial.onCreate, which receive the
		// saved state.
		GoogleSocial.init(this, getResources().getString(R.string.chartboost_appid), getResources().getString(R.string.chartboost_appsign), null, false);
		GoogleSocial.initFreeCoin(adcolony_appid, adcolony_zoneid);
		GoogleSocial.onCreate(savedInstanceState);
		
		GoogleIAP.initiate(this, 
				getResources().getString(R.string.google_iap_base64));
		
    	// The id must be set before initLeaderboard, and updateTopScoreLeaderboard(int) reads it
    	// back later.
    	GoogleLeaderboard.setLeaderId(getResources().getString(R.string.google_leaderboard));
    	GoogleLeaderboard.initLeaderboard(this);
    	Log.v(TAG, "=== onCreate end ===");
    }
    
    protected void onDestroy() {
    	Log.v(TAG, "=== onDestroy start ===");
    	super.onDestroy();
    	GoogleSocial.onDestroy();
    	GoogleIAP.destroy();
    	
    	Log.v(TAG, "=== onDestroy end ===");
    }    

    protected void onStart() {
    	Log.v(TAG, "=== onStart start ===");
    	super.onStart();
    	GoogleSocial.onStart();
    	Log.v(TAG, "=== onStart end ===");
    }

    protected void onResume() {
    	Log.v(TAG, "=== onResume start ===");
		super.onResume();
		GoogleSocial.onResume();
    	Log.v(TAG, "=== onResume end ===");
    }
    
    protected void onPause() {
    	Log.v(TAG, "=== onPause start ===");
		super.onPause();
		GoogleSocial.onPause();
    	Log.v(TAG, "=== onPause end ===");
    }
    
    protected void onStop() {
    	Log.v(TAG, "=== onStop start ===");
		super.onStop();
		GoogleSocial.onStop();
    	Log.v(TAG, "=== onStop end ===");
    } 
    
    public void onBackPressed() {    	
    	// A true result means GoogleSocial consumed the press, so the default back action is
    	// skipped.
    	if (GoogleSocial.onBackPressed()) {
    		return;
    	}
    	
    	super.onBackPressed();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	Log.d(TAG, "######### onActivityResult(" + requestCode + ", " + resultCode + ")");
    	// The superclass sees the result only when GoogleIAP reports it unhandled. GoogleSocial
    	// receives it in every case.
    	if (!GoogleIAP.onActivityResult(requestCode, resultCode, data)) {
    		super.onActivityResult(requestCode, resultCode, data); 
    	}
		GoogleSocial.onActivityResult(requestCode, resultCode, data);
	}
    
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    GoogleSocial.onSaveInstanceState(outState);
	}
	
    
    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
    }
    
    /**
     * Sign-in runs on the UI thread. An exception thrown there is only logged, but a null s_act
     * throws in the caller before posting.
     */
    public static void gameServicesSignIn() {
    	s_act.runOnUiThread(new Runnable() {
    		public void run() {
    	    	try {
	    			s_act.beginUserInitiatedSignIn();
	    		} catch (Exception e) {
	    			Log.e("MainActivity", "exception");
	    		}
			}
    	});
    }
    
    /**
     * Runs on the calling thread, and any exception, including a missing client or a null s_act,
     * is logged and dropped.
     */
    public static void updateTopScoreLeaderboard(int score) {
		try {
			// This overload submits to the leaderboard id set in onCreate.
			s_act.getGamesClient().submitScore(GoogleLeaderboard.getLeaderId(), score);
		} catch (Exception e) {
			Log.e("MainActivity", "exception");
		}    	
    }
    
    public static void updateTopScoreLeaderboard(String leaderId, int score) {
    	try {
    		s_act.getGamesClient().submitScore(leaderId, score);
    	} catch (Exception e) {
    		Log.e("MainActivity", "exception eee");
    	}
    }
       
    /**
     * The percentage value is passed as the increment amount, so repeated calls add to the
     * achievement's progress instead of setting it.
     */
    public static void updateAchievement(String id, int percentage) {
		try {
			s_act.getGamesClient().incrementAchievement(id, percentage);
		} catch (Exception e) {
			Log.e("MainActivity", "exception eee");
		}
    }
    
    public static void showLeaderboards() {
    	s_act.runOnUiThread(new Runnable() {
    		public void run() {
    	    	try {
    	    		// Launched with the same request code as showAchievements, so its result
    	    		// reaches onActivityResult with no way to tell the two apart.
    	    		s_act.startActivityForResult(s_act.getGamesClient().getAllLeaderboardsIntent(), 5001);
    	    	} catch (Exception e) {
    	    		Log.e("MainActivity", "exception eee");
    	    	}
    		}
    	});
    }
    
    public static void showAchievements() {
    	s_act.runOnUiThread(new Runnable() {
    		public void run() {
    	    	try {
    	    		s_act.startActivityForResult(s_act.getGamesClient().getAchievementsIntent(), 5001);
    	    	} catch (Exception e) {
    	    		Log.e("MainActivity", "exception eee");
    	    	}
			}
    	});
    }
    
    
}
