// Stand-in for AndEngine's MusicManager: keeps the master volume.
package org.andengine.audio.music;

public class MusicManager {
	private float mMasterVolume = 1;

	public void setMasterVolume(float v) { mMasterVolume = v; }
	public float getMasterVolume() { return mMasterVolume; }
}
