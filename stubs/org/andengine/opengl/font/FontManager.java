// Stand-in for AndEngine's FontManager: keeps the loaded fonts.
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	private final List<IFont> mFonts = new ArrayList<>();

	public synchronized void loadFont(IFont f) { if (!mFonts.contains(f)) mFonts.add(f); }
}
