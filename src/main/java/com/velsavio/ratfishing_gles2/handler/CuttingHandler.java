package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;

import org.andengine.engine.handler.IUpdateHandler;

public class CuttingHandler {
	public GameActivity activity;

	public CuttingHandler(GameActivity activity) {
		this.activity = activity;
	}

	public IUpdateHandler mCuttingAnimation = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};

	public void addCutting(float x1, float y1, float x2, float y2) {
	}
}
