/* Stand-in for the Facebook SDK's session: no Facebook server is reached. A session is open or
 * closed; a login result that comes back OK opens it and tells its callback, and its state is
 * saved to and restored from a Bundle. */
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class Session {
	public static final int LOGIN_REQUEST_CODE = 7001;
	private static final String SAVED_OPENED = "com.facebook.Session.opened";
	private static Session sActiveSession;

	public interface StatusCallback {
		void call(Session session);
	}

	private final StatusCallback mCallback;
	private boolean mOpened;

	/** A session restored from savedState when it holds one, else a closed one. */
	public Session(StatusCallback callback, Bundle savedState) {
		mCallback = callback;
		mOpened = savedState != null && savedState.getBoolean(SAVED_OPENED);
	}

	public static Session getActiveSession() {
		return sActiveSession;
	}

	public static void setActiveSession(Session session) {
		sActiveSession = session;
	}

	public boolean isOpened() {
		return mOpened;
	}

	public void saveState(Bundle outState) {
		outState.putBoolean(SAVED_OPENED, mOpened);
	}

	/** A login result that came back OK opens the session; any other result leaves it. */
	public void onActivityResult(int requestCode, int resultCode) {
		if (requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			mOpened = true;
			if (mCallback != null) {
				mCallback.call(this);
			}
		}
	}
}
