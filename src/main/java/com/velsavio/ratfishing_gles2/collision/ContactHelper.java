package com.velsavio.ratfishing_gles2.collision;

import com.badlogic.gdx.physics.box2d.Contact;
import com.velsavio.ratfishing.GameActivity;

/**
 * Routes the physics world's contacts to the game's rules, telling bodies apart by their user
 * data.
 */
public class ContactHelper {
	public GameActivity activity;

	public ContactHelper(GameActivity activity) {
		this.activity = activity;
	}

	public void isCollisionTmpCheeseBegin(Contact contact) {
	}

	public void isCollisionTmpCheeseEnd(Contact contact) {
	}

	public void isCollisionBottomWithOther(Contact contact) {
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

	public void collisionSoundHelper(Contact contact) {
	}

	public void isCollsionCheeseWithMouse(Contact contact) {
	}

	public void isCollisionTrampolin(Contact contact) {
	}
}
