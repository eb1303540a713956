package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;

import org.andengine.engine.handler.IUpdateHandler;

public class DisappearGroundHandler {
	public GameActivity activity;

	public DisappearGroundHandler(GameActivity activity) {
		this.activity = activity;
	}

	public IUpdateHandler mDisappearGroundHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};
}
