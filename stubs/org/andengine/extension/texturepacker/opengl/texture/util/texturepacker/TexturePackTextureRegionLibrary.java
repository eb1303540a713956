// Stand-in for AndEngine TexturePacker extension's TexturePackTextureRegionLibrary: regions by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TexturePackTextureRegion> mRegions = new HashMap<>();

	/**
	 * Indexed by id only; AndEngine also looks up by source name.
	 */
	public void put(TexturePackTextureRegion r) { mRegions.put(r.getID(), r); }
	public TexturePackTextureRegion get(int id) { return mRegions.get(id); }
}
