// Stand-in for AndEngine's TextureOptions: named constants only.
package org.andengine.opengl.texture;

public class TextureOptions {
	/**
	 * These constants carry no filter or wrap settings, unlike AndEngine's.
	 */
	public static final TextureOptions DEFAULT = new TextureOptions(), BILINEAR = new TextureOptions(),
			BILINEAR_PREMULTIPLYALPHA = new TextureOptions(), NEAREST = new TextureOptions(),
			NEAREST_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {}
}
