// Stand-in for AndEngine's SoundFactory: makes Sound objects without opening the asset.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public final class SoundFactory {
	private SoundFactory() {}

	public static void setAssetBasePath(String path) {}

	public static Sound createSoundFromAsset(SoundManager sm, Context context, String path) throws IOException {
		return new Sound(sm);
	}
}
