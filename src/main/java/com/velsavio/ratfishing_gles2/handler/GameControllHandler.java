package com.velsavio.ratfishing_gles2.handler;

import com.badlogic.gdx.physics.box2d.Body;
import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.data.DataAdapter;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mouse;
import com.velsavio.ratfishing_gles2.object.Object_Elements;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.util.modifier.IModifier;

/**
 * Winning and losing. The round is won once every mouse that came out has been taken out (and
 * their coins have landed); it is lost when a mouse gets home safe, or when no cheese is left and
 * no mouse ever came out. The clear scene then counts the time bonus into the score.
 */
public class GameControllHandler {
	public static final int REMAIN_CHEESE_PLUS = 500;
	public static final int COIN_PER_MOUSE = 10;
	public GameActivity activity;
	public boolean isEnd, isScoreDone;

	public GameControllHandler(GameActivity activity) {
		this.activity = activity;
	}

	public void removeObject(IAreaShape shape, Body body) {
		PhysicsConnector connector = activity.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(shape);
		if (connector != null)
			activity.mPhysicsWorld.unregisterPhysicsConnector(connector);
		activity.mPhysicsWorld.destroyBody(body);
		shape.detachSelf();
	}

	/**
	 * Removes the object if it fell below the screen; true if it did.
	 */
	public boolean removeIfFallen(IAreaShape shape, Body body) {
		if (shape.getY() <= GameActivity.CAMERA_HEIGHT + 50)
			return false;
		removeObject(shape, body);
		return true;
	}

	/**
	 * A coin flies from (x, y) to the coin counter, where it is added.
	 */
	public void flyCoin(float x, float y) {
		final AnimatedSprite coin = new AnimatedSprite(x, y, activity.mCoin_rotaion.deepCopy(), activity.getVertexBufferObjectManager());
		coin.animate(80);
		activity.mGame_coin_animation++;
		activity.mSoundHelper.playCoin_Fly();
		coin.registerEntityModifier(new MoveModifier(0.8f, x, activity.mCoin_in_game_coin.getX(), y,
				activity.mCoin_in_game_coin.getY(), new IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						coin.detachSelf();
						activity.mGame_coin_animation--;
						activity.mDataAdapter.addCoin(COIN_PER_MOUSE);
						activity.mCoin_in_game.setText("" + activity.mDataAdapter.getCoin());
						activity.mSoundHelper.playCoin_collect();
					}
				}));
		activity.mGameScene.attachChild(coin);
	}

	public boolean isCleared() {
		boolean out = false;
		for (Hole hole : activity.object_element.list_hole)
			if (hole.mMouse != null) {
				if (hole.mMouse.state != Mouse.DEAD)
					return false;
				out = true;
			}
		return out && activity.mGame_coin_animation == 0;
	}

	public boolean isLost() {
		boolean out = false;
		for (Hole hole : activity.object_element.list_hole)
			if (hole.mMouse != null) {
				if (hole.mMouse.state == Mouse.SAFE)
					return true;
				out = true;
			}
		return !out && activity.object_element.mCheeseCount == 0 && activity.object_element.list_cheese.isEmpty();
	}

	public void showClearScene(int case_value) {
		isEnd = true;
		activity.mSoundHelper.clearSound();
		activity.createClearScene(case_value);
		activity.mGameScene.setChildScene(activity.mClearScene, false, true, true);
		activity.GAME_CURRENT_CHILD_SCENE = activity.GAME_CURRENT_CHILD_CLEAR;
	}

	/**
	 * The score: the level's clear score, REMAIN_CHEESE_PLUS a cheese left, and the time bonus
	 * (the level's time by 1.2 less the play time, in hundredths). The best score and the next
	 * round are stored; the next pack opens after level 36 only with the full version.
	 */
	public IUpdateHandler game_win_handler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			if (isEnd || !isCleared())
				return;
			Object_Elements o = activity.object_element;
			int pack = activity.mMapElement.packNumber, level = activity.mMapElement.levelNumber;
			o.Score = o.score.Cheese + o.mCheeseCount * REMAIN_CHEESE_PLUS;
			o.TimeScore = Math.max(0, (int) (o.score.Time * 1.2f - o.GameTime));
			DataAdapter data = activity.mDataAdapter;
			data.update_round_score(pack, level, o.Score + o.TimeScore);
			if (level < 36 || activity.SharedPreferences_getInt("FULL_VERSION") == 1)
				data.setVisible_Next_Round(pack, level);
			if (o.Score + o.TimeScore >= o.score.Gold)
				activity.mSoundHelper.playVictory_Star();
			else
				activity.mSoundHelper.playVictory_Norm();
			showClearScene(1);
			activity.mScore.setText("" + o.score.Cheese);
			activity.mTime.setTime((int) o.GameTime);
		}
	};

	public IUpdateHandler game_lose_handler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			if (!isEnd && isLost()) {
				activity.mSoundHelper.playFail();
				showClearScene(0);
			}
		}
	};

	/**
	 * A solution replay ends on the hint-clear overlay instead of the clear scene.
	 */
	public IUpdateHandler game_clear_hint = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			if (!isEnd && isCleared()) {
				isEnd = true;
				activity.createPauseScene_hint_after_clear();
				activity.mGameScene.setChildScene(activity.mPauseScene, false, true, true);
				activity.GAME_CURRENT_CHILD_SCENE = activity.GAME_CURRENT_CHILD_CLEAR_HINT;
			}
		}
	};

	/**
	 * Moves the time bonus into the score, 25 points an update; then the time shows the play time,
	 * the score's coins (one in a hundred points) are added and the buttons show.
	 */
	public IUpdateHandler mScoreChangeTimer = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			Object_Elements o = activity.object_element;
			int step = Math.min(o.TimeScore, 25);
			o.TimeScore -= step;
			o.Score += step;
			activity.mScore.setText("" + o.Score);
			activity.mTime.setTime(o.TimeScore);
			if (o.TimeScore > 0)
				return;
			activity.mClearScene.unregisterUpdateHandler(this);
			activity.mTime.setTime((int) o.GameTime);
			if (isScoreDone)
				return;
			isScoreDone = true;
			activity.mDataAdapter.addCoin(o.Score / 100);
			activity.mCoin_in_game.setText("" + activity.mDataAdapter.getCoin());
			activity.mSoundHelper.playCoin_total();
			activity.mClearNext.setVisible(true);
			activity.mClearReset.setVisible(true);
			activity.mClearList.setVisible(true);
			activity.mClearShop.setVisible(true);
		}
	};
}
