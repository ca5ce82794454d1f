// Stand-in for OpenFeint's local cache of the achievements the server reported unlocked. No
// server reports any here, so it stays empty; reset() clears it as the game's progress reset asks.
package com.openfeint.internal;

import java.util.HashSet;
import java.util.Set;

public class AchievementUnlockCache {
	private static final Set<String> s_unlocked = new HashSet<String>();

	public static boolean isUnlocked(String achievementId) {
		return s_unlocked.contains(achievementId);
	}

	public static void reset() {
		s_unlocked.clear();
	}
}
