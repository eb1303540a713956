/*
 * Opens levels by pack and level number, through the intro on the first play, directly, and
 * through the reset button, and checks the scene and objects each one builds. The static open and
 * waitForGame are the way every other test enters a level. A load runs in the background, so open
 * polls until a new game scene is the engine's scene and then closes any tutorial overlay.
 */
package com.velsavio.ratfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velsavio.ratfishing_gles2.object.Belt;

import org.andengine.opengl.texture.Texture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	GameActivity a = Play.start();

	/** Opens a level and closes its tutorial, if it has one. */
	static void open(GameActivity a, int pack, int level) {
		// The old scene is kept so the wait can tell the newly loaded scene from it.
		Object before = a.mGameScene;
		a.pre_load_gameScene(pack, level, GameActivity.LEVEL_TO_GAME, false);
		waitForGame(a, before);
		// Only a tutorial that is the game scene's child is closed; the null check keeps a level
		// with no tutorial from matching a null child scene.
		if (a.mGameScene.getChildScene() == a.mTutorialScene && a.mTutorialScene != null)
			Play.tap(a, a.mTutorial_back);
	}

	/** Waits until a game scene other than before is on screen. */
	static void waitForGame(GameActivity a, Object before) {
		// SCENE_NUMBER 6 is the game. With before null, any non-null game scene on screen ends the
		// wait.
		Play.until(() -> a.SCENE_NUMBER == 6 && a.mGameScene != before && a.getEngine().getScene() == a.mGameScene);
	}

	@Test
	public void firstPlayShowsTheIntroThenLevelOneOne() {
		// Opens pack 1's level picker; the tap hits level 1, whose first play shows the intro
		// (SCENE_NUMBER 7) before the tap that starts the game.
		a.load_Scene_conroller(4, 1, 0);
		Play.tap(a, 178, 138);
		assertEquals(7, a.SCENE_NUMBER);
		Play.idle(1);
		Play.tap(a, 400, 240);
		waitForGame(a, null);
		assertEquals(1, a.mMapElement.levelNumber);
		assertEquals(1, a.object_element.list_hole.size());
		assertEquals(2, a.object_element.list_ground.size());
		// The level records the global loaded-texture count after its load, which the level list
		// later uses to unload them.
		assertEquals(Texture.loaded_texture_count, a.object_element.texture_load);
		String screen = Play.describe(a);
		assertTrue(screen, screen.contains("button mGamePauseButton") && screen.contains("text \"1\""));
	}

	@Test
	public void levelsBuildTheirObjectsAndResetReloadsTheSameLevel() {
		open(a, 3, 1);
		Belt belt = a.object_element.list_belt.get(0);
		assertTrue(belt.isOn);
		assertEquals(3f, (Float) belt.body.getFixtureList().get(0).getUserData(), 0);
		assertNotNull(belt.mSwitch.body);

		open(a, 4, 1);
		assertEquals(1, a.object_element.list_wave.size());
		assertEquals(4, a.mMapElement.packNumber);

		open(a, 2, 5);
		assertEquals(1, a.object_element.list_mine.size());
		assertEquals(1, a.object_element.list_box.size());
		// two walls, the floor, two grounds, the mine and the box
		assertEquals(7, a.mPhysicsWorld.getBodyCount());

		Object before = a.mGameScene;
		// Reset loads a new scene for the same pack and level, so the wait uses the old scene as
		// before.
		Play.tap(a, a.mGameResetButton);
		waitForGame(a, before);
		assertNotSame(before, a.mGameScene);
		assertEquals(5, a.mMapElement.levelNumber);
		assertSame(a.mPreElement.packNumber, a.mMapElement.packNumber);
	}

	@Test
	public void everyMapBuildsItsLevel() {
		for (int pack = 1; pack <= 4; pack++)
			for (int level = 1; level <= 36; level++) {
				// load_gameScene builds the level at once, without the background step, so each of
				// the 144 maps is checked right after loading.
				a.load_gameScene(pack, level, GameActivity.LEVEL_TO_GAME, false);
				String at = pack + "-" + level;
				assertEquals(at, level, a.mMapElement.levelNumber);
				assertTrue(at, a.object_element.list_hole.size() > 0);
				// No map may show more hints than it gives cheeses.
				assertTrue(at, a.object_element.list_hint.size() <= a.object_element.mCheeseCount);
			}
	}
}
