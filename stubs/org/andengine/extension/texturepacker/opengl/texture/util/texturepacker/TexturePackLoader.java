// Stand-in for AndEngine TexturePacker extension's TexturePackLoader: reads a pack's XML (size, region id, x, y, width, height) from assets.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.InputStream;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.xmlpull.v1.XmlPullParser;

public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(TextureManager tm, String assetBasePath) {
		mTextureManager = tm;
		mAssetBasePath = assetBasePath;
	}

	public TexturePack loadFromAsset(AssetManager assets, String xmlFile) throws TexturePackParseException {
		try (InputStream in = assets.open(mAssetBasePath + xmlFile)) {
			XmlPullParser p = Xml.newPullParser();
			p.setInput(in, null);
			BitmapTextureAtlas texture = null;
			TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
				if (ev != XmlPullParser.START_TAG) continue;
				if (p.getName().equals("texture")) {
					// Only width and height are read and no image is loaded into the atlas;
					// AndEngine's loader also reads the image file and texture options named on
					// this tag and loads the bitmap.
					texture = new BitmapTextureAtlas(num(p, "width"), num(p, "height"), TextureOptions.DEFAULT);
				} else if (p.getName().equals("textureregion")) {
					library.put(new TexturePackTextureRegion(texture, num(p, "id"), num(p, "x"), num(p, "y"), num(p, "width"), num(p, "height")));
				}
			}
			return new TexturePack(texture, library);
		} catch (Exception e) {
			throw new TexturePackParseException(e);
		}
	}

	private static int num(XmlPullParser p, String name) { return Integer.parseInt(p.getAttributeValue(null, name)); }
}
