// Stand-in for the OpenFeint service (sign-in, leaderboards, achievements), which is not rebuilt.
// There is no service to start, and nobody can sign in: no user is ever logged in and no network
// is connected.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {
	public static void initialize(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate) {
	}

	public static boolean isUserLoggedIn() {
		return false;
	}

	public static boolean isNetworkConnected() {
		return false;
	}
}
