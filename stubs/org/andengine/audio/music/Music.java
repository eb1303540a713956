// Stand-in for AndEngine's Music: keeps the playing state, volume and play count; plays nothing.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;
	private float mVolume = 1;
	private int mPlayCount, mPosition;

	public Music(MusicManager manager) {}

	public void play() { mPlaying = true; mPlayCount++; }
	public void pause() { mPlaying = false; }
	public void resume() { mPlaying = true; }
	public void stop() { mPlaying = false; mPosition = 0; }
	public void seekTo(int ms) { mPosition = ms; }
	public boolean isPlaying() { return mPlaying; }
	public void setLooping(boolean b) { mLooping = b; }
	public boolean isLooping() { return mLooping; }
	/**
	 * Kept as set: unlike AndEngine, the manager's master volume never scales it.
	 */
	public void setVolume(float v) { mVolume = v; }
	public float getVolume() { return mVolume; }
	public int getPlayCount() { return mPlayCount; }
}
