package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;

import org.andengine.engine.handler.IUpdateHandler;

public class BoxHandler {
	public GameActivity activity;

	public BoxHandler(GameActivity activity) {
		this.activity = activity;
	}

	public IUpdateHandler mBoxSoundHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};

	public IUpdateHandler mBoxRemoveHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};
}
