/*
 * Loads the game's music and sound effects with AndEngine's Music and Sound factories, keeps each
 * clip in a public field or fixed-size array, and plays, pauses or stops them on request.
 * loadSound and loadSound2 fill those fields, and every play, stop and clear method dereferences
 * them, so both loaders must run before any of those calls. Two repeating TimerHandlers pick
 * random ambient clips for the current level pack (1 to 4) and write the chosen index onto the
 * activity; clearSound later reads those indices back to pause the clips. Impact effects scale
 * their volume from a physics power value divided by 5. Pause and resume work by setting the
 * master volume of both the sound and music managers.
 */
package com.velsavio.ratfishing_gles2.sound;

import android.util.Log;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Belt;
import com.velsavio.ratfishing_gles2.object.Box;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.Hole;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.math.MathUtils;

public class SoundHelper {
	/**
	 * Owning activity; methods read the audio managers, the level pack number, the ambient
	 * indices, the rock_play flag and the level's object lists through it.
	 */
	public GameActivity activity;
	// Main Theme
	public Music mMainMusic;
	/**
	 * Intro clip; playAnimation rewinds it before each play, and unlike mMainMusic it is not set
	 * to loop.
	 */
	public Music mIntroMusic;

	// Button
	public Sound mButtonDown;
	public Sound mButtonUp;

	// Menu Scroll
	public Sound mMenuScroll;

	// Level Complete
	public Sound mVictoryNorm;
	public Sound mVictoryStar;
	public Sound mFailLevel;

	// Object
	public Sound mStonImpact;

	public Sound mCheesePlace;
	/**
	 * Both entries are loaded in loadSound2, but playcheeseImpact only ever plays index 0.
	 */
	public Sound[] mCheeseImpact = new Sound[2];
	public Sound mErrorCheese;
	public Sound mIceBreak;

	public Sound mMineSound;
	public Sound mMineExploding;

	public Sound mSplashLarge;
	public Sound mSplashSmall;

	public Sound[] mRat_Eating = new Sound[2];
	public Sound[] mRat_Sniff = new Sound[2];
	public Sound[] mRat_Curious = new Sound[2];
	public Sound[] mRat_OffScene = new Sound[2];	
	public Sound[] mRat_Cutting = new Sound[3];
	public Sound[] mRat_FindCheese = new Sound[4]; // find cheese ...
	public Sound[] mRat_CheeseFail = new Sound[4]; // rat not find cheese
	public Sound[] mRat_Idle = new Sound[3];
	public Sound[] mRat_Fall = new Sound[4];
	/**
	 * Ten separate instances of the same falling clip, indexed by hole number, so one hole's clip
	 * can start and stop without touching another's.
	 */
	public Sound[] mRat_Falling = new Sound[10];
	public Sound[] mRat_Impact = new Sound[2];
	public Sound[] mRat_Death = new Sound[2];
	public Sound[] mRat_Walking = new Sound[2];
	public Sound[] mRat_Blinking = new Sound[2];
	public Sound[] mRat_Safe = new Sound[4];

	public Sound[] mWoodImpact = new Sound[2];

	/**
	 * Fourteen instances of one smell clip, indexed by a cheese's cheeseNumber (0 to 13).
	 */
	public Sound[] mCheese_Smell = new Sound[14];
	
	public Sound[] mBounce = new Sound[2];

	public Sound[] mBoxImpact = new Sound[2];
	/**
	 * Thirteen looping instances of one slide clip, indexed by a box's mNum (0 to 12).
	 */
	public Sound[] mBoxSlide = new Sound[13];

	public Sound mBeltStart;
	public Sound mBeltStop;
	/**
	 * Five looping instances; even indices load BeltRunning1 and odd indices load BeltRunning2.
	 */
	public Sound[] mBeltRunning = new Sound[5];

	public Sound mRockRolling;

	/**
	 * Each pack has three bottom clips and a pack-specific number of top clips (11, 6, 7, 8);
	 * these sizes match the random ranges used in the two timers.
	 */
	public Sound[] mBackGround_Bottom_1 = new Sound[3];
	public Sound[] mBackGround_Top_1 = new Sound[11];

	public Sound[] mBackGround_Bottom_2 = new Sound[3];
	public Sound[] mBackGround_Top_2 = new Sound[6];

	public Sound[] mBackGround_Bottom_3 = new Sound[3];
	public Sound[] mBackGround_Top_3 = new Sound[7];

	public Sound[] mBackGround_Bottom_4 = new Sound[3];
	public Sound[] mBackGround_Top_4 = new Sound[8];
	
	public Sound[] mCoin_Collect = new Sound[2];
	public Sound mCoin_fly;
	public Sound mCoin_total;
	public Sound mPurchaseItem;

	public SoundHelper(GameActivity activity) {
		this.activity = activity;
	}

	
	/**
	 * Repeating timer whose first firing comes after 0.1 s. Each firing picks one of three bottom
	 * clips, records the index on the activity, plays the clip for the current pack and resets the
	 * interval to 7 s. For a pack number outside 1 to 4, nothing plays and the interval is left
	 * unchanged, but the index is still written.
	 */
	public TimerHandler mLongBackGroundSoundHandler = new TimerHandler(0.1f,true, new ITimerCallback() {
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			// AndEngine's MathUtils.random(int, int) includes both bounds, so this gives 0, 1 or
			// 2, matching the three-entry arrays.
			final int randomSFXTag = MathUtils.random(0, 2);
			activity.mCurrent_BottomSound_index = randomSFXTag;
			
			if(activity.mMapElement.packNumber == 1) {
				mBackGround_Bottom_1[randomSFXTag].play();
				pTimerHandler.setTimerSeconds(7.0f);	
			} else if(activity.mMapElement.packNumber == 2) {
				mBackGround_Bottom_2[randomSFXTag].play();
				pTimerHandler.setTimerSeconds(7.0f);	
			} else if(activity.mMapElement.packNumber == 3) {
				mBackGround_Bottom_3[randomSFXTag].play();
				pTimerHandler.setTimerSeconds(7.0f);
			} else if(activity.mMapElement.packNumber == 4) {
				mBackGround_Bottom_4[randomSFXTag].play();
				pTimerHandler.setTimerSeconds(7.0f);
			}
			
		}
	});

	/**
	 * Repeating timer that plays one random top clip for the current pack and then reschedules
	 * itself after a random delay whose range depends on the chosen clip. Some indices get a long
	 * gap of 10 to 30 s; the rest get 1 to 15 s.
	 */
	public TimerHandler mShortBackGroundSoundHandler = new TimerHandler(0.1f,
			true, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					if (activity.mMapElement.packNumber == 1) {
						final int randomSFXTag = MathUtils.random(0, 10);
						int randomSeconds;
						
						// In pack 1, indices 0 and 5 through 8 take the long gap. For example,
						// index 6 waits 10 to 30 s, while index 3 waits 1 to 15 s.
						if(randomSFXTag == 0 || (randomSFXTag >=5 && randomSFXTag <=8)) {
							randomSeconds = MathUtils.random(10, 30);
						}
						else {
							randomSeconds = MathUtils.random(1, 15);
						}
						// The index is stored before play so that clearSound can pause exactly
						// this clip later.
						activity.mCurrent_TopSound_index = randomSFXTag;
						mBackGround_Top_1[randomSFXTag].play();
						pTimerHandler.setTimerSeconds(randomSeconds);

					} else if (activity.mMapElement.packNumber == 2) {
						final int randomSFXTag = MathUtils.random(0, 5);
						int randomSeconds;
						
						// In pack 2, only the first and last indices (0 and 5) take the long gap.
						if(randomSFXTag == 0 || randomSFXTag ==5) {
							randomSeconds = MathUtils.random(10, 30);
						}
						else {
							randomSeconds = MathUtils.random(1, 15);
						}
						activity.mCurrent_TopSound_index = randomSFXTag;
						mBackGround_Top_2[randomSFXTag].play();
						pTimerHandler.setTimerSeconds(randomSeconds);
					} else if (activity.mMapElement.packNumber == 3) {
						final int randomSFXTag = MathUtils.random(0, 6);
						int randomSeconds;
						
						// In pack 3, indices 4 and 5 take the long gap.
						if(randomSFXTag == 4 || randomSFXTag ==5) {
							randomSeconds = MathUtils.random(10, 30);
						}
						else {
							randomSeconds = MathUtils.random(1, 15);
						}
						
						activity.mCurrent_TopSound_index = randomSFXTag;
						mBackGround_Top_3[randomSFXTag].play();
						pTimerHandler.setTimerSeconds(randomSeconds);
					} else if (activity.mMapElement.packNumber == 4) {
						final int randomSFXTag = MathUtils.random(0, 7);
						int randomSeconds;
						
						// In pack 4, every clip uses the short 1 to 15 s gap.
						randomSeconds = MathUtils.random(1, 15);										
						
						activity.mCurrent_TopSound_index = randomSFXTag;
						mBackGround_Top_4[randomSFXTag].play();
						pTimerHandler.setTimerSeconds(randomSeconds);
					}
				}
			});

	
	//*****************pause / resume the sound*********************
	public void setSoundResume() {
		// The empty branches turn this into a no-op while the engine or the sound manager is
		// missing. Otherwise the stored sound preference decides whether both masters are set to
		// full volume or silence.
		if(activity.mEngine == null) {
		} else if(activity.getSoundManager() == null) {
		} else {
			if(activity.mDataAdapter.getSoundState()) {
				activity.getSoundManager().setMasterVolume(1.0f);
				activity.getMusicManager().setMasterVolume(1.0f);
			} else {
				activity.getSoundManager().setMasterVolume(0.0f);
				activity.getMusicManager().setMasterVolume(0.0f);
			}
		}
	}	
	
	/**
	 * Silences both managers whatever the stored preference is; setSoundResume restores the level
	 * from that preference.
	 */
	public void setSoundPause() {
		activity.getSoundManager().setMasterVolume(0.0f);
		activity.getMusicManager().setMasterVolume(0.0f);
	}

	public void playButtonDown() {
		mButtonDown.play();
	}

	public void playButtonUp() {
		mButtonUp.play();
	}

	public void playMainTheme() {
	
		// Rewinds and resumes only when the theme is not already playing, so repeated calls do not
		// restart a running theme.
		if(!mMainMusic.isPlaying()) {
			mMainMusic.seekTo(0);
			mMainMusic.resume();
			Log.i("sound_resume", "master="+activity.getMusicManager().getMasterVolume());
		}
	}
	/**
	 * Pausing keeps the playback position; resumeMainTheme continues from it, whereas
	 * playMainTheme rewinds to 0.
	 */
	public void stopMainTheme() {
		if(mMainMusic.isPlaying())
				mMainMusic.pause();
	}
	public void resumeMainTheme() {
		mMainMusic.resume();
	}
	
	/**
	 * Always restarts the intro from the beginning.
	 */
	public void playAnimation() {
		mIntroMusic.seekTo(0);
		mIntroMusic.play();
	}

	public void stopAnimation() {
		mIntroMusic.pause();	
	}

	public void playVictory_Norm() {
		mVictoryNorm.play();

	}

	public void playVictory_Star() {
		mVictoryStar.play();

	}

	public void playFail() {
		mFailLevel.play();
	}

	public void playScroll() {
		mMenuScroll.play();
	}

	/**
	 * Volume is |power| / 5; for example, a power of -2.5 gives 0.5, and powers above 5 pass
	 * values over 1.0 to setVolume.
	 */
	public void playStoneImpact(float mPower) {
		mStonImpact.setVolume(Math.abs(mPower) / 5f);
		mStonImpact.play();
	}

	public void playcheesePlace() {
		mCheesePlace.play();
	}

	public void playcheeseImpact(float mPower) {
		mCheeseImpact[0].setVolume(Math.abs(mPower) / 5f);
		mCheeseImpact[0].play();
	}

	public void playcheeseError() {
		mErrorCheese.play();
	}

	public void playiceBreak() {
		mIceBreak.play();
	}

	public void playOffScene() {
		mRat_OffScene[0].play();
	}
	
	public void playRatCutting() {
		mRat_Cutting[0].play();
	}
	
	public void playRatEating() {
		mRat_Eating[0].play();

	}
	
	/**
	 * A single draw from 1 to 4 chooses evenly among two curious clips and two sniff clips.
	 */
	public void playRatCurious_Sniff() {
		int randomSound = MathUtils.random(1, 4);
		
		if(randomSound == 1) {
			mRat_Curious[0].play();
		}
		else if(randomSound == 2) {
			mRat_Curious[1].play();
		}
		else if(randomSound == 3) {
			mRat_Sniff[0].play();
		}
		else if(randomSound == 4) {
			mRat_Sniff[1].play();
		}
		
	}

	/**
	 * Picks uniformly among the four loaded clips; indices 0 to 3 match the array size.
	 */
	public void playFindCheese() {
		int index = MathUtils.random(0, 3);
		mRat_FindCheese[index].play();		
	}
	
	public void playCheeseFail() {
		int index = MathUtils.random(0, 3);
		mRat_CheeseFail[index].play();		
	}
	
	public void playRatSafe() {
		int index = MathUtils.random(0, 3);
		mRat_Safe[index].play();		
	}
	
	public void playRatWalking() {
		int index = MathUtils.random(0, 1);
		mRat_Walking[index].play();
	}
	
	/**
	 * Plays only when value exceeds 1.5. A random one of the four fall clips is then set to volume
	 * value / 5; for example, 3.0 gives 0.6.
	 */
	public void playRatFall(float value) {
		if(value > 1.5f) {
			int index = MathUtils.random(0, 3);
			mRat_Fall[index].setVolume(Math.abs(value) / 5f);
			mRat_Fall[index].play();		
		}
	}
	
	/**
	 * holeNumber indexes the ten falling instances, so it must lie between 0 and 9.
	 */
	public void playRatFalling(int holeNumber) {
		mRat_Falling[holeNumber].play();		
	}
	
	public void stopRatFalling(int holeNumber) {
		mRat_Falling[holeNumber].pause();		
	}
	
	public void playRatDeath() {
		int index = MathUtils.random(0, 1);
		mRat_Death[index].play();		
	}
	
	/**
	 * Same power-to-volume rule as the other impacts: |value| / 5 applied to a random one of two
	 * clips.
	 */
	public void playRatImpact(float value) {
		int index = MathUtils.random(0, 1);
		mRat_Impact[index].setVolume(Math.abs(value) / 5f);
		mRat_Impact[index].play();		
	}
	
	public void playSplashSmall(float value) {
		mSplashSmall.setVolume(Math.abs(value) / 5f);
		mSplashSmall.play();
	}
	
	public void playSplashLarge(float value) {
		mSplashLarge.setVolume(Math.abs(value) / 5f);
		mSplashLarge.play();
	}
	
	public void playMine() {
		mMineSound.play();
	}
	
	public void playMineExploding() {
		mMineExploding.play();
	}
	
	/**
	 * Random choice of two bounce clips, with volume |power| / 5.
	 */
	public void playTrampoin(float power) {
		int index = MathUtils.random(0, 1);
		mBounce[index].setVolume(Math.abs(power) / 5f);
		mBounce[index].play();
	}

	public void playWoodImpact(float power) {
		int index = MathUtils.random(0, 1);
		mWoodImpact[index].setVolume(Math.abs(power) / 5f);
		mWoodImpact[index].play();
	}

	public void playBoxImpact(float power) {
		int index = MathUtils.random(0, 1);
		mBoxImpact[index].setVolume(Math.abs(power) / 5f);
		mBoxImpact[index].play();
	}

	public void playBeltStart() {
		mBeltStart.play();
	}

	public void playBeltStop() {
		mBeltStop.play();
	}

	/**
	 * The activity's rock_play flag makes the looping roll start only once, while the volume is
	 * updated on every call as count / 2; count 1 gives 0.5 and count 2 gives 1.0.
	 */
	public void playRockRolling(int count) {
		if (activity.rock_play == false) {
			activity.rock_play = true;
			mRockRolling.play();
		}
		mRockRolling.setVolume(count / 2f);
	}

	/**
	 * Pauses and clears the flag only when rolling was started, so the next playRockRolling call
	 * starts the loop again.
	 */
	public void stopRockRolling() {
		if (activity.rock_play == true) {
			activity.rock_play = false;
			mRockRolling.pause();
		}
	}

	/**
	 * index is a cheese number between 0 and 13; the same instance is later paused by
	 * stopCheeseSmell or clearSound.
	 */
	public void playCheeseSmell(int index) {
		mCheese_Smell[index].play();
	}

	public void stopCheeseSmell(int index) {
		mCheese_Smell[index].pause();
	}

	/**
	 * number selects one of the five looping belt instances (0 to 4).
	 */
	public void playBeltRunning(int number) {
		mBeltRunning[number].play();
	}

	public void stopBeltRunning(int index) {
		mBeltRunning[index].pause();
	}

	/**
	 * index selects one of the thirteen looping box-slide instances (0 to 12).
	 */
	public void playBoxSlide(int index) {
		mBoxSlide[index].play();
	}

	public void stopBoxSlide(int index) {
		mBoxSlide[index].pause();
	}

	public void playCoin_Fly() {
		mCoin_fly.play();
	}

	/**
	 * Even random pick between the two collect clips.
	 */
	public void playCoin_collect() {
		int index = MathUtils.random(0, 1);
		if(index == 0)
			mCoin_Collect[0].play();
		else
		mCoin_Collect[1].play();
	}

	public void playCoin_total() {
		mCoin_total.play();
	}

	public void playPurchaseItem() {
		mPurchaseItem.play();
	}

	/**
	 * Silences level audio. It first pauses the ambient bottom and top clips recorded for the
	 * current pack, where an index of -1 means none has been chosen and is skipped. It then pauses
	 * the ice and rock clips and halts the per-object loops for every cheese, box, belt and
	 * occupied hole in the level's object lists.
	 */
	public void clearSound() {
			if (activity.mMapElement.packNumber == 1) {				
				if (activity.mCurrent_BottomSound_index != -1)
					mBackGround_Bottom_1[activity.mCurrent_BottomSound_index]
							.pause();
				
				if (activity.mCurrent_TopSound_index != -1)
					mBackGround_Top_1[activity.mCurrent_TopSound_index].pause();
				
			} else if (activity.mMapElement.packNumber == 2) {
				if (activity.mCurrent_BottomSound_index != -1)
					mBackGround_Bottom_2[activity.mCurrent_BottomSound_index]
							.pause();
				
				if (activity.mCurrent_TopSound_index != -1)
					mBackGround_Top_2[activity.mCurrent_TopSound_index].pause();
				
			} else if (activity.mMapElement.packNumber == 3) {
				if (activity.mCurrent_BottomSound_index != -1)
					mBackGround_Bottom_3[activity.mCurrent_BottomSound_index]
							.pause();
				
				if (activity.mCurrent_TopSound_index != -1)
					mBackGround_Top_3[activity.mCurrent_TopSound_index].pause();
				
			} else if (activity.mMapElement.packNumber == 4) {
				if (activity.mCurrent_BottomSound_index != -1)
					mBackGround_Bottom_4[activity.mCurrent_BottomSound_index]
							.pause();
				
				if (activity.mCurrent_TopSound_index != -1)
					mBackGround_Top_4[activity.mCurrent_TopSound_index].pause();
				
			}
		
		// These two are paused unconditionally; the activity's rock_play flag is not changed here.
		mIceBreak.pause();
		mRockRolling.pause();
	
		// Each cheese's smell instance is found by its cheeseNumber.
		for (Cheese tmpCheese : activity.object_element.list_cheese) {
				mCheese_Smell[tmpCheese.cheeseNumber].pause();
			}

			// Box and belt loops are stopped rather than paused.
			for (Box tmpBox : activity.object_element.list_box) {
				mBoxSlide[tmpBox.mNum].stop();
			}

			for (Belt tmpBelt : activity.object_element.list_belt)
				mBeltRunning[tmpBelt.mNumber].stop();

			// Only holes that currently hold a mouse have their falling clip stopped.
			for (Hole tmpHole : activity.object_element.list_hole) {
				if (tmpHole.mMouse != null)
					mRat_Falling[tmpHole.holeNumber].stop();
			}
	}

	/**
	 * Sets the asset base path for both factories to "music/", then loads the two music tracks,
	 * the ambient clips for all four packs, and the coin and purchase effects. An IOException ends
	 * the whole try block, leaving every later field null, and only prints the stack trace.
	 */
	public void loadSound() {
		MusicFactory.setAssetBasePath("music/");
		SoundFactory.setAssetBasePath("music/");

		try {			
			// Main Theme
			mMainMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity,
					"main_theme/MainTheme.ogg");
			// The main theme loops, so playMainTheme only has to start it once.
			mMainMusic.setLooping(true);	
			
			// Intro Animation
			mIntroMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity,
					"animation/Intro Video.ogg");
			
			// City
			for (int i = 0; i < 3; i++) {
				// File numbers start at 1 while array slots start at 0; for example, i = 0 loads
				// CityBottom1.ogg.
				mBackGround_Bottom_1[i] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,
						"episode_1/CityBottom" + (i + 1) + ".ogg");
			}

			for (int i = 0; i < 11; i++) {
				mBackGround_Top_1[i] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,
						"episode_1/CityTop" + (i + 1) + ".ogg");
			}
						
			// House
			for (int i = 0; i < 3; i++) {
				mBackGround_Bottom_2[i] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,
						"episode_2/HouseBottom" + (i + 1) + ".ogg");
			}
			for (int i = 0; i < 6; i++) {
				mBackGround_Top_2[i] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,
						"episode_2/HouseTop" + (i + 1) + ".ogg");
			}

			// Factory
			for (int i = 0; i < 7; i++) {
				mBackGround_Top_3[i] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,
						"episode_3/FactoryTop" + (i + 1) + ".ogg");
			}
			for (int i = 0; i < 3; i++) {
				mBackGround_Bottom_3[i] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,
						"episode_3/FactoryBottom" + (i + 1) + ".ogg");
			}

			// Fish
			for (int i = 0; i < 3; i++) {
				mBackGround_Bottom_4[i] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,
						"episode_4/FishMarketBottom" + (i + 1) + ".ogg");
			}
			for (int i = 0; i < 8; i++) {
				mBackGround_Top_4[i] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,
						"episode_4/FishMarketTop" + (i + 1) + ".ogg");
			}
			
			for (int i = 0; i < 2; i++) {
				mCoin_Collect[i] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,
						"coin/coin_collect" + (i + 1) + ".ogg");
			}	
			
			mCoin_fly = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "coin/coin_fly.ogg");			
			mCoin_total = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "coin/coin_total.ogg");
			mPurchaseItem = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "purchase/item_purchase.ogg");
									
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the remaining effects and resets only the SoundFactory base path. As in loadSound, one
	 * failed asset aborts the rest of the block.
	 */
	public void loadSound2() {
		SoundFactory.setAssetBasePath("music/");
		SoundManager soundManager = activity.getSoundManager();
		try {
			
			mButtonDown = SoundFactory.createSoundFromAsset(soundManager, activity, "button/ButtonDown.ogg");
			mButtonUp = SoundFactory.createSoundFromAsset(soundManager, activity, "button/ButtonUp.ogg");		
			mMenuScroll = SoundFactory.createSoundFromAsset(soundManager, activity, "menu_scroll/MenuScroll.ogg");			
			mVictoryNorm = SoundFactory.createSoundFromAsset(soundManager, activity, "victory_fail/VictoryNorm.ogg");
			mVictoryStar = SoundFactory.createSoundFromAsset(soundManager, activity, "victory_fail/VictoryStar.ogg");
			mFailLevel = SoundFactory.createSoundFromAsset(soundManager, activity, "victory_fail/FailTheme.ogg");			
			mStonImpact = SoundFactory.createSoundFromAsset(soundManager, activity, "stone/StoneImpact.ogg");			
			mCheeseImpact[0] = SoundFactory.createSoundFromAsset(soundManager, activity, "cheese/CheeseImpact1.ogg");
			mCheeseImpact[1] = SoundFactory.createSoundFromAsset(soundManager, activity, "cheese/CheeseImpact2.ogg");
			mErrorCheese = SoundFactory.createSoundFromAsset(soundManager, activity, "ErrorTone.ogg");	
			mMineSound = SoundFactory.createSoundFromAsset(soundManager, activity, "mine/MineBeep.ogg");	
			mMineExploding = SoundFactory.createSoundFromAsset(soundManager, activity, "mine/MineExplosion.ogg");	
			
			mSplashLarge = SoundFactory.createSoundFromAsset(soundManager, activity, "splash/SplashLarge.ogg");		
			mSplashSmall = SoundFactory.createSoundFromAsset(soundManager, activity, "splash/SplashSmall.ogg");	
			mBounce[0] = SoundFactory.createSoundFromAsset(soundManager, activity, "bounce/Bounce1.ogg");
			mBounce[1] = SoundFactory.createSoundFromAsset(soundManager, activity, "bounce/Bounce2.ogg");		
			mCheesePlace = SoundFactory.createSoundFromAsset(soundManager, activity, "cheese/CheesePlace.ogg");
			mBoxImpact[0] = SoundFactory.createSoundFromAsset(soundManager, activity, "box/BoxImpact1.ogg");
			mBoxImpact[1] = SoundFactory.createSoundFromAsset(soundManager, activity, "box/BoxImpact2.ogg");
			mBeltStart = SoundFactory.createSoundFromAsset(soundManager, activity, "belt/BeltStart.ogg");
			mBeltStop = SoundFactory.createSoundFromAsset(soundManager, activity, "belt/BeltStop.ogg");

			mRat_Eating[0] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_eating/RatEating1.ogg");
			mRat_Eating[1] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_eating/RatEating2.ogg");
			mRat_Sniff[0] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_sniff/Sniff1.ogg");
			mRat_Sniff[1] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_sniff/Sniff2.ogg");
			mRat_Curious[0] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_curious/Curious1.ogg");
			mRat_Curious[1] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_curious/Curious2.ogg");
			mRat_OffScene[0] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_offscene/OffScene1.ogg");
			mRat_OffScene[1] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_offscene/OffScene2.ogg");

			for (int i = 0; i < 3; i++) {
				mRat_Cutting[i] = SoundFactory.createSoundFromAsset(soundManager, activity, "slash/Slash" + (i + 1)
						+ ".ogg");
			}
			
			for (int i = 0; i < 4; i++) {
				mRat_FindCheese[i] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_find_cheese/FindCheese" + (i + 1) + ".ogg");
			}
			
			for (int i = 0; i < 4; i++) {
				mRat_CheeseFail[i] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_cheese_fail/CheeseFail" + (i + 1) + ".ogg");
			}
			
			for (int i = 0; i < 3; i++) {
				mRat_Idle[i] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_idle/Idle" + (i + 1) + ".ogg");
			}
			
			for (int i = 0; i < 4; i++) {
				// One loop fills both four-entry arrays, the fall clips and the home-safe clips.
				mRat_Fall[i] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_fall/RatFall" + (i + 1) + ".ogg");	
				mRat_Safe[i] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_home_safe/HomeSafe" + (i + 1) + ".ogg");
			}
			
			for (int i = 0; i < 2; i++) {				
				mRat_Walking[i] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_walking/Walking" + (i + 1) + ".ogg");
				mRat_Blinking[i] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_blink/Blink" + (i + 1) + ".ogg");
				mRat_Impact[i] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_impact/RatImpact" + (i + 1) + ".ogg");
				mRat_Death[i] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_death/Death" + (i + 1) + ".ogg");
			}
			
			// Ten independent instances of one file, one per hole, so that several falls can
			// overlap.
			for (int i = 0; i < 10; i++) {				
				mRat_Falling[i] = SoundFactory.createSoundFromAsset(soundManager, activity, "mouse_fall/Falling.ogg");
			}
			
			for (int i = 0; i < 2; i++) {
				mWoodImpact[i] = SoundFactory.createSoundFromAsset(soundManager, activity, "wood/WoodImpact" + (i + 1)
						+ ".ogg");
			}
			
			for (int i = 0; i < 5; i++) {

				// Parity picks the file: i = 0, 2 and 4 use BeltRunning1, while i = 1 and 3 use
				// BeltRunning2.
				if (i % 2 == 0) {
					mBeltRunning[i] = SoundFactory.createSoundFromAsset(
							soundManager, activity, "belt/BeltRunning1.ogg");
				} else {
					mBeltRunning[i] = SoundFactory.createSoundFromAsset(
							soundManager, activity, "belt/BeltRunning2.ogg");
				}
				mBeltRunning[i].setLooping(true);
			}
			
			for (int i = 0; i < 14; i++) {
				mCheese_Smell[i] = SoundFactory.createSoundFromAsset(
						soundManager, activity, "cheese/CheeseSmell.ogg");
			}
			
			mRockRolling = SoundFactory.createSoundFromAsset(soundManager,
					activity, "stone/StoneRoll_loopable.ogg");
			// The roll clip loops until stopRockRolling or clearSound pauses it.
			mRockRolling.setLooping(true);
			
			for (int i = 0; i < 13; i++) {
				mBoxSlide[i] = SoundFactory.createSoundFromAsset(soundManager,
						activity, "box/BoxSlide_loopable.ogg");
				// Each slide instance loops until stopBoxSlide or clearSound halts it.
				mBoxSlide[i].setLooping(true);
				
			}
			mIceBreak = SoundFactory.createSoundFromAsset(soundManager, activity, "ice/IceBreakV3.ogg");			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
