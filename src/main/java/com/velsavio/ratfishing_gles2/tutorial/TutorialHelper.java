package com.velsavio.ratfishing_gles2.tutorial;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.map.Map_Elements;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.menu.MenuScene;

/**
 * Shows a level's tutorial over the game scene when its map asks for one (tutorial N shows
 * picture N of the tutorial pack); its close button takes it away.
 */
public class TutorialHelper {
	public GameActivity activity;

	public TutorialHelper(GameActivity activity) {
		this.activity = activity;
	}

	public void addTutorial(Map_Elements map) {
		if (map.tutorial == 0)
			return;
		GameActivity a = activity;
		a.mTutorialScene = new MenuScene(a.mCamera);
		Rectangle shade = new Rectangle(0, 0, GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT, a.getVertexBufferObjectManager());
		shade.setColor(0, 0, 0, 0.6f);
		a.mTutorialScene.attachChild(shade);
		a.addSprite(a.mTutorialScene, 140, 60, a.mTutorialTextureRegionLibrary_common.get(map.tutorial + 1));
		a.mTutorial_back = a.addButton(a.mTutorialScene, 355, 380, a.mTutorial_close_TextureRegion);
		a.mTutorialScene.setBackgroundEnabled(false);
		a.mGameScene.setChildScene(a.mTutorialScene, false, true, true);
	}
}
