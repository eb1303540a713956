/*
 * Only keeps a reference to the game activity and has no behaviour of its own.
 */
package com.velsavio.ratfishing_gles2.animation;

import com.velsavio.ratfishing.GameActivity;

public class AnimationHelper {
	public GameActivity activity;

	public AnimationHelper(GameActivity activity) {
		this.activity = activity;
	}
}
