/*
 * level_to_game loads the common packs only when none are held, and swaps the level packs only
 * when the map's pack differs from mLoadedPackNumber. It adjusts a copy of
 * Texture.loaded_texture_count by what it unloads and loads. game_to_level unloads both lists and
 * resets the pack number to 0, so the next level loads everything again. The activity's region
 * fields are filled by region index, so each index must match the order of regions in that pack's
 * XML.
 */
package com.velsavio.ratfishing_gles2.texture;

import com.velsavio.ratfishing.CustomLayoutGameActivity;
import com.velsavio.ratfishing_gles2.map.Map_Elements;

import java.util.ArrayList;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.opengl.texture.Texture;

/**
 * Loads the game scene's textures when a level starts and releases them when the player goes
 * back to the level list. The common game packs stay loaded between levels; the pack-specific
 * ones (background and ground) change with the level's pack. level_to_game and game_to_game
 * return the loaded texture count that the level waits for.
 */
public class ResourceManager {
	public CustomLayoutGameActivity activity;
	/**
	 * Filled by loadCommon in a fixed order: game, game2, upsell, cheese, conveyor, stick, effect.
	 * loadCommon reads them back by positions 0 to 6, so that order must not change.
	 */
	public ArrayList<TexturePack> mCommonPacks = new ArrayList<TexturePack>();
	/**
	 * The current pack's lev and ground packs, in that order.
	 */
	public ArrayList<TexturePack> mLevelPacks = new ArrayList<TexturePack>();
	/**
	 * 0 means no level pack is loaded, so the first level_to_game call loads one for any map pack
	 * number other than 0.
	 */
	public int mLoadedPackNumber = 0;

	public ResourceManager(CustomLayoutGameActivity activity) {
		this.activity = activity;
	}

	public int level_to_game(Map_Elements map) {
		// For example, with 10 textures loaded, no common packs held, and pack 2 loaded for a pack
		// 3 map: 10 + 7 common - 2 unloaded + 2 loaded = 17.
		int expected = Texture.loaded_texture_count;
		// Empty only at the first level or after game_to_level, so moving between levels does not
		// reload the common packs.
		if (mCommonPacks.isEmpty()) {
			loadCommon();
			expected += mCommonPacks.size();
		}
		if (mLoadedPackNumber != map.packNumber) {
			// Unloading before loading keeps a single pack's pair in mLevelPacks, and takes its
			// count off the expected total.
			expected -= unload(mLevelPacks);
			loadPack(map.packNumber);
			expected += mLevelPacks.size();
		}
		return expected;
	}

	/**
	 * The previous map is not consulted; the pack checks in level_to_game decide what changes.
	 */
	public int game_to_game(Map_Elements pre, Map_Elements map) {
		return level_to_game(map);
	}

	/**
	 * After this mLevelPacks is empty and the number is 0, so even a level of the same pack
	 * reloads its pair.
	 */
	public void game_to_level() {
		unload(mCommonPacks);
		unload(mLevelPacks);
		mLoadedPackNumber = 0;
	}

	/**
	 * Unloads every pack's texture, empties the list and returns how many packs there were, which
	 * level_to_game subtracts from its expected count.
	 */
	private int unload(ArrayList<TexturePack> packs) {
		int count = packs.size();
		for (TexturePack pack : packs)
			pack.getTexture().unload();
		packs.clear();
		return count;
	}

	/**
	 * Appends the pack to the list and returns its region library; the list position is what
	 * loadCommon later indexes.
	 */
	private TexturePackTextureRegionLibrary load(ArrayList<TexturePack> packs, String xml) {
		TexturePack pack = TextureLoader.load(activity, xml);
		packs.add(pack);
		return pack.getTexturePackTextureRegionLibrary();
	}

	/**
	 * Fills the activity's game-scene region fields. Each tiled call combines regions of the pack
	 * just loaded, found by its list position.
	 */
	private void loadCommon() {
		CustomLayoutGameActivity a = activity;
		a.mGameObjectTextureRegionLibrary = load(mCommonPacks, "game.xml");
		// Frames 1, 2 and 3 of game.xml make the mouse animation, which Mouse plays at 150 ms per
		// frame.
		a.mMouseTextureRegion = TextureLoader.tiled(mCommonPacks.get(0), 1, 3);

		a.mGameObjectTextureRegionLibrary2 = load(mCommonPacks, "game2.xml");
		TexturePack pack = mCommonPacks.get(1);
		// Each game button pairs two neighbouring regions as its normal and pressed tiles.
		a.mGameMenuTextureRegion = TextureLoader.tiled(pack, 0, 1);
		a.mGameHintTextureRegion = TextureLoader.tiled(pack, 2, 3);
		a.mGameResetTextureRegion = TextureLoader.tiled(pack, 4, 5);
		a.mGamePauseResumeTextureRegion = TextureLoader.tiled(pack, 9, 10);
		a.mGamePauseResetTextureRegion = TextureLoader.tiled(pack, 11, 12);
		a.mGamePauseLevelTextureRegion = TextureLoader.tiled(pack, 13, 14);
		a.mGamePauseNextTextureRegion = TextureLoader.tiled(pack, 15, 16);
		a.mGamePauseSkipTextureRegion = TextureLoader.tiled(pack, 17, 18);

		a.mUpsellTextureRegionLibrary = load(mCommonPacks, "upsell.xml");
		pack = mCommonPacks.get(2);
		a.mUpsellBtnNoTextureRegion = TextureLoader.tiled(pack, 0, 1);
		a.mUpsellBtnYesTextureRegion = TextureLoader.tiled(pack, 5, 6);

		a.mCheeseTextureRegionLibrary = load(mCommonPacks, "cheese.xml");
		pack = mCommonPacks.get(3);
		// Region 0 is the plain cheese; regions 1 and 2 form the big cheese frames.
		a.mCheeseTextureRegion = a.mCheeseTextureRegionLibrary.get(0);
		a.mCheeseBigTextureRegion = TextureLoader.tiled(pack, 1, 2);
		a.mCheeseRangeTextureRegion = TextureLoader.tiled(pack, 3);
		a.mCheeseAimTextureRegion = TextureLoader.tiled(pack, 4);
		// 62 smell frames taken from regions 7 to 68 (i + 7 for i = 0..61).
		int[] smell = new int[62];
		for (int i = 0; i < smell.length; i++)
			smell[i] = i + 7;
		a.mCheeseSmellTextureRegion = TextureLoader.tiled(pack, smell);

		a.mConveyorTextureRegionLibrary = load(mCommonPacks, "conveyor.xml");
		pack = mCommonPacks.get(4);
		// The switch colors take region pairs 3-4 through 11-12. Regions 13 and 14 are the belt's
		// tooth and arrow, which Belt reads through the library.
		a.mConveyorSwitch_r = TextureLoader.tiled(pack, 3, 4);
		a.mConveyorSwitch_o = TextureLoader.tiled(pack, 5, 6);
		a.mConveyorSwitch_g = TextureLoader.tiled(pack, 7, 8);
		a.mConveyorSwitch_b = TextureLoader.tiled(pack, 9, 10);
		a.mConveyorSwitch_v = TextureLoader.tiled(pack, 11, 12);

		// No tiled regions are cut from stick.xml; the library is kept on the activity.
		a.mStickTextureRegionLibrary = load(mCommonPacks, "stick.xml");

		// The library is not kept; its regions are reached only as tiled regions of pack 6.
		load(mCommonPacks, "effect.xml");
		pack = mCommonPacks.get(6);
		// Water and ice take three frames each, the trampoline two.
		a.mWaterTextureRegion = TextureLoader.tiled(pack, 0, 1, 2);
		a.mTrampolinTextureRegion = TextureLoader.tiled(pack, 3, 4);
		a.mIceTextureRegion = TextureLoader.tiled(pack, 5, 6, 7);
	}

	/**
	 * Loads lev<N>.xml and ground<N>.xml into mLevelPacks. Regions 0, 1 and 2 of lev are the
	 * background, ground and wall.
	 */
	private void loadPack(int packNumber) {
		CustomLayoutGameActivity a = activity;
		TexturePackTextureRegionLibrary lev = load(mLevelPacks, "lev" + packNumber + ".xml");
		TexturePackTextureRegionLibrary ground = load(mLevelPacks, "ground" + packNumber + ".xml");
		a.mGroundTextureRegion = lev.get(1);
		a.mWallTextureRegion = lev.get(2);
		// Only packs 1 to 4 have background and ground-library fields; any other number loads both
		// files but sets just the shared ground and wall regions.
		if (packNumber == 1) {
			a.mLev1_bg_TextureRegion = lev.get(0);
			a.mGround_1_TextureRegionLibrary = ground;
		} else if (packNumber == 2) {
			a.mLev2_bg_TextureRegion = lev.get(0);
			a.mGround_2_TextureRegionLibrary = ground;
		} else if (packNumber == 3) {
			a.mLev3_bg_TextureRegion = lev.get(0);
			a.mGround_3_TextureRegionLibrary = ground;
		} else if (packNumber == 4) {
			a.mLev4_bg_TextureRegion = lev.get(0);
			a.mGround_4_TextureRegionLibrary = ground;
		}
		// Set after loading, so the next level_to_game with the same pack number skips the reload.
		mLoadedPackNumber = packNumber;
	}
}
