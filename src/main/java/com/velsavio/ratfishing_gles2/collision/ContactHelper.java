package com.velsavio.ratfishing_gles2.collision;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.handler.MouseHandler;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mouse;

/**
 * Routes the physics world's contacts to the game's rules, telling bodies apart by their user
 * data.
 */
public class ContactHelper {
	public GameActivity activity;

	public ContactHelper(GameActivity activity) {
		this.activity = activity;
	}

	/**
	 * The body of the contact whose user data is data, or null.
	 */
	public static Body body(Contact contact, String data) {
		Body a = contact.getFixtureA().getBody(), b = contact.getFixtureB().getBody();
		return data.equals(a.getUserData()) ? a : data.equals(b.getUserData()) ? b : null;
	}

	public static Body other(Contact contact, Body body) {
		Body a = contact.getFixtureA().getBody();
		return a == body ? contact.getFixtureB().getBody() : a;
	}

	public Mouse mouse(Body body) {
		Hole hole = body == null ? null : activity.findHole(body);
		return hole == null ? null : hole.mMouse;
	}

	/**
	 * What the preview cheese overlaps is kept in mBeginEndObject; a cheese can't go there.
	 */
	public void isCollisionTmpCheeseBegin(Contact contact) {
		Body cheese = body(contact, "tmpCheese");
		if (cheese != null)
			activity.mBeginEndObject.add(other(contact, cheese));
	}

	public void isCollisionTmpCheeseEnd(Contact contact) {
		Body cheese = body(contact, "tmpCheese");
		if (cheese != null)
			activity.mBeginEndObject.remove(other(contact, cheese));
	}

	/**
	 * The floor below the screen: a mouse that reaches it is taken out, a cheese is gone.
	 */
	public void isCollisionBottomWithOther(Contact contact) {
		Body floor = body(contact, "bottom_body");
		if (floor == null)
			return;
		Body body = other(contact, floor);
		Mouse mouse = mouse(body);
		if (mouse != null)
			activity.mMouseHandler.fallOff(mouse);
		Cheese cheese = activity.findCheese(body);
		if (cheese != null)
			cheese.isRemoved = true;
	}

	public void isCollisionMineWithOther(Contact contact) {
	}

	public void isCollisionRockWithOther(Contact contact) {
	}

	public void isCollisionBeginSwitch(Contact contact) {
	}

	public void isCollisionEndSwitch(Contact contact) {
	}

	public void isCollisionBeltWithOther_Begin(Contact contact) {
	}

	public void isCollisionBeltWithOther_End(Contact contact) {
	}

	public void isCollisionBeginWithBoxOrBeltOrStick(Contact contact) {
	}

	public void isCollisionEndWithBoxOrBeltOrStick(Contact contact) {
	}

	public void isCollisionDisappearWithRat(Contact contact) {
	}

	/**
	 * Impact sounds, louder with the speed at which the two bodies meet.
	 */
	public void collisionSoundHelper(Contact contact) {
		Body a = contact.getFixtureA().getBody(), b = contact.getFixtureB().getBody();
		float power = a.getLinearVelocity().cpy().sub(b.getLinearVelocity()).len();
		if (power < 1 || contact.getFixtureA().isSensor() || contact.getFixtureB().isSensor())
			return;
		for (Body body : new Body[] { a, b }) {
			Object data = body.getUserData();
			if ("rock".equals(data))
				activity.mSoundHelper.playStoneImpact(power);
			else if ("cheese".equals(data))
				activity.mSoundHelper.playcheeseImpact(power);
			else if ("mouse".equals(data))
				activity.mSoundHelper.playRatFall(power);
			else if ("box".equals(data))
				activity.mSoundHelper.playBoxImpact(power);
			else if ("stick".equals(data))
				activity.mSoundHelper.playWoodImpact(power);
		}
	}

	/**
	 * A seeking mouse that touches a cheese eats it; mice and cheese don't push each other.
	 */
	public void isCollsionCheeseWithMouse(Contact contact) {
		Mouse mouse = mouse(body(contact, "mouse"));
		Cheese cheese = activity.findCheese(body(contact, "cheese"));
		if (mouse == null || cheese == null)
			return;
		contact.setEnabled(false);
		if (mouse.state == Mouse.SEEK && !cheese.isEaten) {
			mouse.state = Mouse.EAT;
			mouse.time = MouseHandler.EAT_TIME;
			mouse.target = cheese;
			cheese.isEaten = true;
			activity.mSoundHelper.playFindCheese();
			activity.mSoundHelper.playRatEating();
		}
	}

	public void isCollisionTrampolin(Contact contact) {
	}
}
