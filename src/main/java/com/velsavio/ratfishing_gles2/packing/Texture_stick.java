package com.velsavio.ratfishing_gles2.packing;

/**
 * Stick image names used by the maps, in the order of their regions in the stick texture.
 */
public class Texture_stick {
	public static final String[] NAMES = { "stick_s", "stick_m", "stick_l" };

	public static int getStickID(String image) {
		return java.util.Arrays.asList(NAMES).indexOf(image);
	}
}
