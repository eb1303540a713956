package com.velsavio.ratfishing_gles2.packing;

/**
 * Ground names used by pack 4 maps, in the order of their regions in the pack's ground texture.
 * An unknown name gives -1, which has no region.
 */
public class Texture_ground_4 {
	public static final String[] NAMES = { "ground_s", "ground_m", "ground_l", "ground_v" };

	public static int getGroundID(String name) {
		return java.util.Arrays.asList(NAMES).indexOf(name);
	}
}
