package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;

import org.andengine.engine.handler.IUpdateHandler;

public class Skip_Solution_Handler {
	public GameActivity activity;

	public Skip_Solution_Handler(GameActivity activity) {
		this.activity = activity;
	}

	public IUpdateHandler mSolutionHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
		}

		@Override
		public void reset() {
		}
	};

	public void solution(int pack, int level) {
	}

	public void skip(int pack, int level) {
	}

	public void setSkip(int pack, int level) {
	}

	public void setSolution(int pack, int level) {
	}
}
