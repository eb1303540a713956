package com.velsavio.ratfishing_gles2.packing;

/**
 * Belt image names used by the maps, in the order of their regions in the conveyor texture.
 */
public class Texture_conveyor {
	public static final String[] NAMES = { "belt_s", "belt_m", "belt_l" };

	public static int getConveyorID(String image) {
		return java.util.Arrays.asList(NAMES).indexOf(image);
	}
}
