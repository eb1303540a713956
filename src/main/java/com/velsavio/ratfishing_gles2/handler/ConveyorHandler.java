/*
 * Three per-frame handlers work over the belts. switchHandler handles the toggle flags that
 * contact code sets: it flips every belt of the same colour, then updates the switch sprites and
 * scrolls the teeth of animated belts. The other two keep the bodies on running belts awake and
 * keep each belt's running sound in step with isOn.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.badlogic.gdx.physics.box2d.Body;
import com.velsavio.ratfishing_gles2.object.Belt;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;

/**
 * The belts: a switch that a body came onto switches every belt of its colour; running belts
 * keep the bodies on them awake, move their teeth and sound.
 */
public class ConveyorHandler {
	public GameActivity activity;

	public ConveyorHandler(GameActivity activity) {
		this.activity = activity;
	}

	public IUpdateHandler switchHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Belt belt : activity.object_element.list_belt)
				if (belt.mSwitch.toggle) {
					// The flag is cleared before the flip, so one press flips the group only once.
					belt.mSwitch.toggle = false;
					for (Belt other : activity.object_element.list_belt)
						if (other.color.equals(belt.color))
							other.setOn(!other.isOn);
				}
			for (Belt belt : activity.object_element.list_belt) {
				belt.mSwitch.sprite.setCurrentTileIndex(belt.isOn ? 1 : 0);
				if (belt.isAnimation)
					for (Sprite tooth : belt.mTeeth)
						tooth.setPosition((tooth.getX() + belt.speed * 32 * pSecondsElapsed + belt.mSprite.getWidth())
								% belt.mSprite.getWidth(), tooth.getY());
			}
		}
	};

	public IUpdateHandler mAwakeOtherObjectHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Belt belt : activity.object_element.list_belt)
				if (belt.isOn)
					for (Body body : belt.mOnBelt)
						body.setAwake(true);
		}
	};

	public IUpdateHandler mBeltSoundHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Belt belt : activity.object_element.list_belt)
				if (belt.isOn != belt.isSound) {
					belt.isSound = belt.isOn;
					if (belt.isOn)
						activity.mSoundHelper.playBeltRunning(belt.mNumber);
					else
						activity.mSoundHelper.stopBeltRunning(belt.mNumber);
				}
		}
	};
}
