package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;

import org.andengine.engine.handler.IUpdateHandler;

public class ConveyorHandler {
	public GameActivity activity;

	public ConveyorHandler(GameActivity activity) {
		this.activity = activity;
	}

	public IUpdateHandler switchHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};

	public IUpdateHandler mAwakeOtherObjectHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};

	public IUpdateHandler mBeltSoundHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};
}
