// Stand-in for the Facebook Android SDK's Session: one session that is always there and never signs in.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {

	private static final Session ACTIVE = new Session();

	public static Session getActiveSession() {
		return ACTIVE;
	}

	/** No login flow is ever started, so no result belongs to this session. */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}
}
