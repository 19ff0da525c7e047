/* Stand-in for Google Play in-app billing's helper: no store is reached, so nothing is ever bought.
 * It is set up with the app's public key, takes the purchase results handed to it and answers each
 * one unpaid, and claims none once disposed. */
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper {
	private static final String TAG = "IabHelper";
	private final String mBase64PublicKey;
	private boolean mDisposed;

	public IabHelper(Context context, String base64PublicKey) {
		mBase64PublicKey = base64PublicKey;
	}

	public void startSetup() {
		Log.d(TAG, "Billing set up with key " + mBase64PublicKey);
	}

	/** Returns true when the result is taken: then the purchase comes back unpaid. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (mDisposed) {
			return false;
		}
		Log.d(TAG, "Purchase result " + requestCode + "/" + resultCode + ": unpaid");
		return true;
	}

	public void dispose() {
		mDisposed = true;
	}
}
