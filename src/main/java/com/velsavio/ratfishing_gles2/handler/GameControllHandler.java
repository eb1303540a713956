package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;

import org.andengine.engine.handler.IUpdateHandler;

public class GameControllHandler {
	public GameActivity activity;

	public GameControllHandler(GameActivity activity) {
		this.activity = activity;
	}

	public IUpdateHandler game_clear_hint = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};

	public IUpdateHandler game_win_handler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};

	public IUpdateHandler game_lose_handler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};

	public IUpdateHandler mScoreChangeTimer = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};

	public static final int REMAIN_CHEESE_PLUS = 500;
}
