// Stand-in for the OpenFeint service (sign-in, leaderboards, achievements), which is not rebuilt.
// Nobody can sign in here: no user is ever logged in and no network is connected.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {
	private static OpenFeintSettings s_settings;

	public static void initialize(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate) {
		s_settings = settings;
	}

	public static boolean isUserLoggedIn() {
		return false;
	}

	public static boolean isNetworkConnected() {
		return false;
	}
}
