// Stand-in for the OpenFeint SDK's Achievement: unlocks are kept in memory.
package com.openfeint.api.resource;

import java.util.HashSet;
import java.util.Set;

public class Achievement {

	public static Set<String> unlocked = new HashSet<String>();

	public final String resourceID;

	public Achievement(String resourceID) {
		this.resourceID = resourceID;
	}

	public void unlock(UnlockCB cb) {
		boolean newUnlock;
		synchronized (unlocked) {
			newUnlock = unlocked.add(resourceID);
		}
		// The callback runs at once on this thread, and onFailure is never called.
		if (cb != null)
			cb.onSuccess(newUnlock);
	}

	public static abstract class UnlockCB {
		public abstract void onSuccess(boolean newUnlock);

		public void onFailure(String exceptionMessage) {
		}
	}
}
