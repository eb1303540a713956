/*
 * Opens the levels that hold each kind of map object and drives them by touch and by the game
 * clock, checking the object's state, its sound play count and, where a mouse dies, that the level
 * clears. Cheese positions are worked out from the object's own coordinates, relative to the first
 * hole, so the tests follow the layout in the maps. Sounds are compared with their count before
 * the action because other steps may already have played them.
 */
package com.velsavio.ratfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.velsavio.ratfishing_gles2.object.Belt;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.Cut;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mouse;
import com.velsavio.ratfishing_gles2.object.Stick;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelObjectsTest {
	GameActivity a = Play.start();

	Hole hole() {
		// Every level used here has at least one hole; the first one is the mouse's.
		return a.object_element.list_hole.get(0);
	}

	/** Drops a cheese on the mouse's ground, dx from the middle of its hole. */
	void dropBesideHole(float dx) {
		// The + 35 makes dx an offset from the hole's middle, and the 10 px above its top puts the
		// cheese on the ground beside the hole.
		GameplayTest.drop(a, hole().sprite.getX() + 35 + dx, hole().sprite.getY() - 10);
	}

	/** Drops a cheese centred over an entity, dy above its top. */
	void dropOver(IEntity e, float width, float dy) {
		GameplayTest.drop(a, e.getX() + width / 2, e.getY() - dy);
	}

	@Test
	public void aCutStickFalls() {
		LevelTest.open(a, 1, 2);
		Stick stick = a.object_element.list_Stick.get(0);
		Cut cut = a.object_element.list_cut.get(0);
		// The stroke runs 8 px below the stick's top, from 2 px inside the cut area's left edge to
		// 2 px inside its right, moving in 10 px steps, so one continuous stroke crosses the whole
		// area.
		float y = stick.rectangle.getY() + 8;
		int slashes = a.mSoundHelper.mRat_Cutting[0].getPlayCount();
		Play.touch(a, MotionEvent.ACTION_DOWN, cut.x_cor + 2, y);
		for (float x = cut.x_cor + 5; x < cut.x_cor + cut.width; x += 10)
			Play.touch(a, MotionEvent.ACTION_MOVE, x, y);
		Play.touch(a, MotionEvent.ACTION_UP, cut.x_cor + cut.width - 2, y);
		assertTrue(stick.isCut);
		// The cutting sound plays once for the whole stroke, not once for each move.
		assertEquals(slashes + 1, a.mSoundHelper.mRat_Cutting[0].getPlayCount());
		assertTrue(a.object_element.list_cheese.isEmpty());
		// The cut stick is removed only after it falls, so the test polls for the empty list.
		Play.until(() -> a.object_element.list_Stick.isEmpty());
	}

	@Test
	public void aRockRollsDownAndBlocksTheHoleItCrosses() {
		LevelTest.open(a, 1, 3);
		// The rock starts rolling without any input and blocks the hole while it crosses it; the
		// hole opens again and the rolling sound stops once the rock is gone.
		Play.until(() -> hole().isBlocked);
		assertTrue(a.mSoundHelper.mRockRolling.isPlaying());
		Play.until(() -> a.object_element.list_rock.isEmpty());
		assertTrue(!hole().isBlocked && !a.mSoundHelper.mRockRolling.isPlaying());
	}

	@Test
	public void aTorchBurnsTheMouseThatWalksIntoIt() {
		LevelTest.open(a, 1, 4);
		// The torch grip's offset from the hole's middle. The cheese goes 100 px beyond it on the
		// same side: a grip at +150 gives a drop at +250, a grip at -150 a drop at -250.
		float torch = a.object_element.list_Torch.get(0).grip.getX() - hole().sprite.getX() - 35;
		dropBesideHole(torch + Math.signum(torch) * 100);
		Play.until(() -> hole().mMouse != null && hole().mMouse.state == Mouse.DYING);
		// A burned mouse is tinted with a red channel below 0.5.
		assertTrue(hole().mMouse.sprite.getRed() < 0.5f);
		GameplayTest.waitForOverlay(a);
		assertTrue(a.mGameHandler.isCleared());
	}

	@Test
	public void aMineExplodesUnderTheMouse() {
		LevelTest.open(a, 2, 3);
		// The mine's left edge as an offset from the hole's middle; the cheese lands 90 px to the
		// left of it.
		float mine = a.object_element.list_mine.get(0).sprite.getX() - hole().sprite.getX() - 35;
		int blasts = a.mSoundHelper.mMineExploding.getPlayCount();
		dropBesideHole(mine - 90);
		Play.until(() -> a.object_element.list_mine.isEmpty());
		assertEquals(blasts + 1, a.mSoundHelper.mMineExploding.getPlayCount());
		GameplayTest.waitForOverlay(a);
		assertTrue(a.mGameHandler.isCleared());
	}

	@Test
	public void aTrampolineBouncesACheese() {
		LevelTest.open(a, 2, 2);
		int bounces = a.mSoundHelper.mBounce[0].getPlayCount() + a.mSoundHelper.mBounce[1].getPlayCount();
		// Aims the cheese at the middle of a trampoline 100 px wide, 120 px above its top.
		dropOver(a.object_element.list_trampolin.get(0).rectangle, 100, 120);
		Cheese cheese = a.object_element.list_cheese.get(0);
		// Scene y grows downward, so a negative y velocity means the cheese is moving back up.
		Play.until(() -> cheese.body.getLinearVelocity().y < -1);
		// The trampoline shows tile 1 after the bounce, and exactly one of the two bounce sounds
		// played once.
		assertEquals(1, a.object_element.list_trampolin.get(0).mSprite.getCurrentTileIndex());
		assertEquals(bounces + 1, a.mSoundHelper.mBounce[0].getPlayCount() + a.mSoundHelper.mBounce[1].getPlayCount());
	}

	@Test
	public void aMouseThatFallsIntoWaterSplashesAndDrowns() {
		LevelTest.open(a, 4, 1);
		int splashes = a.mSoundHelper.mSplashSmall.getPlayCount();
		// Each hole has its own falling sound, picked by holeNumber.
		Sound falling = a.mSoundHelper.mRat_Falling[hole().holeNumber];
		int falls = falling.getPlayCount();
		GameplayTest.dropAtHints(a);
		Play.until(falling::isPlaying);
		Play.until(() -> hole().mMouse != null && hole().mMouse.state == Mouse.DYING);
		// The mouse's sprite y plus 18 must lie below the wave's top when the mouse dies.
		assertTrue(hole().mMouse.sprite.getY() + 18 > a.object_element.list_wave.get(0).sprite.getY());
		assertEquals(splashes + 1, a.mSoundHelper.mSplashSmall.getPlayCount());
		assertEquals(falls + 1, falling.getPlayCount());
		// The falling sound played once and has stopped by the time the mouse drowns.
		assertFalse(falling.isPlaying());
	}

	@Test
	public void aSwitchStartsAndStopsItsBeltsWhichCarryABody() {
		// In level 3-28 the belt starts off; a cheese is first laid on it so its movement can be
		// measured.
		LevelTest.open(a, 3, 28);
		Belt belt = a.object_element.list_belt.get(0);
		dropOver(belt.sprite, belt.sprite.getWidth(), 40);
		Cheese onBelt = a.object_element.list_cheese.get(0);
		// Two seconds let the cheese settle on the belt before its x is read.
		Play.idle(2);
		float x = onBelt.sprite.getX();
		// A second cheese dropped on the switch turns the belt on, and the switch shows tile 1.
		dropOver(belt.mSwitch.sprite, 40, 40);
		Play.until(() -> belt.isOn);
		assertEquals(1, belt.mSwitch.sprite.getCurrentTileIndex());
		Play.idle(0.5f);
		// Multiplying by the sign of the belt's speed lets the check pass for a belt that runs
		// either way, as long as the cheese moved more than 20 px with it.
		assertTrue((onBelt.sprite.getX() - x) * Math.signum(belt.speed) > 20);

		// Level 3-1's belt starts on with fixture user data 3 (see LevelTest); pressing its switch
		// stops it and sets that value to 0.
		LevelTest.open(a, 3, 1);
		Belt running = a.object_element.list_belt.get(0);
		dropOver(running.mSwitch.sprite, 40, 40);
		Play.until(() -> !running.isOn);
		assertEquals(0f, (Float) running.body.getFixtureList().get(0).getUserData(), 0);
	}

	@Test
	public void aMousePushesABoxThatSlides() {
		LevelTest.open(a, 2, 1);
		float box = a.object_element.list_box.get(0).rectangle.getX();
		// Converts the drop point, 40 px left of the box's left edge, into an offset from the
		// hole's middle.
		dropBesideHole(box - 40 - hole().sprite.getX() - 35);
		int slides = a.mSoundHelper.mBoxSlide[0].getPlayCount();
		Play.until(() -> a.object_element.list_box.get(0).isSliding);
		assertEquals(slides + 1, a.mSoundHelper.mBoxSlide[0].getPlayCount());
		// The box slides to the left of where it started, with one slide sound.
		assertTrue(a.object_element.list_box.get(0).rectangle.getX() < box);
	}

	@Test
	public void meltingGroundBreaksAfterItsTime() {
		LevelTest.open(a, 3, 2);
		GameplayTest.dropAtHints(a);
		Play.until(() -> a.object_element.list_disapper.get(0).isStarted);
		// The melting ground is still there half a second after it starts, and breaks only later.
		Play.idle(0.5f);
		assertEquals(1, a.object_element.list_disapper.size());
		Play.until(() -> a.object_element.list_disapper.isEmpty());
		// This is an exact count, not a difference, because the activity is new for each test and
		// has not played the sound before.
		assertEquals(1, a.mSoundHelper.mIceBreak.getPlayCount());
		GameplayTest.waitForOverlay(a);
		assertTrue(a.mGameHandler.isCleared());
	}
}
