// Stand-in for an OpenFeint achievement. The game only calls it when a user is logged in, which
// never happens here; without the service nothing loads or unlocks, so no callback is made.
package com.openfeint.api.resource;

public class Achievement {
	public final String resourceID;
	public boolean isUnlocked;

	public Achievement(String resourceID) {
		this.resourceID = resourceID;
	}

	public void load(LoadCB cb) {
	}

	public void unlock(UnlockCB cb) {
	}

	public static abstract class LoadCB {
		public abstract void onSuccess();
	}

	public static abstract class UnlockCB {
		public abstract void onSuccess(boolean newUnlock);

		public abstract void onFailure(String exceptionMessage);
	}
}
