package com.social.Google;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.IabHelper;

public class GoogleIAP {
	/** The request code that purchases are started with. */
	public static final int RC_REQUEST = 10001;
	private static IabHelper s_helper;

	public static void initiate(Activity act, String base64PublicKey) {
		s_helper = new IabHelper(act, base64PublicKey);
		s_helper.startSetup();
	}

	/** Returns true when the result is a purchase's and the billing helper took it. */
	public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != RC_REQUEST || s_helper == null) {
			return false;
		}
		return s_helper.handleActivityResult(requestCode, resultCode, data);
	}

	public static void destroy() {
		if (s_helper != null) {
			s_helper.dispose();
		}
	}
}
