// Stand-in for AndEngine's TextureManager: loads and unloads textures at once.
package org.andengine.opengl.texture;

public class TextureManager {
	public boolean loadTexture(ITexture t) {
		t.load();
		return true;
	}

	public boolean unloadTexture(ITexture t) {
		t.unload();
		return true;
	}
}
