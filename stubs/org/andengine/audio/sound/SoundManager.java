// Stand-in for AndEngine's SoundManager: keeps the master volume.
package org.andengine.audio.sound;

public class SoundManager {
	private float mMasterVolume = 1;

	public void setMasterVolume(float v) { mMasterVolume = v; }
	public float getMasterVolume() { return mMasterVolume; }
}
