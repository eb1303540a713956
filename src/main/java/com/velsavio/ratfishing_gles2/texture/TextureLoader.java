/*
 * Every pack goes through load, which reads it from the assets' image/ folder and loads its
 * texture at once. The loader methods pick a file, and some also keep the pack on the activity.
 * The button methods cut tiled regions from a pack the caller passes in. The single-region loaders
 * return region 0 of the pack they load.
 */
package com.velsavio.ratfishing_gles2.texture;

import com.velsavio.ratfishing.CustomLayoutGameActivity;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Loads the texture packs under assets/image/ and cuts the menu's button regions from them. Each
 * button is a tiled region: tile 0 normal, tile 1 pressed.
 */
public class TextureLoader {

	/**
	 * Reads image/<xml> and loads its texture; null if the pack can't be read.
	 */
	public static TexturePack load(CustomLayoutGameActivity activity, String xml) {
		// Only a parse error is caught: the trace is printed and null returned.
		try {
			TexturePack pack = new TexturePackLoader(activity.getTextureManager(), "image/").loadFromAsset(activity.getAssets(), xml);
			// Callers get a pack whose texture is already loaded; ResourceManager unloads it
			// through getTexture().unload().
			pack.getTexture().load();
			return pack;
		} catch (TexturePackParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Builds one tiled region whose tiles follow the order of ids. For example, tiled(pack, 2, 3)
	 * gives tile 0 = region 2 and tile 1 = region 3.
	 */
	public static TiledTextureRegion tiled(TexturePack pack, int... ids) {
		TexturePackTextureRegionLibrary library = pack.getTexturePackTextureRegionLibrary();
		ITextureRegion[] regions = new ITextureRegion[ids.length];
		for (int i = 0; i < ids.length; i++)
			regions[i] = library.get(ids[i]);
		return new TiledTextureRegion(pack.getTexture(), regions);
	}

	public static TexturePack loader_MainObject_Texture(CustomLayoutGameActivity activity, TexturePack pack) {
		return load(activity, "main.xml");
	}

	/**
	 * Each main-menu button takes two neighbouring regions, from 2-3 up to 14-15, of the pack
	 * passed in.
	 */
	public static void load_main_button(CustomLayoutGameActivity activity, TexturePack pack, TexturePackTextureRegionLibrary library) {
		activity.mMainPlayTextureRegion = tiled(pack, 2, 3);
		activity.mMainCreditTextureRegion = tiled(pack, 4, 5);
		activity.mMainShopTextureRegion = tiled(pack, 6, 7);
		activity.mMainMoreTextureRegion = tiled(pack, 8, 9);
		activity.mMainNewsTextureRegion = tiled(pack, 10, 11);
		activity.mMainFeintTextureRegion = tiled(pack, 12, 13);
		activity.mBackTextureRegion = tiled(pack, 14, 15);
	}

	/**
	 * These load a pack and return only its region 0; the pack itself is not stored by the method.
	 */
	public static TextureRegion loader_Credit_Texture(CustomLayoutGameActivity activity) {
		return load(activity, "credit.xml").getTexturePackTextureRegionLibrary().get(0);
	}

	public static TextureRegion loader_Intro1_Texture(CustomLayoutGameActivity activity) {
		return load(activity, "intro1.xml").getTexturePackTextureRegionLibrary().get(0);
	}

	public static TextureRegion loader_Intro2_Texture(CustomLayoutGameActivity activity) {
		return load(activity, "intro2.xml").getTexturePackTextureRegionLibrary().get(0);
	}

	public static TextureRegion loader_Intro3_Texture(CustomLayoutGameActivity activity) {
		return load(activity, "intro3.xml").getTexturePackTextureRegionLibrary().get(0);
	}

	/**
	 * Returns the whole pack, for callers that need more than one of its regions.
	 */
	public static TexturePack loader_Intro4_Texture(CustomLayoutGameActivity activity) {
		return load(activity, "intro4.xml");
	}

	public static TexturePack loader_PackName_Texture(CustomLayoutGameActivity activity) {
		return load(activity, "packname.xml");
	}

	public static TexturePack loader_PackObject_Texture(CustomLayoutGameActivity activity) {
		return load(activity, "packobject.xml");
	}

	public static TexturePack loader_shop_Texture(CustomLayoutGameActivity activity, TexturePack pack) {
		return load(activity, "shop.xml");
	}

	/**
	 * The four shop tabs use region pairs 1-2 through 7-8.
	 */
	public static void load_shop_Button(CustomLayoutGameActivity activity, TexturePack pack, TexturePackTextureRegionLibrary library) {
		activity.mShopEpisodeTabTextureRegion = tiled(pack, 1, 2);
		activity.mShopSolutionTabTextureRegion = tiled(pack, 3, 4);
		activity.mShopSkipTabTextureRegion = tiled(pack, 5, 6);
		activity.mShopCoinTabTextureRegion = tiled(pack, 7, 8);
	}

	public static TexturePack loader_shop_Texture2(CustomLayoutGameActivity activity, TexturePack pack) {
		return load(activity, "shop2.xml");
	}

	public static void load_shop_Button2(CustomLayoutGameActivity activity, TexturePack pack, TexturePackTextureRegionLibrary library) {
		// ShopObject deep-copies this buy region for each row, so every button keeps its own
		// current tile.
		activity.mShopBuyTextureRegion = tiled(pack, 4, 5);
		activity.mShop_Leading_TextureRegion = tiled(pack, 6, 7);
	}

	public static TexturePack load_coin_Texture(CustomLayoutGameActivity activity) {
		// Stores the pack on the activity as well as returning it; tutorial.xml and torch.xml
		// below do the same.
		return activity.mCoinTexturePack = load(activity, "coin.xml");
	}

	public static TexturePack load_cutting_Texture(CustomLayoutGameActivity activity) {
		// Returned only, so the caller must keep the pack.
		return load(activity, "cutting.xml");
	}

	public static TexturePack load_tutorial_common(CustomLayoutGameActivity activity) {
		return activity.mTutorialTexturePack_common = load(activity, "tutorial.xml");
	}

	public static TexturePack load_torch(CustomLayoutGameActivity activity) {
		return activity.mTorchTexturePack = load(activity, "torch.xml");
	}
}
