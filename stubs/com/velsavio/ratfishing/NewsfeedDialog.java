// Stand-in for the news board dialog: an empty board that says there is no news; a tap on it dismisses it.
package com.velsavio.ratfishing;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NewsfeedDialog extends RelativeLayout {

	public NewsfeedDialog(Activity activity, Newsfeed feed, boolean urgent) {
		super(activity);
		TextView text = new TextView(activity);
		text.setText("No news");
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p.addRule(CENTER_IN_PARENT);
		addView(text, p);
		setOnClickListener(v -> ((GameActivity) activity).NF_dismissBoard());
	}
}
