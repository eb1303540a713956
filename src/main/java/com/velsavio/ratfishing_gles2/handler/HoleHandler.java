package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;

import org.andengine.engine.handler.IUpdateHandler;

public class HoleHandler {
	public GameActivity activity;

	public HoleHandler(GameActivity activity) {
		this.activity = activity;
	}

	public IUpdateHandler mHoleWithRock = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};
}
