// Stand-in for the news board client: no server, so no messages ever arrive.
package com.velsavio.ratfishing;

import android.app.Activity;
import android.view.View;

public class Newsfeed {

	public boolean mIsVisible;
	public int messagesNum;
	public int messagesNumUrgent;
	public int updateCount;

	public Newsfeed(View renderView, Activity activity, String deviceId) {
	}

	public void update() {
		updateCount++;
	}

	public void setPackageName(String packageName) {
	}

	public void setSandBoxMode(boolean sandBoxMode) {
	}

	public void removeUrgentTimer() {
	}
}
