// Stand-in for AndEngine's MusicFactory: makes Music objects without opening the asset.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {
	private MusicFactory() {}

	public static void setAssetBasePath(String path) {}

	public static Music createMusicFromAsset(MusicManager mm, Context context, String path) throws IOException {
		return new Music(mm);
	}
}
