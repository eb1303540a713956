package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;

import org.andengine.engine.handler.IUpdateHandler;

public class OpenFeintHandler {
	public GameActivity activity;

	public OpenFeintHandler(GameActivity activity) {
		this.activity = activity;
	}

	public int total_cheese;

	public void checkAchievement_always() {
	}

	public void checkAchievement_round_pre(org.andengine.entity.scene.Scene scene, int pack, int level) {
	}

	public void checkAchievement_round_during(GameActivity activity, org.andengine.entity.scene.Scene scene, int pack, int level) {
	}

	public void upload_total_time() {
	}
}
