package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;

import org.andengine.engine.handler.IUpdateHandler;

public class StickHandler {
	public GameActivity activity;

	public StickHandler(GameActivity activity) {
		this.activity = activity;
	}

	public IUpdateHandler stickRemoveHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};
}
