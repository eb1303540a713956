package com.velsavio.ratfishing_gles2.collision;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.handler.MouseHandler;
import com.velsavio.ratfishing_gles2.object.Belt;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mouse;
import com.velsavio.ratfishing_gles2.object.Trampolin;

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

	/**
	 * A mine goes off when a mouse or a moving body touches it.
	 */
	public void isCollisionMineWithOther(Contact contact) {
		Body mine = body(contact, "mine");
		if (mine == null)
			return;
		Body body = other(contact, mine);
		if (body.getType() == BodyType.DynamicBody && ("mouse".equals(body.getUserData()) || body.getLinearVelocity().len() > 1))
			activity.findMine(mine).isExploding = true;
	}

	/**
	 * A rolling or falling rock crushes the mouse it hits.
	 */
	public void isCollisionRockWithOther(Contact contact) {
		Body rock = body(contact, "rock");
		Mouse mouse = rock == null ? null : mouse(other(contact, rock));
		if (mouse != null && rock.getLinearVelocity().len() > 1.5f)
			activity.mMouseHandler.kill(mouse);
	}

	/**
	 * A body that comes onto a switch (none on it before) switches the belts of its colour.
	 */
	public void isCollisionBeginSwitch(Contact contact) {
		Body body = body(contact, "switch");
		if (body != null && other(contact, body).getType() == BodyType.DynamicBody
				&& activity.findBelt_by_switch(body).mSwitch.count++ == 0)
			activity.findBelt_by_switch(body).mSwitch.toggle = true;
	}

	public void isCollisionEndSwitch(Contact contact) {
		Body body = body(contact, "switch");
		if (body != null && other(contact, body).getType() == BodyType.DynamicBody)
			activity.findBelt_by_switch(body).mSwitch.count--;
	}

	/**
	 * A body on a belt moves with the belt's surface.
	 */
	public void isCollisionBeltWithOther_Begin(Contact contact) {
		Belt belt = activity.findBelt_by_belt(body(contact, "belt"));
		if (belt != null) {
			contact.setTangentSpeed(belt.getTangentSpeed(contact));
			belt.mOnBelt.add(other(contact, belt.body));
		}
	}

	public void isCollisionBeltWithOther_End(Contact contact) {
		Belt belt = activity.findBelt_by_belt(body(contact, "belt"));
		if (belt != null)
			belt.mOnBelt.remove(other(contact, belt.body));
	}

	/**
	 * A mouse that lands on a box, a belt or a stick stands on it.
	 */
	public void isCollisionBeginWithBoxOrBeltOrStick(Contact contact) {
		Mouse mouse = mouse(body(contact, "mouse"));
		if (mouse == null)
			return;
		Body body = other(contact, mouse.body);
		if (("box".equals(body.getUserData()) || "belt".equals(body.getUserData()) || "stick".equals(body.getUserData()))
				&& mouse.body.getPosition().y < body.getPosition().y
				&& Math.abs(contact.getWorldManifold().getNormal().y) > 0.7f)
			mouse.standOn = body;
	}

	public void isCollisionEndWithBoxOrBeltOrStick(Contact contact) {
		Mouse mouse = mouse(body(contact, "mouse"));
		if (mouse != null && mouse.standOn == other(contact, mouse.body))
			mouse.standOn = null;
	}

	/**
	 * Melting ground starts to melt once a mouse is on it.
	 */
	public void isCollisionDisappearWithRat(Contact contact) {
		Body ground = body(contact, "disappear");
		if (ground != null && "mouse".equals(other(contact, ground).getUserData()))
			activity.findDisappearGround(ground).isStarted = true;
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

	/**
	 * A body that hits a trampoline bounces off it (its elasticity); the trampoline gives and
	 * sounds, louder the faster the body.
	 */
	public void isCollisionTrampolin(Contact contact) {
		Body body = body(contact, "trampolin");
		if (body == null)
			return;
		Trampolin trampolin = activity.findTrampolin(body);
		float power = other(contact, body).getLinearVelocity().len();
		if (trampolin.time <= 0 && power > 1) {
			trampolin.time = 0.3f;
			trampolin.mSprite.setCurrentTileIndex(1);
			activity.mSoundHelper.playTrampoin(power);
		}
	}
}
