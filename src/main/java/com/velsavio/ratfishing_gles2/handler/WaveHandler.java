package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;

import org.andengine.engine.handler.IUpdateHandler;

public class WaveHandler {
	public GameActivity activity;

	public WaveHandler(GameActivity activity) {
		this.activity = activity;
	}

	public IUpdateHandler waveTimerHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};
}
