/*
 * Each frame finds the mines flagged as exploding and blows each one up. The mine leaves the
 * physics world and list_mine, a blast sprite grows and fades, and everything whose centre lies
 * within RADIUS of the mine's centre is taken out. Mice are killed through MouseHandler, and
 * cheese and trampolines are only flagged isRemoved for other handlers to clear. Rocks, boxes and
 * sticks are removed at once. The blast centre is kept in mX and mY for near() to read.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Box;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mine;
import com.velsavio.ratfishing_gles2.object.Rock;
import com.velsavio.ratfishing_gles2.object.Stick;
import com.velsavio.ratfishing_gles2.object.Trampolin;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;

/**
 * A mine that went off blows up what is within RADIUS of it: mice are taken out, cheese, rocks,
 * boxes, sticks and trampolines are gone.
 */
public class MineHandler {
	/**
	 * Distance in scene pixels, measured centre to centre.
	 */
	public static final float RADIUS = 100;
	public GameActivity activity;
	/**
	 * Centre of the mine being exploded; set at the start of explode() and read by near(), so
	 * near() only means something during explode().
	 */
	private float mX, mY;

	public MineHandler(GameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Straight-line distance from the shape's centre to the blast centre, with a strict bound. A
	 * shape centred 60 right and 80 below the mine is exactly 100 away, so it survives.
	 */
	private boolean near(IAreaShape shape) {
		return Math.hypot(MouseHandler.centerX(shape) - mX, MouseHandler.centerY(shape) - mY) < RADIUS;
	}

	public IUpdateHandler mineAnimationHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// Iterates a copy because explode() removes the mine from list_mine.
			for (Mine mine : new ArrayList<Mine>(activity.object_element.list_mine))
				if (mine.isExploding)
					explode(mine);
		}
	};

	public void explode(Mine mine) {
		mX = MouseHandler.centerX(mine.sprite);
		mY = MouseHandler.centerY(mine.sprite);
		activity.mSoundHelper.playMineExploding();
		activity.mGameHandler.removeObject(mine.sprite, mine.body);
		activity.object_element.list_mine.remove(mine);
		// The blast sprite is placed 60 px up and left of the centre, then scales from 0.5 to 1.5
		// while fading to transparent, both over 0.5 s.
		Sprite blast = activity.addSprite(activity.mGameScene, mX - 60, mY - 60, activity.mGameObjectTextureRegionLibrary.get(7));
		blast.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.5f, 1.5f), new AlphaModifier(0.5f, 1, 0)));
		// Only a live mouse that is out of its hole is hit; kill() also checks isAlive.
		for (Hole hole : activity.object_element.list_hole)
			if (hole.mMouse != null && hole.mMouse.isAlive() && near(hole.mMouse.sprite))
				activity.mMouseHandler.kill(hole.mMouse);
		// The |= keeps a flag that is already set; the cheese itself is not removed here.
		for (Cheese cheese : activity.object_element.list_cheese)
			cheese.isRemoved |= near(cheese.sprite);
		for (Trampolin trampolin : activity.object_element.list_trampolin)
			trampolin.isRemoved |= near(trampolin.rectangle);
		// Copies are iterated for rocks, boxes and sticks because each match is removed from its
		// list inside the loop.
		for (Rock rock : new ArrayList<Rock>(activity.object_element.list_rock))
			if (near(rock.rectangle)) {
				activity.mGameHandler.removeObject(rock.rectangle, rock.body);
				activity.object_element.list_rock.remove(rock);
			}
		for (Box box : new ArrayList<Box>(activity.object_element.list_box))
			if (near(box.rectangle)) {
				// Stops the slide sound tied to this box's number before the box leaves.
				activity.mSoundHelper.stopBoxSlide(box.mNum);
				activity.mGameHandler.removeObject(box.rectangle, box.body);
				activity.object_element.list_box.remove(box);
			}
		for (Stick stick : new ArrayList<Stick>(activity.object_element.list_Stick))
			if (near(stick.rectangle)) {
				activity.mGameHandler.removeObject(stick.rectangle, stick.body);
				activity.object_element.list_Stick.remove(stick);
			}
	}
}
