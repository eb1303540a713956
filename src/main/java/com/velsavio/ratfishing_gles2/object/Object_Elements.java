/*
 * Holds the level's objects in one list per kind, plus the background sprites, a Score record and
 * the round's time and score counters. Every list, the background and the score record are created
 * with the instance, so they start empty rather than null. They are filled as the level is built
 * from its Map_Elements.
 */
package com.velsavio.ratfishing_gles2.object;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;

/**
 * The objects of the level on screen, built from its Map_Elements, and the round's counters.
 */
public class Object_Elements {
	public int mCheeseCount;
	public int texture_load;
	public Background background = new Background();
	public Score score = new Score();

	// GameTime and FirstTime are in hundredths of a second; PauseTime is engine seconds.
	public long GameTime;
	public int FirstTime;
	public float PauseTime;
	/**
	 * These int fields are the round's running values; they are distinct from the nested Score
	 * class and from the score field that holds one.
	 */
	public int Score, TimeScore;

	public ArrayList<Prohibited> list_prohibited = new ArrayList<Prohibited>();
	public ArrayList<Hole> list_hole = new ArrayList<Hole>();
	public ArrayList<Ground> list_ground = new ArrayList<Ground>();
	public ArrayList<Cut> list_cut = new ArrayList<Cut>();
	public ArrayList<Belt> list_belt = new ArrayList<Belt>();
	public ArrayList<Stick> list_Stick = new ArrayList<Stick>();
	public ArrayList<Torch> list_Torch = new ArrayList<Torch>();
	public ArrayList<Rock> list_rock = new ArrayList<Rock>();
	public ArrayList<Wave> list_wave = new ArrayList<Wave>();
	public ArrayList<Box> list_box = new ArrayList<Box>();
	public ArrayList<Trampolin> list_trampolin = new ArrayList<Trampolin>();
	public ArrayList<Mine> list_mine = new ArrayList<Mine>();
	public ArrayList<Hint> list_hint = new ArrayList<Hint>();
	public ArrayList<DisappearGround> list_disapper = new ArrayList<DisappearGround>();
	public ArrayList<Cheese> list_cheese = new ArrayList<Cheese>();

	/**
	 * Holds the background's ground and wall sprites for the level.
	 */
	public static class Background {
		public Sprite ground, wall;
	}

	/**
	 * Per-level values named Gold, Silver, Bronze, Cheese and Time, reached through the score
	 * field and kept apart from the running Score and TimeScore ints.
	 */
	public static class Score {
		public int Gold, Silver, Bronze, Cheese, Time;
	}
}
