package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.velsavio.ratfishing.GameActivity;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

/**
 * A conveyor belt: the invisible rectangle carries the body, mSprite is its picture with teeth
 * that run while the belt does and an arrow for its direction. Its fixture's user data is the
 * speed that the belt gives the bodies on it (0 while it is off).
 */
public class Belt {
	public GameActivity activity;
	public Rectangle sprite;
	public Sprite mSprite;
	public int mNumber;
	public String color, mName;
	public float speed;
	public Body body;
	public Switch mSwitch;
	public boolean isOn, isAnimation, isSound;
	public ArrayList<Sprite> mTeeth = new ArrayList<Sprite>();
	public ArrayList<Body> mOnBelt = new ArrayList<Body>();

	public Belt(GameActivity activity) {
		this.activity = activity;
	}

	public void draw_tooth() {
		for (float x = 0; x < mSprite.getWidth() - 10; x += 20)
			mTeeth.add(activity.addSprite(mSprite, x, -3, activity.mConveyorTextureRegionLibrary.get(13)));
	}

	public void draw_arrow() {
		Sprite arrow = activity.addSprite(mSprite, mSprite.getWidth() / 2 - 12, mSprite.getHeight() / 2 - 8,
				activity.mConveyorTextureRegionLibrary.get(14));
		arrow.setFlippedHorizontal(speed < 0);
	}

	/**
	 * The speed that a contact of this belt gets: the belt's along its surface, while it runs.
	 */
	public float getTangentSpeed(Contact contact) {
		Float value = (Float) body.getFixtureList().get(0).getUserData();
		return value == null ? 0 : contact.getFixtureA().getBody() == body ? -value : value;
	}

	public void setOn(boolean on) {
		isOn = isAnimation = on;
		body.getFixtureList().get(0).setUserData(on ? speed : 0f);
		for (Contact contact : activity.mPhysicsWorld.getWorld().getContactList())
			if (contact.getFixtureA().getBody() == body || contact.getFixtureB().getBody() == body)
				contact.setTangentSpeed(getTangentSpeed(contact));
		if (on)
			activity.mSoundHelper.playBeltStart();
		else
			activity.mSoundHelper.playBeltStop();
	}
}
