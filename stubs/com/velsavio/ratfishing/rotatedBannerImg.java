// Stand-in for the rotated ad banner view: a plain grey 50 dp column, fetches and shows no ad.
package com.velsavio.ratfishing;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class rotatedBannerImg extends View {

	public boolean mBlockAutoRefresh;
	public boolean mAutorefreshEnabled;

	public rotatedBannerImg(Context context, int align) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
		setLayoutParams(new ViewGroup.LayoutParams((int) (50 * context.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setBlockAutoRefresh(boolean block) {
		mBlockAutoRefresh = block;
	}

	public void setAutorefreshEnabled(boolean enabled) {
		mAutorefreshEnabled = enabled;
	}
}
