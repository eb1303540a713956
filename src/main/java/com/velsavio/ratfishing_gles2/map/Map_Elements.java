/*
 * Holds everything MapReader reads for one level: scalar settings, the background and score
 * records, and one list per object kind in file order. Every list starts empty and is never null,
 * so a map with no tag of a kind yields an empty list.
 */
package com.velsavio.ratfishing_gles2.map;

import java.util.ArrayList;

/**
 * One level as read from its map file. A background part that the map does not name stays null.
 */
public class Map_Elements {
	/**
	 * MapReader never sets these, so they stay 0 unless assigned after parsing.
	 */
	public int packNumber, levelNumber;
	/**
	 * From the map tag's cheese attribute, truncated to an int.
	 */
	public int CheeseCount;
	public int tutorial;
	public Background background = new Background();
	public Score score = new Score();

	public ArrayList<Map_Prohibited> list_prohibited = new ArrayList<Map_Prohibited>();
	public ArrayList<Map_Hole> list_hole = new ArrayList<Map_Hole>();
	public ArrayList<Map_Ground> list_ground = new ArrayList<Map_Ground>();
	public ArrayList<Map_Cut> list_cut = new ArrayList<Map_Cut>();
	public ArrayList<Map_Belt> list_belt = new ArrayList<Map_Belt>();
	public ArrayList<Map_Stick> list_stick = new ArrayList<Map_Stick>();
	public ArrayList<Map_Torch> list_torch = new ArrayList<Map_Torch>();
	public ArrayList<Map_Rock> list_rock = new ArrayList<Map_Rock>();
	public ArrayList<Map_Wave> list_wave = new ArrayList<Map_Wave>();
	public ArrayList<Map_Box> list_box = new ArrayList<Map_Box>();
	public ArrayList<Map_Trampolin> list_trampolin = new ArrayList<Map_Trampolin>();
	public ArrayList<Map_Mine> list_mine = new ArrayList<Map_Mine>();
	public ArrayList<Map_Hint> list_hint = new ArrayList<Map_Hint>();
	public ArrayList<Map_DisappearGround> list_disappear = new ArrayList<Map_DisappearGround>();

	public static class Background {
		public String ground, wall;
	}

	public static class Score {
		/**
		 * Filled from the score tag; each value is 0 when the tag or attribute is absent.
		 */
		public int Gold, Silver, Bronze, Cheese, Time;
	}
}
