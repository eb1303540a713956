package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;

import org.andengine.engine.handler.IUpdateHandler;

public class MineHandler {
	public GameActivity activity;

	public MineHandler(GameActivity activity) {
		this.activity = activity;
	}

	public IUpdateHandler mineAnimationHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};
}
