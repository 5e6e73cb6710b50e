// Stand-in for the Facebook Android SDK's FacebookActivity (no 3.x SDK is served): an Activity that hands
// its screens the one Session of the stand-in. Nothing signs in.
package com.facebook;

import android.app.Activity;

public class FacebookActivity extends Activity {

	protected Session getSession() {
		return Session.getActiveSession();
	}
}
