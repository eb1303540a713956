/*
 * addCutting is given one stroke segment at a time. It drops a trail sprite at the segment's end,
 * cuts the uncut sticks the segment crosses and kills the living mice it crosses. A stick is cut
 * by making all its fixtures sensors, so it stops colliding and falls. mCuttingAnimation fades the
 * trail sprites each frame and detaches them when they are invisible.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Stick;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;

/**
 * The finger's cut: a stroke in a cut zone cuts the sticks it crosses, which then fall through
 * everything, and slashes the mice it crosses. Its trail fades in half a second.
 */
public class CuttingHandler {
	public GameActivity activity;
	public ArrayList<Sprite> mTrail = new ArrayList<Sprite>();

	public CuttingHandler(GameActivity activity) {
		this.activity = activity;
	}

	public static boolean crosses(IAreaShape shape, float x1, float y1, float x2, float y2) {
		// The check samples 11 points along the segment, both ends included, and tests whether
		// each lies strictly inside the shape's box; for (0,0)-(100,0) the points are 10 px apart,
		// so a shape thinner than that can fall between two samples.
		for (int i = 0; i <= 10; i++) {
			float x = x1 + (x2 - x1) * i / 10, y = y1 + (y2 - y1) * i / 10;
			if (x > shape.getX() && x < shape.getX() + shape.getWidth() && y > shape.getY() && y < shape.getY() + shape.getHeight())
				return true;
		}
		return false;
	}

	public void addCutting(float x1, float y1, float x2, float y2) {
		mTrail.add(activity.addSprite(activity.mGameScene, x2 - 5, y2 - 5, activity.mCuttingTexturRegionLibrary.get(1)));
		for (Stick stick : activity.object_element.list_Stick)
			if (!stick.isCut && crosses(stick.rectangle, x1, y1, x2, y2)) {
				stick.isCut = true;
				for (Fixture fixture : stick.body.getFixtureList())
					fixture.setSensor(true);
				// The body is woken so a stick that is resting starts to fall.
				stick.body.setAwake(true);
				activity.mSoundHelper.playRatCutting();
			}
		for (Hole hole : activity.object_element.list_hole)
			if (hole.mMouse != null && hole.mMouse.isAlive() && crosses(hole.mMouse.sprite, x1, y1, x2, y2)) {
				activity.mSoundHelper.playRatCutting();
				activity.mMouseHandler.kill(hole.mMouse);
			}
	}

	public IUpdateHandler mCuttingAnimation = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// The loop runs over a copy because faded sprites are removed from mTrail inside it.
			for (Sprite trail : new ArrayList<Sprite>(mTrail)) {
				// Alpha drops by 2 a second, so a sprite at alpha 1 is gone after 0.5 s.
				trail.setAlpha(trail.getAlpha() - pSecondsElapsed * 2);
				if (trail.getAlpha() <= 0) {
					trail.detachSelf();
					mTrail.remove(trail);
				}
			}
		}
	};
}
