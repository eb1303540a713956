// Stand-in for AndEngine's Sound: keeps the playing state, volume and play count; plays nothing.
package org.andengine.audio.sound;

public class Sound {
	private boolean mPlaying, mLooping;
	private float mVolume = 1;
	private int mPlayCount;

	public Sound(SoundManager manager) {}

	public void play() { mPlaying = true; mPlayCount++; }
	public void pause() { mPlaying = false; }
	public void resume() { mPlaying = true; }
	public void stop() { mPlaying = false; }
	public void setVolume(float v) { mVolume = v; }
	public float getVolume() { return mVolume; }
	public void setLooping(boolean b) { mLooping = b; }
	public boolean isLooping() { return mLooping; }
	public boolean isPlaying() { return mPlaying; }
	public int getPlayCount() { return mPlayCount; }
}
