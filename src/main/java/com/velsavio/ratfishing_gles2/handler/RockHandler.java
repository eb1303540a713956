package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;

import org.andengine.engine.handler.IUpdateHandler;

public class RockHandler {
	public GameActivity activity;

	public RockHandler(GameActivity activity) {
		this.activity = activity;
	}

	public IUpdateHandler rockRemoveHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};

	public IUpdateHandler rockSoundHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};
}
