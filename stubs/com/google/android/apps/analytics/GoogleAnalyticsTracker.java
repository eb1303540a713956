// Stand-in for Google Analytics for Android's GoogleAnalyticsTracker: records what is tracked, sends nothing.
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {

	private static GoogleAnalyticsTracker sInstance;

	// "page:<path>" and "event:<category>/<action>/<label>/<value>", in order
	public List<String> tracked = new ArrayList<String>();
	public int dispatchCount;

	public static synchronized GoogleAnalyticsTracker getInstance() {
		if (sInstance == null)
			sInstance = new GoogleAnalyticsTracker();
		return sInstance;
	}

	/**
	 * Ignores both arguments and opens no session, where the real tracker starts tracking for the
	 * account.
	 */
	public void start(String accountId, Context context) {
	}

	public void trackPageView(String page) {
		tracked.add("page:" + page);
	}

	public void trackEvent(String category, String action, String label, int value) {
		tracked.add("event:" + category + "/" + action + "/" + label + "/" + value);
	}

	public void dispatch() {
		dispatchCount++;
	}

	public void stop() {
	}
}
