/*
 * Builds and runs one level of a physics puzzle on AndEngine and Box2D, and routes every input and
 * lifecycle event of the activity. pre_load_gameScene calls load_gameScene from an async loader's
 * completion callback. load_gameScene reads the level's map, turns each map entry into sprites and
 * bodies, registers the per-element update handlers and a contact listener, and records how many
 * textures it expects. A 500 ms timer task then waits until that many textures have loaded before
 * it shows the scene. Touches are dispatched by which scene received them; in the game scene a
 * drag moves a preview cheese that becomes a real cheese on release, or draws cuts inside cut
 * zones. Pause, clear and upsell overlays are child menu scenes, and onClick compares the pressed
 * button with shared button fields to decide what to do.
 */
package com.velsavio.ratfishing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.velsavio.ratfishing.in_app.BillingService;
import com.velsavio.ratfishing.in_app.RatFishingPurchaseObserver;
import com.velsavio.ratfishing.in_app.ResponseHandler;
import com.velsavio.ratfishing_gles2.Game.ActivityController;
import com.velsavio.ratfishing_gles2.animation.AnimationHelper;
import com.velsavio.ratfishing_gles2.collision.ContactHelper;
import com.velsavio.ratfishing_gles2.data.DataAdapter;
import com.velsavio.ratfishing_gles2.episode.EpisodeObject;
import com.velsavio.ratfishing_gles2.etc.AsyncTaskLoader;
import com.velsavio.ratfishing_gles2.etc.IAsyncCallback;
import com.velsavio.ratfishing_gles2.handler.BoxHandler;
import com.velsavio.ratfishing_gles2.handler.CheeseHandler;
import com.velsavio.ratfishing_gles2.handler.ConveyorHandler;
import com.velsavio.ratfishing_gles2.handler.CuttingHandler;
import com.velsavio.ratfishing_gles2.handler.DisappearGroundHandler;
import com.velsavio.ratfishing_gles2.handler.GameControllHandler;
import com.velsavio.ratfishing_gles2.handler.HoleHandler;
import com.velsavio.ratfishing_gles2.handler.MineHandler;
import com.velsavio.ratfishing_gles2.handler.MouseHandler;
import com.velsavio.ratfishing_gles2.handler.OpenFeintHandler;
import com.velsavio.ratfishing_gles2.handler.RockHandler;
import com.velsavio.ratfishing_gles2.handler.Skip_Solution_Handler;
import com.velsavio.ratfishing_gles2.handler.StickHandler;
import com.velsavio.ratfishing_gles2.handler.TrampolinHandler;
import com.velsavio.ratfishing_gles2.handler.WaveHandler;
import com.velsavio.ratfishing_gles2.map.MapReader;
import com.velsavio.ratfishing_gles2.map.Map_Belt;
import com.velsavio.ratfishing_gles2.map.Map_Box;
import com.velsavio.ratfishing_gles2.map.Map_Cut;
import com.velsavio.ratfishing_gles2.map.Map_DisappearGround;
import com.velsavio.ratfishing_gles2.map.Map_Elements;
import com.velsavio.ratfishing_gles2.map.Map_Ground;
import com.velsavio.ratfishing_gles2.map.Map_Hint;
import com.velsavio.ratfishing_gles2.map.Map_Hole;
import com.velsavio.ratfishing_gles2.map.Map_Mine;
import com.velsavio.ratfishing_gles2.map.Map_Prohibited;
import com.velsavio.ratfishing_gles2.map.Map_Rock;
import com.velsavio.ratfishing_gles2.map.Map_Stick;
import com.velsavio.ratfishing_gles2.map.Map_Torch;
import com.velsavio.ratfishing_gles2.map.Map_Trampolin;
import com.velsavio.ratfishing_gles2.map.Map_Wave;
import com.velsavio.ratfishing_gles2.object.Belt;
import com.velsavio.ratfishing_gles2.object.Box;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.Cut;
import com.velsavio.ratfishing_gles2.object.DisappearGround;
import com.velsavio.ratfishing_gles2.object.Ground;
import com.velsavio.ratfishing_gles2.object.Hint;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mine;
import com.velsavio.ratfishing_gles2.object.Object_Elements;
import com.velsavio.ratfishing_gles2.object.Prohibited;
import com.velsavio.ratfishing_gles2.object.Rock;
import com.velsavio.ratfishing_gles2.object.Stick;
import com.velsavio.ratfishing_gles2.object.Switch;
import com.velsavio.ratfishing_gles2.object.Torch;
import com.velsavio.ratfishing_gles2.object.Trampolin;
import com.velsavio.ratfishing_gles2.object.Wave;
import com.velsavio.ratfishing_gles2.packing.Texture_conveyor;
import com.velsavio.ratfishing_gles2.packing.Texture_ground_1;
import com.velsavio.ratfishing_gles2.packing.Texture_ground_2;
import com.velsavio.ratfishing_gles2.packing.Texture_ground_3;
import com.velsavio.ratfishing_gles2.packing.Texture_ground_4;
import com.velsavio.ratfishing_gles2.packing.Texture_stick;
import com.velsavio.ratfishing_gles2.physics.FixtureData;
import com.velsavio.ratfishing_gles2.position.GameScene;
import com.velsavio.ratfishing_gles2.position.PauseScene;
import com.velsavio.ratfishing_gles2.position.WinScene;
import com.velsavio.ratfishing_gles2.round.RoundObject;
import com.velsavio.ratfishing_gles2.sound.SoundHelper;
import com.velsavio.ratfishing_gles2.texture.TextureLoader;
import com.velsavio.ratfishing_gles2.tutorial.TutorialHelper;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.ui.Dashboard;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;

/**
 * Most scenes, texture libraries, fonts, handlers and counters used here are inherited fields;
 * this class fills them for each level and reacts to touches, buttons and lifecycle calls.
 */
public class GameActivity extends CustomLayoutGameActivity {

	/**
	 * Records which overlay is currently open over the game scene; 0 means none. The shop's back
	 * button reads it to reopen the same overlay, and onBackPressed reads it to decide whether
	 * back may close the pause overlay.
	 */
	public int GAME_CURRENT_CHILD_SCENE = 0;
	/**
	 * The three values below are only compared against GAME_CURRENT_CHILD_SCENE and never
	 * reassigned here: pause is 1, the clear (win or fail) scene is 2, and the pause variant shown
	 * after a solution run is 3.
	 */
	public int GAME_CURRENT_CHILD_PAUSE = 1;
	public int GAME_CURRENT_CHILD_CLEAR = 2; // clear
	public int GAME_CURRENT_CHILD_CLEAR_HINT = 3;

	/**
	 * Static so the banner survives new activity instances; showRotatedBanner builds its layout
	 * only while this is null, so the side bars and banner are added at most once per process.
	 */
	private static rotatedBannerImg mRotatedBanner;

	/**
	 * The loader's workToDo is empty, so its only job is to run load_gameScene from onComplete
	 * once the async task finishes. The three parameters besides packNumber are final because the
	 * anonymous callback captures them.
	 */
	@Override
	public void pre_load_gameScene(int packNumber, int levelNumber,
			final int game_case, final boolean isSolution) {
		IAsyncCallback pre_load = new IAsyncCallback() {

			@Override
			public void workToDo() {
			}

			@Override
			public void onComplete() {
				// The polling timer is set up only after the scene is built, because
				// load_gameScene is what sets object_element.texture_load, the count that
				// CheckGameTexture waits for.
				load_gameScene(packNumber, levelNumber, game_case, isSolution);
				// A reload while the previous level is still waiting for textures would otherwise
				// leave two polling tasks; cancelling the old timer leaves only the new one.
				if (timer != null)
					timer.cancel();
				// The new Timer must be assigned before CheckGameTexture is constructed, because
				// that task copies the timer field when it is created and later cancels that copy.
				timer = new Timer();
				// Checks every 500 ms starting at once; the task cancels its own timer and shows
				// the game scene once the loaded texture count matches.
				timer.scheduleAtFixedRate(new CheckGameTexture(), 0, 500);
			}
		};
		AsyncTaskLoader loader = new AsyncTaskLoader();
		loader.execute(pre_load);
	}

	/**
	 * game_case chooses how textures are loaded (LEVEL_TO_GAME from the level menu, anything else
	 * from another level), and isSolution chooses between a player-driven level and an automatic
	 * solution replay. The order of the steps matters: the map must be read before any object is
	 * built, and scene children are attached in draw order, so later objects draw on top of
	 * earlier ones.
	 */
	@Override
	public void load_gameScene(int packNumber, int levelNumber, int game_case,
			boolean isSolution) {

		// Analytics
		mGoogleTracker.trackEvent("GameEvents", "PlayLevel", packNumber + "-" + levelNumber, 1);
		// Sends the queued event right away rather than waiting for a later dispatch.
		mGoogleTracker.dispatch();

		// SCENE_NUMBER 6 tells onBackPressed that the game scene is current, so back opens or
		// closes the pause overlay.
		SCENE_NUMBER = 6;
		// A fresh level starts with no overlay open.
		GAME_CURRENT_CHILD_SCENE = 0;
		// moveBigCheese and makeCheese only accept a placement while this collection is empty, so
		// entries left over from the previous level would block cheese placement in the new one.
		mBeginEndObject.clear();
		mGameScene = new Scene();
		mGameScene.setBackground(new Background(0.707031f, 0.929685f, 0.925781f));

		// The previous level's map is kept so that game_to_game can compare the old and new maps
		// when it loads textures.
		mPreElement = mMapElement;
		mMapElement = new Map_Elements();
		object_element = new Object_Elements();

		// If no raw resource matches this pack and level, mMapElement stays the empty Map_Elements
		// created just above, and its pack and level numbers are not set.
		getMapData(packNumber, levelNumber);

		// The HUD counter, the placement checks and the clear-scene count-down all read this
		// remaining-cheese count.
		object_element.mCheeseCount = mMapElement.CheeseCount;

		mGame_coin_animation = 0;

		// Each handler is rebuilt with this activity for every level, so the update handlers
		// registered further down belong to fresh instances and carry no state from the previous
		// level.
		mContactHelper = new ContactHelper(this);
		mMouseHandler = new MouseHandler(this);
		mCheeseHandler = new CheeseHandler(this);
		mWaveHandler = new WaveHandler(this);
		mMineHandler = new MineHandler(this);
		mHoleHandler = new HoleHandler(this);
		mGameHandler = new GameControllHandler(this);
		mCuttingHandler = new CuttingHandler(this);
		mStickHandler = new StickHandler(this);
		mRockHandler = new RockHandler(this);
		mTrampolinHandler = new TrampolinHandler(this);
		mConveyorHandler = new ConveyorHandler(this);
		mDisappearHandler = new DisappearGroundHandler(this);
		mTutorialHelper = new TutorialHelper(this);
		mBoxHandler = new BoxHandler(this);
		mSkip_Solution_Handler = new Skip_Solution_Handler(this);

		// Reset per level: the cut tracking points are used by onSceneTouchEvent, where 0 means no
		// start point is stored yet.
		rock_play = false;
		cut_preX = 0;
		cut_preY = 0;
		mCurrent_BottomSound_index = -1;
		mCurrent_TopSound_index = -1;

		// Gravity of 8 along +y pulls bodies toward the bottom of the screen, since AndEngine's y
		// axis grows downward; the second argument lets idle bodies sleep, which
		// cheese_smell_handler relies on when it checks isAwake.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, 8), true);
		mGameScene.registerUpdateHandler(this.mPhysicsWorld);

		// The left wall spans x from -50 to 0 and y from -1000 to CAMERA_HEIGHT, so bodies thrown
		// far above the screen still cannot leave sideways.
		Rectangle mLeftRec = new Rectangle(-50, -1000, 50, CAMERA_HEIGHT + 1000,
				this.getVertexBufferObjectManager());
		mLeftRec.setVisible(false);
		Rectangle mRightRec = new Rectangle(CAMERA_WIDTH, -1000, 50,
				CAMERA_HEIGHT + 1000, this.getVertexBufferObjectManager());
		mRightRec.setVisible(false);
		// The floor sits 150 px below the visible bottom, so objects fall out of view before they
		// land; its "bottom_body" user data lets ContactHelper recognise that contact.
		Rectangle mBottomRec = new Rectangle(0, CAMERA_HEIGHT + 150,
				CAMERA_WIDTH, 50, this.getVertexBufferObjectManager());
		mBottomRec.setVisible(false);
		Body mLeftBody, mRightBody, mBottomBody;

		mLeftBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, mLeftRec,
				BodyType.StaticBody, FixtureData.wallFixtureDef);
		mLeftBody.setUserData("left_body");

		mRightBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, mRightRec,
				BodyType.StaticBody, FixtureData.wallFixtureDef);
		mRightBody.setUserData("right_body");

		mBottomBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld,
				mBottomRec, BodyType.StaticBody, FixtureData.wallFixtureDef);
		mBottomBody.setUserData("bottom_body");

		// Both update flags are false because these bodies are static; the connectors only tie
		// each hidden rectangle to its body.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mLeftRec,
				mLeftBody, false, false));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mRightRec,
				mRightBody, false, false));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mBottomRec,
				mBottomBody, false, false));

		mGameScene.attachChild(mLeftRec);
		mGameScene.attachChild(mRightRec);
		mGameScene.attachChild(mBottomRec);

		// resource load
		if (game_case == LEVEL_TO_GAME) {
			object_element.texture_load = mResourceManager.level_to_game(mMapElement);
		} else {
			object_element.texture_load = mResourceManager.game_to_game(mPreElement,mMapElement);
		}

		// Pack numbers 1 to 4 each have their own background; any other pack number leaves mBg
		// null.
		ITextureRegion mBg = null;
		if(packNumber == 1){
			mBg = mLev1_bg_TextureRegion;
		}else if(packNumber == 2){
			mBg = mLev2_bg_TextureRegion;
		}else if(packNumber == 3){
			mBg = mLev3_bg_TextureRegion;
		}else if(packNumber == 4){
			mBg= mLev4_bg_TextureRegion;
		}
		Sprite bg = new Sprite(0, 0, mBg,this.getVertexBufferObjectManager());
		mGameScene.attachChild(bg);
		
		// Map_Elements에서 받아온 data로 objects 만들기 시작
		if (mMapElement.background.ground != null
				&& mMapElement.background.wall != null) {
			object_element.background.ground = new Sprite(0, 0,
					mGroundTextureRegion, this.getVertexBufferObjectManager());
			mGameScene.attachChild(object_element.background.ground);
		} else if (mMapElement.background.ground != null
				&& mMapElement.background.wall == null) {
			object_element.background.ground = new Sprite(0, 0,
					mGroundTextureRegion, this.getVertexBufferObjectManager());
			mGameScene.attachChild(object_element.background.ground);
		}

		// Prohibited zones get hidden rectangles only for display; isAvailableZone tests the
		// stored cor_x, cor_y, width and height, not the rectangle.
		for (Map_Prohibited tmp_prohibited : mMapElement.list_prohibited) {
			Prohibited p = new Prohibited();
			p.cor_x = tmp_prohibited.x_cor;
			p.cor_y = tmp_prohibited.y_cor;
			p.width = tmp_prohibited.width;
			p.height = tmp_prohibited.height;
			p.r = new Rectangle(p.cor_x, p.cor_y, p.width, p.height,
					this.getVertexBufferObjectManager());
			p.r.setColor(0.4f, 0.5f, 0.5f);
			p.r.setAlpha(0.7f);
			p.r.setVisible(false);
			mGameScene.attachChild(p.r);
			object_element.list_prohibited.add(p);
		}

		// Each pack uses its own hole texture from the shared object library, copied so that each
		// level works on its own region.
		TextureRegion holeRegion = null;
		if(packNumber == 1){
			holeRegion = mGameObjectTextureRegionLibrary.get(17).deepCopy();
		}else if(packNumber == 2){
			holeRegion = mGameObjectTextureRegionLibrary.get(18).deepCopy();
		}else if(packNumber == 3){
			holeRegion = mGameObjectTextureRegionLibrary.get(19).deepCopy();
		}else if(packNumber == 4){
			holeRegion = mGameObjectTextureRegionLibrary.get(20).deepCopy();
		}
		for (Map_Hole tmp_hole : mMapElement.list_hole) {
			Hole h = new Hole(this);
			// Holes are placed by their centre: with x_cor_center 200 and a region 60 wide, the
			// sprite's left edge is at 200 - 30 = 170.
			h.sprite = new Sprite(tmp_hole.x_cor_center
					- (holeRegion.getWidth()) / 2.0f, tmp_hole.y_cor_center
					- (holeRegion.getHeight()) / 2.0f, holeRegion,
					this.getVertexBufferObjectManager());
			h.addBlinking(this);
			// holeNumber is the list size before the add, so holes are numbered 0, 1, 2 in map
			// order; findHole(int) searches by this number.
			h.holeNumber = object_element.list_hole.size();

			object_element.list_hole.add(h);
			mGameScene.attachChild(h.sprite);
			// Every hole registers its own blinking handler on the scene, so hole blinking runs
			// with the scene's updates.
			mGameScene.registerUpdateHandler(h.mGameBlinkingHandler);
		}

		if (mMapElement.background.wall != null) {
			object_element.background.wall = new Sprite(0, 0, mWallTextureRegion,
					this.getVertexBufferObjectManager());
			mGameScene.attachChild(object_element.background.wall);
		}

		// Each ground entry becomes a hidden, rotated rectangle that carries a static Box2D body,
		// plus an optional textured sprite centred on it.
		for (Map_Ground tmp_ground : mMapElement.list_ground) { // draw ground
																// object
			Ground g = new Ground();
			g.rectangle = new Rectangle(tmp_ground.x_cor, tmp_ground.y_cor,
					tmp_ground.width, tmp_ground.height,
					this.getVertexBufferObjectManager());

			g.rectangle.setAlpha(0.5f);
			g.rectangle.setColor(0.8f, 0.6f, 0.8f);
			g.name = tmp_ground.name;
			g.angle = tmp_ground.angle;

			// The region comes from the current pack's ground library, looked up by the ground's
			// name; when it is null only the invisible physics rectangle is built.
			TextureRegion region = null;
			
			if(packNumber == 1){
				region = mGround_1_TextureRegionLibrary.get(Texture_ground_1.getGroundID(g.name));	
			}else if(packNumber == 2){
				region = mGround_2_TextureRegionLibrary.get(Texture_ground_2.getGroundID(g.name));
			}else if(packNumber == 3){
				region = mGround_3_TextureRegionLibrary.get(Texture_ground_3.getGroundID(g.name));
			}else if(packNumber == 4){
				region = mGround_4_TextureRegionLibrary.get(Texture_ground_4.getGroundID(g.name));
			}
			
			if (region != null) {
				// All four branches place the sprite's centre on the rectangle's centre: with a
				// rectangle at x 100 and 200 wide and a region 240 wide, x = 100 - (240 - 200) / 2
				// = 80, the same value the + form gives with a negative difference.
				if (g.rectangle.getWidth() > region.getWidth()) {
					if (g.rectangle.getHeight() > region.getHeight()) {
						g.sprite = new Sprite(
								g.rectangle.getX()
										+ (g.rectangle.getWidth() - region
												.getWidth()) / 2f,
								g.rectangle.getY()
										+ (g.rectangle.getHeight() - region
												.getHeight()) / 2f, region,
								this.getVertexBufferObjectManager());
					} else {
						g.sprite = new Sprite(
								g.rectangle.getX()
										+ (g.rectangle.getWidth() - region
												.getWidth()) / 2f,
								g.rectangle.getY()
										- (region.getHeight() - g.rectangle
												.getHeight()) / 2f, region,
								this.getVertexBufferObjectManager());
					}
				} else {
					if (g.rectangle.getHeight() > region.getHeight()) {
						g.sprite = new Sprite(
								g.rectangle.getX()
										- (region.getWidth() - g.rectangle
												.getWidth()) / 2f,
								g.rectangle.getY()
										+ (g.rectangle.getHeight() - region
												.getHeight()) / 2f, region,
								this.getVertexBufferObjectManager());
					} else {
						g.sprite = new Sprite(
								g.rectangle.getX()
										- (region.getWidth() - g.rectangle
												.getWidth()) / 2f,
								g.rectangle.getY()
										- (region.getHeight() - g.rectangle
												.getHeight()) / 2f, region,
								this.getVertexBufferObjectManager());
					}
				}
				// The visible sprite is turned by the same angle as the physics rectangle, so the
				// drawing and the collision shape line up.
				g.sprite.setRotation(g.angle);
				mGameScene.attachChild(g.sprite);
			}
			g.rectangle.setVisible(false); // rectagle visible => false
			// The rotation is set before the body is made so that PhysicsFactory builds the box at
			// the same angle.
			g.rectangle.setRotation(g.angle);
			g.body = PhysicsFactory.createBoxBody(this.mPhysicsWorld,g.rectangle,BodyDef.BodyType.StaticBody,FixtureData.wallFixtureDef);
			// ContactHelper identifies what touched what by these user-data strings, so each body
			// type keeps its own tag.
			g.body.setUserData("ground");
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(g.rectangle, g.body, true, true));
			object_element.list_ground.add(g);
			mGameScene.attachChild(g.rectangle);
		}

		// Cut zones only store their bounds; isCuttonZone tests touches against those bounds, and
		// the rectangle stays hidden.
		for (Map_Cut tmp_cut : mMapElement.list_cut) { // draw cut
			Cut c = new Cut();
			c.x_cor = tmp_cut.x_cor;
			c.y_cor = tmp_cut.y_cor;
			c.width = tmp_cut.width;
			c.height = tmp_cut.height;
			Rectangle r = new Rectangle(c.x_cor, c.y_cor, c.width, c.height,this.getVertexBufferObjectManager());
			r.setColor(0.1f, 0.2f, 0.3f, 0.5f);
			r.setVisible(false);
			mGameScene.attachChild(r);
			object_element.list_cut.add(c);
		}
		
		// Each belt gets a hidden tinted rectangle that carries the static body, a visible sprite
		// centred on that rectangle with its own copied region, and a switch body that toggles it.
		for (Map_Belt tmp_belt : mMapElement.list_belt) { // draw roll
			Belt b = new Belt(this);
			TextureRegion belt_region = mConveyorTextureRegionLibrary.get(Texture_conveyor.getConveyorID(tmp_belt.image)).deepCopy();
			b.sprite = new Rectangle(tmp_belt.belt_x_cor, tmp_belt.belt_y_cor,tmp_belt.belt_width, tmp_belt.belt_height,this.getVertexBufferObjectManager());
			b.mSprite = new Sprite(tmp_belt.belt_x_cor - (belt_region.getWidth() - tmp_belt.belt_width) / 2.0f,
					tmp_belt.belt_y_cor - (belt_region.getHeight() - tmp_belt.belt_height) / 2.0f,belt_region, this.getVertexBufferObjectManager());
			// mNumber is the belt's index in list_belt, taken before the add.
			b.mNumber = object_element.list_belt.size();
			b.color = tmp_belt.color; // belt color
			// The colour letter only tints the hidden physics rectangle here; it is also used
			// below to pick the matching switch texture, so a belt and its switch share one
			// colour.
			if (b.color.equals("r")) {
				b.sprite.setColor(1.0f, 0.0f, 0.0f);
			} else if (b.color.equals("o")) {
				b.sprite.setColor(1.0f, 0.5f, 0.0f);
			} else if (b.color.equals("g")) {
				b.sprite.setColor(0.0f, 1.0f, 0.0f);
			} else if (b.color.equals("b")) {
				b.sprite.setColor(0.0f, 0.5f, 1.0f);
			} else if (b.color.equals("v")) {
				b.sprite.setColor(0.5f, 0.0f, 1.0f);
			}
			b.mName = tmp_belt.mName; // belt's name
			b.speed = tmp_belt.speed; // belt's speed
			// The belt body uses its own fixture definition; its speed is stored on the first
			// fixture only when the belt starts switched on.
			b.body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, b.sprite,BodyDef.BodyType.StaticBody,FixtureData.mBeltFixtureDef); // static body
			b.body.setUserData("belt");
			// The teeth and arrow are drawn between attaching the visible sprite and attaching the
			// hidden rectangle, so they are layered with the belt's graphics.
			b.draw_tooth();
			b.sprite.setVisible(false); // rectangle visible => false
			mGameScene.attachChild(b.mSprite);
			b.draw_arrow();
			mGameScene.attachChild(b.sprite);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(b.sprite, b.body, false, false));
			
			TiledTextureRegion switchRegion = null;
			if (b.color.equals("r")) {
				switchRegion = mConveyorSwitch_r;
			} else if (b.color.equals("o")) {
				switchRegion = mConveyorSwitch_o;
			} else if (b.color.equals("g")) {
				switchRegion = mConveyorSwitch_g;
			} else if (b.color.equals("b")) {
				switchRegion = mConveyorSwitch_b;
			} else if (b.color.equals("v")) {
				switchRegion = mConveyorSwitch_v;
			}

			
			b.mSwitch = new Switch();

			// The switch is centred on its map point and raised 3 px.
			b.mSwitch.sprite = new AnimatedSprite(tmp_belt.switch_x_cor - switchRegion.getWidth() / 2f,
					tmp_belt.switch_y_cor - switchRegion.getHeight() / 2f - 3f, switchRegion,this.getVertexBufferObjectManager());
			// The switch has its own static body tagged "switch" so ContactHelper can react to
			// objects pressing it.
			b.mSwitch.body = PhysicsFactory.createSwitchBody(this.mPhysicsWorld, b.mSwitch.sprite,
					BodyType.StaticBody,FixtureData.mSwitchFixtureDef);
			b.mSwitch.body.setUserData("switch");
			mGameScene.attachChild(b.mSwitch.sprite);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(b.mSwitch.sprite, b.mSwitch.body, true,true));
			// Only a belt marked "1" starts running. Its speed goes onto its first fixture, as
			// the user data that the conveyor contacts read, and it starts animated.
			if(tmp_belt.on != null){
				if(tmp_belt.on.equals("1")){
					b.body.getFixtureList().get(0).setUserData(b.speed);
					b.isOn = true;
					b.isAnimation = true;
				}
			}
			// Belts are added to the list in map order, so mNumber matches the belt's list
			// position.
			object_element.list_belt.add(b);
		}

		// Sticks are dynamic bodies on a rectangle; the textured sprite is a child centred inside
		// the rectangle, so it follows the rectangle's position and rotation.
		for (Map_Stick tmp_stick : mMapElement.list_stick) { // draw stick
			TextureRegion region = mStickTextureRegionLibrary.get(Texture_stick.getStickID(tmp_stick.image));

			Stick s = new Stick();
			s.rectangle = new Rectangle(tmp_stick.x_cor, tmp_stick.y_cor,
					tmp_stick.width, tmp_stick.height,
					this.getVertexBufferObjectManager());
			s.sprite = new Sprite((s.rectangle.getWidth() - region.getWidth()) / 2.0f,
					(s.rectangle.getHeight() - region.getHeight()) / 2.0f, region,this.getVertexBufferObjectManager());
			
			s.rectangle.attachChild(s.sprite);
			s.rectangle.setColor(0.5f, 0.5f, 0.5f);
			s.rectangle.setAlpha(1);
			s.rectangle.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
			s.body = PhysicsFactory.createBoxBody(this.mPhysicsWorld,s.rectangle, BodyType.DynamicBody,FixtureData.stickFixtureDef);
			s.body.setUserData("stick");
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(s.rectangle, s.body, true, true));
			object_element.list_Stick.add(s);

			mGameScene.attachChild(s.rectangle);
		}

		// Torches have no bodies: they are a grip sprite, an animated flame and a glow sprite,
		// kept only for display.
		for (Map_Torch tmp_torch : mMapElement.list_torch) {
			Torch t = new Torch();
			t.grip = new Sprite(tmp_torch.x_cor, tmp_torch.y_cor,mTorchTextureRegionLibrary.get(23),this.getVertexBufferObjectManager());
			// The flame is centred over the grip and sits on top of it: x moves by half the width
			// difference minus 1, and y moves up by the flame's height minus 2.
			t.fire = new AnimatedSprite(tmp_torch.x_cor+ Math.abs(t.grip.getWidth()- mTorch_fireTextureRegion.getWidth()) / 2.0f - 1,
					tmp_torch.y_cor - mTorch_fireTextureRegion.getHeight() + 2,
					mTorch_fireTextureRegion.deepCopy(),this.getVertexBufferObjectManager());
			// Each flame frame lasts 100 ms.
			t.fire.animate(100);

			t.bright = new Sprite(tmp_torch.x_cor- Math.abs(t.grip.getWidth()- mTorch_bright.getWidth()) / 2.0f,
					tmp_torch.y_cor - mTorch_bright.getHeight() / 2.0f,
					mTorch_bright.deepCopy(), this.getVertexBufferObjectManager());

			mGameScene.attachChild(t.grip);
			mGameScene.attachChild(t.fire);
			mGameScene.attachChild(t.bright);

			object_element.list_Torch.add(t);
		}

		// Rocks are circle bodies built on a fully transparent rectangle scaled to 0.858, with the
		// visible rock sprite attached as a child and scaled to 1.05.
		for (Map_Rock tmp_ball : mMapElement.list_rock) {
			Rock r = new Rock();
			TextureRegion rock_region = mGameObjectTextureRegionLibrary.get(2).deepCopy();

			r.rectangle = new Rectangle(tmp_ball.x_cor, tmp_ball.y_cor,
					rock_region.getWidth(), rock_region.getHeight(),
					this.getVertexBufferObjectManager());
			r.rectangle.setScale(0.858f);
			r.rectangle.setBlendFunction(GL10.GL_SRC_ALPHA,
					GL10.GL_ONE_MINUS_SRC_ALPHA);
			r.rectangle.setAlpha(0.0f);
			r.sprite = new Sprite(0f, 0f, rock_region,
					this.getVertexBufferObjectManager());
			r.sprite.setScale(1.05f);

			r.rectangle.attachChild(r.sprite);
			r.body = PhysicsFactory.createCircleBody(this.mPhysicsWorld,
					r.rectangle, BodyType.DynamicBody,
					FixtureData.mRockFixtureDef);
			r.body.setUserData("rock");
			// mRockNum is the rock's index in list_rock, taken before the add.
			r.mRockNum = object_element.list_rock.size();

			this.mPhysicsWorld
					.registerPhysicsConnector(new PhysicsConnector(r.rectangle,
							r.body, true, true));

			object_element.list_rock.add(r);

			mGameScene.attachChild(r.rectangle);
		}

		// Every wave entry creates a water sprite at the same fixed point (-2, 440); only the
		// number of wave entries affects the scene.
		for (Map_Wave wave : mMapElement.list_wave) {
			Wave w = new Wave();

			w.sprite = new AnimatedSprite(-2, 440, mWaterTextureRegion,this.getVertexBufferObjectManager());
			w.body = PhysicsFactory.createBoxBody(this.mPhysicsWorld,w.sprite, BodyType.StaticBody,FixtureData.mWaveFixtureDef);
			w.body.setUserData("wave");

			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(w.sprite, w.body, false,false));
			object_element.list_wave.add(w);

			mGameScene.attachChild(w.sprite);
		}

		// Boxes use a fixed 84 by 84 rectangle, fully transparent, with the box texture as a child
		// sprite that draws the box.
		for (Map_Box tmp_box : mMapElement.list_box) {
			Box b = new Box();
			TextureRegion box_region = mGameObjectTextureRegionLibrary.get(0);

			b.rectangle = new Rectangle(tmp_box.x_cor, tmp_box.y_cor, 84, 84,this.getVertexBufferObjectManager());
			b.sprite = new Sprite(0, 0, box_region,this.getVertexBufferObjectManager());
			b.rectangle.attachChild(b.sprite);
			b.rectangle.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
			b.rectangle.setAlpha(0.0f);
			b.body = PhysicsFactory.createBoxBody(this.mPhysicsWorld,b.rectangle, BodyType.DynamicBody,FixtureData.mBoxFixtureDef);
			b.body.setUserData("box");
			b.mNum = object_element.list_box.size();

			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(b.rectangle, b.body, true, true));
			object_element.list_box.add(b);
			mGameScene.attachChild(b.rectangle);
		}

		// Trampolines work like ground: a hidden rotated rectangle carries a static body, and an
		// animated sprite centred on the rectangle draws it.
		for (Map_Trampolin tmp_trampolin : mMapElement.list_trampolin) {
			Trampolin t = new Trampolin();

			t.rectangle = new Rectangle(tmp_trampolin.x_cor,
					tmp_trampolin.y_cor, tmp_trampolin.width,
					tmp_trampolin.height, this.getVertexBufferObjectManager());

			t.mSprite = new AnimatedSprite(tmp_trampolin.x_cor
					- (mTrampolinTextureRegion.getWidth() - tmp_trampolin.width)
					/ 2f, tmp_trampolin.y_cor
					- (mTrampolinTextureRegion.getHeight() - tmp_trampolin.height)
					/ 2f, mTrampolinTextureRegion,
					this.getVertexBufferObjectManager());
			t.mSprite.setRotation(tmp_trampolin.angle);
			mGameScene.attachChild(t.mSprite);

			t.rectangle.setVisible(false);
			t.rectangle.setRotation(tmp_trampolin.angle);
			t.body = PhysicsFactory.createBoxBody(this.mPhysicsWorld,t.rectangle, BodyType.StaticBody,FixtureData.mTrampolinFixtureDef);
			t.body.setUserData("trampolin");

			// Only rotation is synchronised (false, true), because the body is static.
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(t.rectangle, t.body, false, true));
			object_element.list_trampolin.add(t);
			mGameScene.attachChild(t.rectangle);
		}

		// The outer mine sprite fades from 1 to 0 over 2 s and back over 1 s, looping forever
		// (-1), and the mine sound plays each time a loop finishes, once every 3 s.
		for (Map_Mine tmp_mine : mMapElement.list_mine) {
			LoopEntityModifier EntityModifier = new LoopEntityModifier(
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

					}, -1,
					new LoopEntityModifier.ILoopEntityModifierListener() {

						@Override
						public void onLoopStarted(
								LoopModifier<IEntity> pLoopModifier, int pLoop,
								int pLoopCount) {
						}

						@Override
						public void onLoopFinished(
								LoopModifier<IEntity> pLoopModifier, int pLoop,
								int pLoopCount) {
							mSoundHelper.playMine();
						}

					}, new SequenceEntityModifier(new AlphaModifier(2.0f, 1.0f,
							0.0f), new AlphaModifier(1.0f, 0.0f, 1.0f)));

			// The inner glow runs the opposite fade, 0 to 1 over 2 s and back over 1 s, so it
			// cross-fades with the outer sprite on the same 3 s cycle.
			LoopEntityModifier EntityModifier2 = new LoopEntityModifier(
					new SequenceEntityModifier(
							new AlphaModifier(2.0f, 0.0f, 1.0f),
							new AlphaModifier(1.0f, 1.0f, 0.0f)), -1);

			TextureRegion region_1 = mGameObjectTextureRegionLibrary.get(4).deepCopy();
			TextureRegion region_2 = mGameObjectTextureRegionLibrary.get(5).deepCopy();
			TextureRegion region_3 = mGameObjectTextureRegionLibrary.get(6).deepCopy();

			Mine m = new Mine();
			m.sprite = new Sprite(tmp_mine.x_cor, tmp_mine.y_cor - 1,region_3, this.getVertexBufferObjectManager());
			m.sprite.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
			m.sprite.registerEntityModifier(EntityModifier);
			m.sprite2 = new Sprite(0f, 0f, region_1,this.getVertexBufferObjectManager());
			m.sprite3 = new Sprite(0f, 0f, region_2,this.getVertexBufferObjectManager());
			m.sprite3.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
			m.sprite3.registerEntityModifier(EntityModifier2);

			// sprite3 is attached before sprite2, so the fading glow draws beneath the second
			// child.
			m.sprite.attachChild(m.sprite3);
			m.sprite.attachChild(m.sprite2);
			m.x_cor = tmp_mine.x_cor;
			m.y_cor = tmp_mine.y_cor;
			
			// Mines use their own factory method for the body, not the box body used by other
			// objects.
			m.body = PhysicsFactory.createBoxbody_Mine(this.mPhysicsWorld, m.sprite, BodyType.StaticBody,FixtureData.mineFixtureDef);
			m.body.setUserData("mine");
			mGameScene.attachChild(m.sprite);
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(m.sprite, m.body, true, true));
			object_element.list_mine.add(m);
		}

		// Hints are faint copies of the cheese texture (alpha 0.3) centred on the hint point; they
		// start hidden.
		for (Map_Hint tmpHint : mMapElement.list_hint) {
			TextureRegion tmpCheese = mCheeseTextureRegionLibrary.get(0).deepCopy();
			Hint h = new Hint();
			h.x_cor = tmpHint.x_cor;
			h.y_cor = tmpHint.y_cor;
			h.sprite = new Sprite(h.x_cor - tmpCheese.getWidth() / 2.0f,h.y_cor - tmpCheese.getHeight() / 2.0f,
					tmpCheese.deepCopy(),this.getVertexBufferObjectManager());
			h.sprite.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
			h.sprite.setAlpha(0.3f);
			h.sprite.setVisible(false);
			mGameScene.attachChild(h.sprite);
			object_element.list_hint.add(h);
		}

		// A disappearing ground is a transparent rectangle with an animated ice sprite as its
		// child; lifetime comes from the map's timer value and is read later by
		// DisappearGroundHandler.
		for (Map_DisappearGround tmpGround : mMapElement.list_disappear) {
			DisappearGround d = new DisappearGround();
			d.rectangle = new Rectangle(tmpGround.x_cor, tmpGround.y_cor,tmpGround.width, tmpGround.height,this.getVertexBufferObjectManager());
			d.rectangle.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
			d.rectangle.setAlpha(0);
			d.sprite = new AnimatedSprite(0, 0, mIceTextureRegion,this.getVertexBufferObjectManager());
			d.rectangle.attachChild(d.sprite);
			d.lifetime = tmpGround.timer;
			d.body = PhysicsFactory.createBoxBody(this.mPhysicsWorld,d.rectangle, BodyType.StaticBody,FixtureData.wallFixtureDef);
			d.body.setUserData("disappear");

			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(d.rectangle, d.body, true, true));
			object_element.list_disapper.add(d);
			mGameScene.attachChild(d.rectangle);
		}

		// The medal thresholds, cheese target and time limit are copied from the map so scoring
		// reads them from object_element.
		object_element.score.Gold = mMapElement.score.Gold;
		object_element.score.Silver = mMapElement.score.Silver;
		object_element.score.Bronze = mMapElement.score.Bronze;
		object_element.score.Cheese = mMapElement.score.Cheese;
		object_element.score.Time = mMapElement.score.Time;

		// Every HUD button plays the press sound on ACTION_DOWN and removes the preview cheese on
		// any touch, so a preview never stays on screen after a button was touched; the click
		// action itself goes through onClick.
		mGamePauseButton = new ButtonSprite(20, 420, mGameMenuTextureRegion.deepCopy(),
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				removeBigCheese();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		mGamePauseButton.setOnClickListener(this);

		mGameSolutionButton = new ButtonSprite(90, 420, mGameHintTextureRegion.deepCopy(),
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				removeBigCheese();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		mGameSolutionButton.setOnClickListener(this);
		setShopSolution_game(mGameSolutionButton);
		
		mGameResetButton = new ButtonSprite(160, 420, mGameResetTextureRegion.deepCopy(),
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				removeBigCheese();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		mGameResetButton.setOnClickListener(this);

		mGameScene.attachChild(mGamePauseButton);
		mGameScene.registerTouchArea(mGamePauseButton);
		mGameScene.attachChild(mGameSolutionButton);
		mGameScene.registerTouchArea(mGameSolutionButton);
		mGameScene.attachChild(mGameResetButton);
		mGameScene.registerTouchArea(mGameResetButton);

		// The cheese counter starts at the map's cheese count and makeCheese updates it after each
		// placement.
		mCheeCount = new Text(GameScene.CHEESE_COUNT_TEXT[0],
				GameScene.CHEESE_COUNT_TEXT[1], mCheeseNum_font,
				"" + object_element.mCheeseCount, this.getVertexBufferObjectManager());
		mGameScene.attachChild(mCheeCount);

		Sprite cheese_count = new Sprite(GameScene.CHEESE_COUNT_SPRITE[0],
				GameScene.CHEESE_COUNT_SPRITE[1],
				mGameObjectTextureRegionLibrary2.get(8),this.getVertexBufferObjectManager());

		// The small cheese icon is a child of the counter text, so it moves with the counter;
		// createClearScene removes it when the counter moves to the clear scene.
		mCheeCount.attachChild(cheese_count);
		
		// coin count => data adapter 에서 불러온다.
		int coin_count = mDataAdapter.getCoin();
		// The seven-character placeholder sets how many characters this Text can later show; the
		// real coin count is set on the next line.
		mCoin_in_game = new Text(GameScene.COIN_TEXT[0], GameScene.COIN_TEXT[1], 
				mCheeseNum_font, "0000000", this.getVertexBufferObjectManager());
		mCoin_in_game.setText("" + coin_count);
		
		TextureRegion coin_Region = mCoinTextureRegionLibrary.get(16).deepCopy();
		// The coin icon sits at a fixed offset from the coin text.
		mCoin_in_game_coin = new Sprite(mCoin_in_game.getX() - GameScene.COIN_SPRITE[0],mCoin_in_game.getY() - GameScene.COIN_SPRITE[1], 
				coin_Region, this.getVertexBufferObjectManager());
		
		mGameScene.attachChild(mCoin_in_game_coin);
		mGameScene.attachChild(mCoin_in_game);
		
		// Tutorials appear only in normal play, not in solution replays.
		if(!isSolution)
			mTutorialHelper.addTutorial(mMapElement);
		
		// Every contact event goes to the ContactHelper checks in a fixed order; each check
		// presumably ignores contacts whose user-data tags it does not handle.
		mPhysicsWorld.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact contact) { 
				mContactHelper.isCollisionTmpCheeseBegin(contact);
				mContactHelper.isCollisionBottomWithOther(contact);
				mContactHelper.isCollisionMineWithOther(contact);
				mContactHelper.isCollisionRockWithOther(contact);
				mContactHelper.isCollisionBeginSwitch(contact);
				mContactHelper.isCollisionBeltWithOther_Begin(contact);
				mContactHelper.isCollisionBeginWithBoxOrBeltOrStick(contact);
				mContactHelper.isCollisionDisappearWithRat(contact);
				mContactHelper.collisionSoundHelper(contact);
			}

			@Override
			public void endContact(Contact contact) {
				mContactHelper.isCollisionTmpCheeseEnd(contact);
				mContactHelper.isCollisionEndSwitch(contact);
				mContactHelper.isCollisionBeltWithOther_End(contact);
				mContactHelper.isCollisionEndWithBoxOrBeltOrStick(contact);
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
				// Cheese-mouse contacts are checked in both preSolve and postSolve.
				mContactHelper.isCollsionCheeseWithMouse(contact);
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
				mContactHelper.isCollisionTrampolin(contact);
				mContactHelper.isCollsionCheeseWithMouse(contact);
			}

		});
		
		// Everything these handlers do happens in the scene's update loop, so they stop running
		// while the scene itself is not updated.
		mGameScene.registerUpdateHandler(this.cheese_smell_handler);
		mGameScene.registerUpdateHandler(this.cheese_smell_timer);
		mGameScene.registerUpdateHandler(this.mMouseHandler.holeCollisionWithSmell);
		mGameScene.registerUpdateHandler(this.mMouseHandler.seekCheeseHandler);
		mGameScene.registerUpdateHandler(this.mMouseHandler.isCheckHoleWithMouse);
		mGameScene.registerUpdateHandler(this.mMouseHandler.calculationDistanceRatWithCheese);
		mGameScene.registerUpdateHandler(this.mMouseHandler.removeRatHandler);
		mGameScene.registerUpdateHandler(this.mMouseHandler.mBurnAnimation);
		mGameScene.registerUpdateHandler(this.mMouseHandler.mBuryHandler);
		mGameScene.registerUpdateHandler(this.mMouseHandler.mRatOnStick_Box);
		mGameScene.registerUpdateHandler(this.mMouseHandler.mMouseSoundHandler);
		mGameScene.registerUpdateHandler(this.mCheeseHandler.removeCheese);
		mGameScene.registerUpdateHandler(this.mCheeseHandler.mCheeseGuideHandler);
		mGameScene.registerUpdateHandler(this.mCheeseHandler.mSmellRangeHandler);
		mGameScene.registerUpdateHandler(this.mCheeseHandler.mCheseGuideVisibleHandler);
		mGameScene.registerUpdateHandler(this.mCheeseHandler.mCheeseSleepHandler);
		mGameScene.registerUpdateHandler(this.mWaveHandler.waveTimerHandler);
		mGameScene.registerUpdateHandler(this.mMineHandler.mineAnimationHandler);
		mGameScene.registerUpdateHandler(this.mHoleHandler.mHoleWithRock);
		
		// solution 일 경우 win,lose 를 확인 하지 않고, solution 이동 함수를 호출 해야 한다.
		// solution  game clear hint 확인 handler
		if (isSolution) 
			mGameScene.registerUpdateHandler(this.mGameHandler.game_clear_hint); 
		else {
			// In normal play the win and lose checks run every update.
			mGameScene.registerUpdateHandler(this.mGameHandler.game_win_handler);
			mGameScene.registerUpdateHandler(this.mGameHandler.game_lose_handler);
		}
		// mScoreTimer measures the play time that the clear scene shows and scores.
		mGameScene.registerUpdateHandler(this.mScoreTimer);
		mGameScene.registerUpdateHandler(this.mCuttingHandler.mCuttingAnimation);
		mGameScene.registerUpdateHandler(this.mStickHandler.stickRemoveHandler);
		mGameScene.registerUpdateHandler(this.mRockHandler.rockRemoveHandler);
		mGameScene.registerUpdateHandler(this.mRockHandler.rockSoundHandler);
		mGameScene.registerUpdateHandler(this.mTrampolinHandler.trampolinRemoveHandler);
		mGameScene.registerUpdateHandler(this.mTrampolinHandler.trampolinAnimationHandler);
		mGameScene.registerUpdateHandler(this.mConveyorHandler.switchHandler);
		mGameScene.registerUpdateHandler(this.mConveyorHandler.mAwakeOtherObjectHandler);
		mGameScene.registerUpdateHandler(this.mConveyorHandler.mBeltSoundHandler);
		mGameScene.registerUpdateHandler(this.mDisappearHandler.mDisappearGroundHandler);
		mGameScene.registerUpdateHandler(this.mSoundHelper.mLongBackGroundSoundHandler);
		mGameScene.registerUpdateHandler(this.mSoundHelper.mShortBackGroundSoundHandler);
		mGameScene.registerUpdateHandler(this.mBoxHandler.mBoxSoundHandler);
		mGameScene.registerUpdateHandler(this.mBoxHandler.mBoxRemoveHandler);

		// achievement 확인
		mOpenFeintHandler.checkAchievement_round_pre(mGameScene,
				mMapElement.packNumber, mMapElement.levelNumber);
		mOpenFeintHandler.checkAchievement_round_during(this, mGameScene,
				mMapElement.packNumber, mMapElement.levelNumber);
		
		// solution  already => 실행
		if (isSolution) { 
			// A solution replay drives itself through this handler and never gets a touch
			// listener, so the player cannot place cheese during it.
			mGameScene.registerUpdateHandler(this.mSkip_Solution_Handler.mSolutionHandler);
		} else if(!isSolution){ 
			mGameScene.setOnSceneTouchListener(this); // player places cheese by touch
		}

		// With binding on, a drag that starts on a button keeps going to that button even after
		// the finger leaves it.
		mGameScene.setTouchAreaBindingOnActionDownEnabled(true);
		mGameScene.setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Finds the raw resource named "lv" + pack + "_" + level by reflection, for example "lv2_7"
	 * for pack 2 level 7, and parses it. getInt ignores its argument for a static field, so
	 * passing the field itself works. If no name matches, mMapElement is left unchanged;
	 * reflection errors are only printed.
	 */
	public void getMapData(int packNumber, int levelNumber) {
		Field f[] = R.raw.class.getFields();
		for (Field field : f) {
			if (field.getName().equals("lv" + packNumber + "_" + levelNumber)) {
				try {
					mMapElement = new MapReader().getMapFromXML(field.getInt(field), GameActivity.this);
					mMapElement.packNumber = packNumber;
					mMapElement.levelNumber = levelNumber;
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	/**
	 * Builds the overlay that offers the full version: a 60% black dimmer, one of two background
	 * images chosen at random, and No and Yes buttons handled in onClick.
	 */
	public void createUpSellScene() {
		mUpsellScene = new MenuScene(mCamera);

		Rectangle rectangle = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.getVertexBufferObjectManager());
		rectangle.setColor(0, 0, 0);
		rectangle.setAlpha(0.6f);
		rectangle.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		mUpsellScene.attachChild(rectangle);

		// nextInt(2) returns 0 or 1, so randInt is 1 or 2 and the two images come up about equally
		// often.
		int randInt = new Random().nextInt(2) + 1;
		TextureRegion region_bg = null;
		if (randInt == 1)
			region_bg = mUpsellTextureRegionLibrary.get(3);
		else
			region_bg = mUpsellTextureRegionLibrary.get(4);
		mUpsellScene.attachChild(new Sprite(CAMERA_WIDTH/2 - region_bg.getWidth()/2f, 
				CAMERA_HEIGHT/2 - region_bg.getHeight()/2f, region_bg, this.getVertexBufferObjectManager()));

		mUpsellNo = new ButtonSprite(CAMERA_WIDTH / 4 - mUpsellBtnNoTextureRegion.getWidth() / 2 + 60f, 370 - mUpsellBtnNoTextureRegion.getHeight() / 2,
				mUpsellBtnNoTextureRegion,this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		mUpsellNo.setOnClickListener(this);
		mUpsellScene.registerTouchArea(mUpsellNo);
		mUpsellScene.attachChild(mUpsellNo);

		mUpsellYes = new ButtonSprite(CAMERA_WIDTH * 3 / 4 - mUpsellBtnYesTextureRegion.getWidth() / 2 - 60f, 375 - mUpsellBtnYesTextureRegion.getHeight() / 2,
				mUpsellBtnYesTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		mUpsellYes.setOnClickListener(this);
		mUpsellScene.registerTouchArea(mUpsellYes);
		mUpsellScene.attachChild(mUpsellYes);

		mUpsellScene.setOnSceneTouchListener(this);
		mUpsellScene.setTouchAreaBindingOnActionDownEnabled(true);
		mUpsellScene.setTouchAreaBindingOnActionMoveEnabled(true);
		mUpsellScene.setBackgroundEnabled(false);
	}

	/**
	 * Rebuilds the pause overlay on every call and pauses the game sounds. It shows reset, level
	 * list, resume, next or skip, and shop buttons, plus the stage number and best score.
	 */
	public void createPauseScene() {

		mSoundHelper.setSoundPause();

		mPauseScene = new MenuScene(mCamera);

		Rectangle rectangle = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.getVertexBufferObjectManager());
		rectangle.setColor(0, 0, 0);
		rectangle.setAlpha(0.6f);
		rectangle.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		mPauseScene.attachChild(rectangle);

		mPauseScene.attachChild(new Sprite(-2, -2,mGameObjectTextureRegionLibrary2.get(25),this.getVertexBufferObjectManager()));

		TextureRegion region_pause = mGameObjectTextureRegionLibrary2.get(29);
		mPauseScene.attachChild(new Sprite(CAMERA_WIDTH / 2
				- region_pause.getWidth() / 2, 90, region_pause,this.getVertexBufferObjectManager()));

		mPauseReset = new ButtonSprite(PauseScene.RESET_BTN[0],PauseScene.RESET_BTN[1],
				mGamePauseResetTextureRegion,this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
			}
		};

		mPauseReset.setOnClickListener(this);

		mPauseLevel = new ButtonSprite(PauseScene.LEVEL_BTN[0],PauseScene.LEVEL_BTN[1],
				mGamePauseLevelTextureRegion,this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
			}
		};

		mPauseLevel.setOnClickListener(this);

		mPauseResume = new ButtonSprite(PauseScene.RESUME_BTN[0],PauseScene.RESUME_BTN[1],
				mGamePauseResumeTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
			}
		};

		mPauseResume.setOnClickListener(this);

		TiledTextureRegion btn_TextureRegion;

		// When the next round is already open, the button shows the next texture; otherwise it
		// shows the skip texture and is set up as a shop skip button below.
		if (mDataAdapter.getVisible_Next_Round(mMapElement.packNumber,
				mMapElement.levelNumber)) { // 다음 라운드 오픈된 경우
			btn_TextureRegion = mGamePauseNextTextureRegion.deepCopy();
		} else { // 다음 라운드 오픈 안된경우
			btn_TextureRegion = mGamePauseSkipTextureRegion.deepCopy();
		}

		mPauseNext = new ButtonSprite(PauseScene.NEXT_BTN[0],PauseScene.NEXT_BTN[1],
				btn_TextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		mPauseNext.setOnClickListener(this);
		
		if (!mDataAdapter.getVisible_Next_Round(mMapElement.packNumber,
				mMapElement.levelNumber)) {
			setShopSkip_game(mPauseNext);
		}
		
		mPauseShop = new ButtonSprite(PauseScene.SHOP_BTN[0],PauseScene.SHOP_BTN[1],
				mShop_Leading_TextureRegion.deepCopy(),this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		mPauseShop.setOnClickListener(this);

		Text stage = new Text(PauseScene.LEVEL_NUM[0],
				PauseScene.LEVEL_NUM[1], mStageNum_font, mMapElement.packNumber
						+ "-" + mMapElement.levelNumber, this.getVertexBufferObjectManager());
		// The stage number and best score are both drawn rotated by 25 degrees.
		stage.setRotation(25f);

		mPauseScene.registerTouchArea(mPauseReset);
		mPauseScene.registerTouchArea(mPauseLevel);
		mPauseScene.registerTouchArea(mPauseResume);
		mPauseScene.registerTouchArea(mPauseNext);
		mPauseScene.registerTouchArea(mPauseShop);
		mPauseScene.attachChild(mPauseReset);
		mPauseScene.attachChild(mPauseLevel);
		mPauseScene.attachChild(mPauseResume);
		mPauseScene.attachChild(mPauseNext);
		mPauseScene.attachChild(mPauseShop);
		mPauseScene.attachChild(stage);

		draw_bestscore(mPauseScene);

		mPauseScene.setOnSceneTouchListener(this);
		mPauseScene.setTouchAreaBindingOnActionDownEnabled(true);
		mPauseScene.setTouchAreaBindingOnActionMoveEnabled(true);
		mPauseScene.setBackgroundEnabled(false);

	}
	
	/**
	 * Same overlay as createPauseScene but for a finished solution replay: it has no resume button
	 * and places its buttons at the HINT_CLEAR positions. It assigns mPauseScene too, so the
	 * shop's back button and onBackPressed treat it as the pause scene.
	 */
	public void createPauseScene_hint_after_clear() {

		mSoundHelper.setSoundPause();

		mPauseScene = new MenuScene(mCamera);

		Rectangle rectangle = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.getVertexBufferObjectManager());
		rectangle.setColor(0, 0, 0);
		rectangle.setAlpha(0.6f);
		rectangle.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		mPauseScene.attachChild(rectangle);

		mPauseScene.attachChild(new Sprite(-2, -2,mGameObjectTextureRegionLibrary2.get(25),this.getVertexBufferObjectManager()));

		TextureRegion region_pause = mGameObjectTextureRegionLibrary2.get(29);
		mPauseScene.attachChild(new Sprite(CAMERA_WIDTH / 2
				- region_pause.getWidth() / 2, 90, region_pause,this.getVertexBufferObjectManager()));

		mPauseReset = new ButtonSprite(PauseScene.HINT_CLEAR_RESET[0],PauseScene.HINT_CLEAR_RESET[1],
				mGamePauseResetTextureRegion,this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
			}
		};

		mPauseReset.setOnClickListener(this);

		mPauseLevel = new ButtonSprite(PauseScene.HINT_CLEAR_LEVEL[0],PauseScene.HINT_CLEAR_LEVEL[1],
				mGamePauseLevelTextureRegion,this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
			}
		};

		mPauseLevel.setOnClickListener(this);
		
		TiledTextureRegion btn_TextureRegion;

		if (mDataAdapter.getVisible_Next_Round(mMapElement.packNumber,
				mMapElement.levelNumber)) { // 다음 라운드 오픈된 경우
			btn_TextureRegion = mGamePauseNextTextureRegion.deepCopy();
		} else { // 다음 라운드 오픈 안된경우
			btn_TextureRegion = mGamePauseSkipTextureRegion.deepCopy();
		}

		mPauseNext = new ButtonSprite(PauseScene.HINT_CLEAR_SKIP[0],PauseScene.HINT_CLEAR_SKIP[1],
				btn_TextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		mPauseNext.setOnClickListener(this);
		
		if (!mDataAdapter.getVisible_Next_Round(mMapElement.packNumber,
				mMapElement.levelNumber)) {
			setShopSkip_game(mPauseNext);
		}
		
		mPauseShop = new ButtonSprite(PauseScene.SHOP_BTN[0],PauseScene.SHOP_BTN[1],
				mShop_Leading_TextureRegion.deepCopy(),this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		mPauseShop.setOnClickListener(this);

		Text stage = new Text(PauseScene.LEVEL_NUM[0],
				PauseScene.LEVEL_NUM[1], mStageNum_font, mMapElement.packNumber
						+ "-" + mMapElement.levelNumber, this.getVertexBufferObjectManager());
		
		stage.setRotation(25f);

		mPauseScene.registerTouchArea(mPauseReset);
		mPauseScene.registerTouchArea(mPauseLevel);
		mPauseScene.registerTouchArea(mPauseNext);
		mPauseScene.registerTouchArea(mPauseShop);
		mPauseScene.attachChild(mPauseReset);
		mPauseScene.attachChild(mPauseLevel);
		mPauseScene.attachChild(mPauseNext);
		mPauseScene.attachChild(mPauseShop);
		mPauseScene.attachChild(stage);

		draw_bestscore(mPauseScene);

		mPauseScene.setOnSceneTouchListener(this);
		mPauseScene.setTouchAreaBindingOnActionDownEnabled(true);
		mPauseScene.setTouchAreaBindingOnActionMoveEnabled(true);
		mPauseScene.setBackgroundEnabled(false);

	}

	/**
	 * case_value 0 builds the fail screen with reset and level-list buttons; any other value
	 * builds the win screen, moves the cheese and coin counters into it and starts the
	 * remaining-cheese count-down. In both cases a shop button is added hidden, and the best score
	 * is drawn.
	 */
	public void createClearScene(int case_value) {
		mClearScene = new MenuScene(mCamera);

		Rectangle rectangle = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.getVertexBufferObjectManager());
		rectangle.setColor(0, 0, 0);
		rectangle.setAlpha(0.6f);
		rectangle.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		mClearScene.attachChild(rectangle);

		mClearScene.attachChild(new Sprite(-2, -2,mGameObjectTextureRegionLibrary2.get(25).deepCopy(),this.getVertexBufferObjectManager()));

		Text stage = new Text(WinScene.LEVEL_NUM[0], WinScene.LEVEL_NUM[1],mStageNum_font, mMapElement.packNumber + "-"+ mMapElement.levelNumber,
				this.getVertexBufferObjectManager());

		stage.setRotation(25f);
		mClearScene.attachChild(stage);

		// fail: texture_fail & btn_reset & btn_levels
		if (case_value == 0) {
			TextureRegion region_fail = mGameObjectTextureRegionLibrary2.get(28);
			mClearScene.attachChild(new Sprite(CAMERA_WIDTH / 2
					- region_fail.getWidth() / 2, 90, region_fail, this.getVertexBufferObjectManager()));

			mClearReset = new ButtonSprite(250, 330,
					mGamePauseResetTextureRegion.deepCopy(), this.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
						mSoundHelper.playButtonDown();
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
							pTouchAreaLocalY);
				}
			};

			mClearReset.setOnClickListener(this);

			mClearList = new ButtonSprite(380, 330, mGamePauseLevelTextureRegion.deepCopy(), this.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
						mSoundHelper.playButtonDown();
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
							pTouchAreaLocalY);
				}
			};

			mClearList.setOnClickListener(this);

			mClearScene.attachChild(mClearReset);
			mClearScene.registerTouchArea(mClearReset);
			mClearScene.attachChild(mClearList);
			mClearScene.registerTouchArea(mClearList);
		} else { // success
			TextureRegion region_win = mGameObjectTextureRegionLibrary2.get(27);
			mClearScene.attachChild(new Sprite(CAMERA_WIDTH / 2
					- region_win.getWidth() / 2, 90, region_win,this.getVertexBufferObjectManager()));

			// The placeholders set how many characters mTime and mScore can show: eleven for time
			// and six for score.
			mTime = new Text(WinScene.TIME[0], WinScene.TIME[1],
					mTimeScoreNum_font, "00000000000",this.getVertexBufferObjectManager());
			
			mScore = new Text(WinScene.SCORE[0], WinScene.SCORE[1],
					mTimeScoreNum_font, "000000", this.getVertexBufferObjectManager());

			mClearScene.attachChild(mTime);
			mClearScene.attachChild(mScore);
			// The counters are moved rather than copied, and each is detached from the game scene
			// first because an entity can only have one parent. The counter's own cheese icon is
			// dropped here and replaced by the fixed icon at (650, 430) below.
			mCheeCount.detachChildren();
			mGameScene.detachChild(mCheeCount);
			mCoin_in_game.detachChildren();
			mGameScene.detachChild(mCoin_in_game);
			mClearScene.attachChild(mCheeCount);
			mClearScene.attachChild(mCoin_in_game);

			Sprite time = new Sprite(WinScene.TIME_SCORE[0],
					WinScene.TIME_SCORE[1], mGameObjectTextureRegionLibrary2.get(26).deepCopy(),this.getVertexBufferObjectManager());
			mClearScene.attachChild(time);

			// The count-down starts from the cheese the player did not use; each step of
			// getCheeseCount_animation takes one off and adds its bonus to the score.
			int remain_cheese = object_element.mCheeseCount;
			
			mCheeCount.registerEntityModifier(getCheeseCount_animation(
					mCheeCount, remain_cheese));

			mClearNext = new ButtonSprite(510, 330, mGamePauseNextTextureRegion.deepCopy(),
					this.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
						mSoundHelper.playButtonDown();
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
							pTouchAreaLocalY);
				}
			};

			mClearNext.setOnClickListener(this);
			// Next, reset and list are created hidden on the win screen, so the player cannot use
			// them until they are made visible elsewhere.
			mClearNext.setVisible(false);

			mClearReset = new ButtonSprite(250, 330, mGamePauseResetTextureRegion.deepCopy(),
					this.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
						mSoundHelper.playButtonDown();
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
							pTouchAreaLocalY);
				}
			};

			mClearReset.setOnClickListener(this);
			mClearReset.setVisible(false);

			mClearList = new ButtonSprite(380, 330, mGamePauseLevelTextureRegion.deepCopy(),
					this.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
						mSoundHelper.playButtonDown();
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
							pTouchAreaLocalY);
				}
			};

			mClearList.setOnClickListener(this);
			mClearList.setVisible(false);

			Sprite cheese_count = new Sprite(650f, 430f,
					mGameObjectTextureRegionLibrary2.get(8), this.getVertexBufferObjectManager());
			mClearScene.attachChild(cheese_count);
			
			TextureRegion coin_Region = mCoinTextureRegionLibrary.get(16).deepCopy();
			mCoin_in_game_coin = new Sprite(mCoin_in_game.getX() - GameScene.COIN_SPRITE[0],mCoin_in_game.getY() - GameScene.COIN_SPRITE[1], 
					coin_Region, this.getVertexBufferObjectManager());
			mClearScene.attachChild(mCoin_in_game_coin);

			mClearScene.attachChild(mClearNext);
			mClearScene.registerTouchArea(mClearNext);

			mClearScene.attachChild(mClearReset);
			mClearScene.registerTouchArea(mClearReset);
			mClearScene.attachChild(mClearList);
			mClearScene.registerTouchArea(mClearList);

			mClearScene.setOnSceneTouchListener(this);
		}

		mClearShop = new ButtonSprite(600, 330, mShop_Leading_TextureRegion.deepCopy(),
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		mClearShop.setOnClickListener(this);
		mClearShop.setVisible(false);
		mClearScene.attachChild(mClearShop);
		mClearScene.registerTouchArea(mClearShop);
		
		draw_bestscore(mClearScene);

		mClearScene.setBackgroundEnabled(false);
		mClearScene.setTouchAreaBindingOnActionDownEnabled(true);
		mClearScene.setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Each step pulses the text from scale 1 to 1.3 over 0.2 s and back over 0.5 s. When the
	 * second part (index 1) ends, the count goes down by one; if the new value is not -1, the
	 * score gains REMAIN_CHEESE_PLUS and another step is chained. Starting from "2": the count
	 * becomes 1 (bonus), then 0 (bonus), then one more pulse gives -1, which ends the chain, so
	 * two cheeses give two bonuses.
	 */
	public SequenceEntityModifier getCheeseCount_animation(final Text text, final int count) {
		SequenceEntityModifier modi = new SequenceEntityModifier(
				new SequenceEntityModifier.ISubSequenceShapeModifierListener() {
					@Override
					public void onSubSequenceStarted(
							IModifier<IEntity> pModifier, IEntity pItem,
							int pIndex) {
					}

					@Override
					public void onSubSequenceFinished(
							IModifier<IEntity> pModifier, IEntity pItem,int pIndex) {
						if (pIndex == 1) {
							int remain = Integer.parseInt("" + text.getText()) - 1;
							if (remain != -1) {
								int score = Integer.parseInt("" + mScore.getText());
								text.setText("" + remain);
								text.registerEntityModifier(getCheeseCount_animation(
												text, remain));
								mScore.setText(""+ (score + GameControllHandler.REMAIN_CHEESE_PLUS));
							} else {
								// At the end of the chain the remaining time is shown only when
								// 1.2 times the limit is still above the game time; for example a
								// limit of 1000 and a game time of 900 shows 1200 - 900 = 300. The
								// score change timer then starts on the clear scene.
								if (object_element.score.Time*1.2f- object_element.GameTime > 0) {
									mTime.setTime((int) (object_element.score.Time*1.2f - object_element.GameTime));
								}
								mClearScene.registerUpdateHandler(mGameHandler.mScoreChangeTimer);
							}
						}
					}
				}, new ScaleModifier(0.2f, 1.0f, 1.3f), new ScaleModifier(0.5f,
						1.3f, 1.0f));

		return modi;
	}

	/**
	 * Reads the stored best score for the current round, keeps it in preScore for later
	 * comparison, and draws it rotated by 25 degrees. The five-character placeholder sets how many
	 * digits the text can show.
	 */
	public void draw_bestscore(MenuScene scene) {
		String score = mDataAdapter.fetch_round_score(String.valueOf(mMapElement.packNumber), String.valueOf(mMapElement.levelNumber));
		preScore = Integer.parseInt(score);
		mBestScore = new Text(WinScene.BEST_SCORE[0], WinScene.BEST_SCORE[1],
				mBestScore_font, "00000",this.getVertexBufferObjectManager());
		mBestScore.setText(score);
		mBestScore.setRotation(25f);
		scene.attachChild(mBestScore);
	}

	// touch listener
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Scenes are compared in this fixed order and only the first match is handled. In the
		// shop, the scroll is finished first, and the tab whose button onClick has set to tile 1
		// decides which contents are shown.
		if (mShopScene != null && pScene.equals(mShopScene)
				&& mShopScene.getParentScene() != null) {
			mScrollRectangle_contents.finishUp(pSceneTouchEvent);
			
			if(mShop_Episode_Button.getCurrentTileIndex() == 1){
				contents_change_shop(EPISODE_MODE);
			}else if(mShop_Solution_Button.getCurrentTileIndex() == 1){
				contents_change_shop(SOLUTION_MODE);
			}else if(mShop_Skip_Button.getCurrentTileIndex() == 1){
				contents_change_shop(SKIP_MODE);
			}else if(mShop_Coin_Button.getCurrentTileIndex() == 1){
				contents_change_shop(COIN_MODE);
			}
		} else if (mCreditScene != null && pScene.equals(mCreditScene)) {

			// The credits scroll under the finger by the change in y between events; releasing
			// sets a velocity of -40 so the contents keep scrolling up.
			if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
				mCredit_handler.setVelocityY(0);
				mCredit_contents.setPosition(mCredit_contents.getX(), mCredit_contents.getY());
				mCredit_preY = pSceneTouchEvent.getY();
			} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
				float currentY = pSceneTouchEvent.getY();
				mCredit_contents.setPosition(mCredit_contents.getX(), mCredit_contents.getY()+(currentY-mCredit_preY));
				mCredit_preY = currentY;
			} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
				mCredit_handler.setVelocityY(-40);
			}

		} else if (mEpisodeScene != null && pScene.equals(mEpisodeScene)) {
			
			// Horizontal drags accumulate into mOffset, and each episode is placed at init_x -
			// mOffset. A move from x 300 to 280 gives tmpOffset -20 and raises mOffset by 20, so
			// every episode moves 20 px left. mDownX is updated on every move so each event only
			// adds its own delta.
			if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
				mDownX = pSceneTouchEvent.getX();
			} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
				float tmpOffset = pSceneTouchEvent.getX() - mDownX;
				mOffset += -tmpOffset;
				
				for (EpisodeObject object : mEpisodeList){
					object.setPosition(object.init_x + (-mOffset), object.getY());
				}

				removePackName();
				setScale();
				mDownX = pSceneTouchEvent.getX();
				return false;
			} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
				gotoPosition();
				mDownX = 0f;
			}
			
		} else if (mLevelScene != null && pScene.equals(mLevelScene)) {
			// Same drag scheme for the level pages, but the offset is reset on release, and
			// scroll_lev only runs when the drag moved more than 10 px, so a tap is not taken as a
			// page change.
			if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
				mDownX_lev = pSceneTouchEvent.getX();
			} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
				float tmpOffset = pSceneTouchEvent.getX() - mDownX_lev;
				mOffset_lev += -tmpOffset;

				for (RoundObject object : mLevelList)
					object.setPosition(object.init_x + (-mOffset_lev),
							object.getY());

				mDownX_lev = pSceneTouchEvent.getX();
				return false;
			} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
				if (Math.abs(mOffset_lev) > 10) {
					scroll_lev();
				}
				mDownX_lev = 0f;
				mOffset_lev = 0f;
			}
		} else if (mGameScene != null && pScene.equals(mGameScene)) {// gamescene
														// contents
			// touch_down => make cheese
			if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
				// On touch down outside a cut zone, a preview cheese appears 30 px above the
				// finger, but only while cheese remains. Tile 1 marks a spot where the cheese may
				// be placed and tile 0 marks a spot where it may not.
				if (!isCuttonZone(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) { // init
																			// bigCheese
					if (object_element.mCheeseCount != 0) {
						if (isAvailableZone(pSceneTouchEvent.getX(),pSceneTouchEvent.getY()))
							addBigCheese(1, pSceneTouchEvent.getX(),
									pSceneTouchEvent.getY() - 30);
						else
							addBigCheese(0, pSceneTouchEvent.getX(),
									pSceneTouchEvent.getY() - 30);
					}
				} else { // cutting
					cut_preX = pSceneTouchEvent.getX();
					cut_preY = pSceneTouchEvent.getY();
				}
				// touch_move => move or cutting
			} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
				// In a cut zone, move events are taken in pairs: the first stores a start point
				// and the next adds a cut segment from it and clears it. A stored coordinate of
				// exactly 0 counts as no start point.
				if (isCuttonZone(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) { // move cutting hand
					float cur_x = pSceneTouchEvent.getX();
					float cur_y = pSceneTouchEvent.getY();
					if (cut_preX != 0 && cut_preY != 0) {
						mCuttingHandler.addCutting(cut_preX, cut_preY, cur_x, cur_y);
						if (mCutHand == null) {
							mCutHand = new Sprite(cur_x, cur_y,
									mCuttingTexturRegionLibrary.get(0).deepCopy(),this.getVertexBufferObjectManager());
							mGameScene.attachChild(mCutHand);
						} else
							mCutHand.setPosition(cur_x, cur_y);
						cut_preX = 0;
						cut_preY = 0;
					} else {
						cut_preX = pSceneTouchEvent.getX();
						cut_preY = pSceneTouchEvent.getY();
					}
					// Cutting and the preview cheese cannot both be active, so the preview is
					// removed while the finger cuts.
					removeBigCheese();
				} else { // move big cheese
					// Outside cut zones the preview follows the finger, 30 px above it, and the
					// cutting hand is removed.
					if (isAvailableZone(pSceneTouchEvent.getX(),pSceneTouchEvent.getY()))
						moveBigCheese("put", pSceneTouchEvent.getX(),
								pSceneTouchEvent.getY() - 30);
					else
						moveBigCheese("unput", pSceneTouchEvent.getX(),
								pSceneTouchEvent.getY() - 30);
					
					if (mCutHand != null) {
						mGameScene.detachChild(mCutHand);
						mCutHand = null;
					}
				}
				// touch_up => make cheese and remove all object
			} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
				if (mCutHand != null) {
					mGameScene.detachChild(mCutHand);
					mCutHand = null;
				}
				// Release always tries to place a cheese at the preview position; makeCheese
				// itself checks every placement rule and removes the preview.
				makeCheese(pSceneTouchEvent.getX(),pSceneTouchEvent.getY() - 30);
			}
		} else if (mClearScene != null && pScene.equals(mClearScene)) { // 손가락으로 누른면 score up
			// Tapping the clear scene skips the count-down: the counter drops to 0, the pending
			// time score is added to the score at once, and the real game time is shown.
			if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {

				mCheeCount.clearEntityModifiers();
				mCheeCount.setText("0");
				
				object_element.Score = object_element.Score+ object_element.TimeScore;
				object_element.TimeScore = 0; 
				mScore.setText(""+object_element.Score);
				mTime.setTime((int) (object_element.GameTime));
				 
				// The score change timer is only registered while the scene has no handler list,
				// so a tap after the count-down finished does not register it a second time.
				if (mClearScene.getHandlerList() == null)
					mClearScene.registerUpdateHandler(this.mGameHandler.mScoreChangeTimer);
			}
		} else if (mAnimationScene != null && pScene.equals(mAnimationScene)) {
			// Any tap on the intro animation stops it and starts pack 1, level 1.
			if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
				mSoundHelper.stopAnimation();
				pre_load_gameScene(1, 1, LEVEL_TO_GAME, false);
			}
		}

		return false;
	}

	/**
	 * The preview cheese is a sensor, so it reports overlaps without pushing anything. It uses
	 * density 30, elasticity 0 and friction 0.5, and its body is kept in mPhysicsWorld.mCheeseBody
	 * so moveBigCheese can move it. Sleeping is turned off so contacts keep being reported while
	 * it is moved by setTransform.
	 */
	public void addBigCheese(final int mode, final float x, final float y) {
		
		FixtureDef tmpCheeseFixtureDef = PhysicsFactory
				.createFixtureDef(30, 0f, 0.5f);
		tmpCheeseFixtureDef.isSensor = true;

		mBigCheese = new AnimatedSprite(x - mCheeseBigTextureRegion.getWidth()/ 2.0f, 
				y - mCheeseBigTextureRegion.getHeight() / 2.0f,
										mCheeseBigTextureRegion.deepCopy(), this.getVertexBufferObjectManager());
		// The smell arcs and the aim guide are children of the preview sprite, so they follow it
		// without any extra work.
		addSmellRange(mBigCheese);
		addCheeseGuide(mBigCheese);

		if (mode == 1) {
			mBigCheese.setCurrentTileIndex(1);
		} else {
			mBigCheese.setCurrentTileIndex(0);
		}
		mPhysicsWorld.mCheeseBody = createHexagonBody(mPhysicsWorld,
				mBigCheese, BodyType.DynamicBody, tmpCheeseFixtureDef);
		mPhysicsWorld.mCheeseBody.setUserData("tmpCheese");
		mPhysicsWorld.mCheeseBody.setSleepingAllowed(false);

		// The connector copies the body's position to the sprite but not its rotation (true,
		// false), so the preview stays upright.
		mPhysicsWorld
				.registerPhysicsConnector(new PhysicsConnector(mBigCheese,
						mPhysicsWorld.mCheeseBody, true, false));

		mGameScene.attachChild(mBigCheese);
		// Keeps the HUD counters and buttons drawn above the new preview.
		make_top_layer();
	}

	/**
	 * "unput" always shows tile 0. Any other mode shows tile 1 only while mBeginEndObject is
	 * empty, so while the preview overlaps something it keeps its last tile. If no preview exists
	 * yet, one is created first.
	 */
	public void moveBigCheese(final String mode, float x, float y) {
		if (mBigCheese != null) {
			if (mode.equalsIgnoreCase("unput")) {
				mBigCheese.setCurrentTileIndex(0);
			} else {
				if (mBeginEndObject.size() == 0) {
					mBigCheese.setCurrentTileIndex(1);
				}
			}
		} else {
			if (mode.equalsIgnoreCase("unput")) {
				addBigCheese(0, x, y);
			} else {
				addBigCheese(1, x, y);
			}
		}
		// Box2D works in metres at 32 px per metre here, so a touch at (320, 160) moves the body
		// to (10, 5).
		mPhysicsWorld.mCheeseBody.setTransform(new Vector2(x / 32f, y / 32f), 0f);
		
	}

	public void removeBigCheese() {

		if (mBigCheese != null) {
			// The connector is unregistered before its body is destroyed, so the physics world
			// does not update a body that no longer exists. Both references are then cleared so
			// later checks see no preview.
			final PhysicsConnector con = mPhysicsWorld
					.getPhysicsConnectorManager().findPhysicsConnectorByShape(
							mBigCheese);
			mPhysicsWorld.unregisterPhysicsConnector(con);
			mPhysicsWorld.destroyBody(con.getBody());
			mGameScene.detachChild(mBigCheese);
			mBigCheese = null;
			mPhysicsWorld.mCheeseBody = null;
		}
	}

	/**
	 * A cheese is placed only when cheese remains, a preview exists, nothing overlaps it, the
	 * point is outside every prohibited zone and cut zone, and the point lies on screen. The error
	 * sound only plays when one of the first four rules fails. Whatever the result, the preview is
	 * removed and the overlap list is cleared.
	 */
	public void makeCheese(final float x, final float y) {
		if ((object_element.mCheeseCount != 0)
				&& (mPhysicsWorld.mCheeseBody != null) && (mBigCheese != null)
				&& (mBeginEndObject.size() == 0)) {
			if (isAvailableZone(x, y) && !isCuttonZone(x, y)) {
				Cheese tmp_cheese = new Cheese();
				tmp_cheese.sprite = new Sprite(x - mCheeseTextureRegion.getWidth()
						/ 2.0f, y - mCheeseTextureRegion.getHeight() / 2.0f,
						mCheeseTextureRegion.deepCopy(),this.getVertexBufferObjectManager());
				// cheeseNumber is taken before the count goes down: with 3 cheeses left the first
				// one placed gets number 2 and the count becomes 2. The smell sounds are keyed by
				// this number.
				tmp_cheese.cheeseNumber = object_element.mCheeseCount - 1;
				tmp_cheese.body = createHexagonBody(mPhysicsWorld, tmp_cheese.sprite,
						BodyType.DynamicBody, FixtureData.cheeseFixturDef);
				tmp_cheese.body.setUserData("cheese");
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(tmp_cheese.sprite, tmp_cheese.body, true,true));

				mGameScene.attachChild(tmp_cheese.sprite);
				object_element.list_cheese.add(tmp_cheese);
				object_element.mCheeseCount--;
				mCheeCount.setText("" + object_element.mCheeseCount);
				// The session's total of placed cheese is stored in the database when the activity
				// is destroyed.
				mOpenFeintHandler.total_cheese++;
				mOpenFeintHandler.checkAchievement_always();
				mSoundHelper.playcheesePlace();
				make_top_layer();
			}
		} else
			mSoundHelper.playcheeseError();
		removeBigCheese();
		mBeginEndObject.clear();
	}

	/**
	 * Moves the cheese counter, coin counter, coin icon and the three HUD buttons to the top, one
	 * after another, so the last one ends up highest.
	 */
	public void make_top_layer() {
		setSortTop(mCheeCount);
		setSortTop(mCoin_in_game);
		setSortTop(mCoin_in_game_coin);
		setSortTop(mGamePauseButton);
		setSortTop(mGameResetButton);
		setSortTop(mGameSolutionButton);
	}

	/**
	 * Gives the entity the highest z index and moves every child that was above its old index down
	 * by one, then re-sorts. With z indices 0 to 4 and the entity at 1, it becomes 4 and the
	 * children at 2, 3, 4 become 1, 2, 3. The children must hold indices 0 to n-1 for the order to
	 * stay exact.
	 */
	public void setSortTop(Entity entity) {
		int maxIdx = mGameScene.getChildCount() - 1;
		int selectedIdx = entity.getZIndex();
		entity.setZIndex(maxIdx);

		int length = mGameScene.getChildCount();
		for (int i = 0; i < length; i++) {
			Entity child = (Entity) mGameScene.getChild(i);
			if (!child.equals(entity) && child.getZIndex() > selectedIdx) {
				child.setZIndex(child.getZIndex() - 1);
			}
		}
		mGameScene.sortChildren();
	}
	
	/**
	 * Used by solution replays: it places the cheese without checking zones, overlaps or the
	 * count, and does not update the achievement count or the layer order.
	 */
	public void makeCheese_solution(final float x, final float y) {
		
		Cheese tmp_cheese = new Cheese();
		tmp_cheese.sprite = new Sprite(x - mCheeseTextureRegion.getWidth()
				/ 2.0f, y - mCheeseTextureRegion.getHeight() / 2.0f,
				mCheeseTextureRegion.deepCopy(), this.getVertexBufferObjectManager());
		tmp_cheese.cheeseNumber = object_element.mCheeseCount - 1;
		tmp_cheese.body = createHexagonBody(mPhysicsWorld, tmp_cheese.sprite,
				BodyType.DynamicBody, FixtureData.cheeseFixturDef);
		tmp_cheese.body.setUserData("cheese");
		
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(tmp_cheese.sprite, tmp_cheese.body,true, true));
		mGameScene.attachChild(tmp_cheese.sprite);
		
		object_element.list_cheese.add(tmp_cheese);
		object_element.mCheeseCount--;
		mCheeCount.setText("" + object_element.mCheeseCount);
		mSoundHelper.playcheesePlace();
	}

	/**
	 * Builds four smell arcs on each side, each chained to the one before so it sits farther out.
	 * The first pair are children of the cheese, 18 px from its edges and centred vertically; each
	 * next left arc sits at -18 - width from the previous one, and each right arc 18 px past it.
	 * The arrays must hold at least four entries.
	 */
	public void addSmellRange(AnimatedSprite sprite) {
		for (int i = 0; i < 4; i++) {
			if (i == 0) {
				mCheeseSprite_SmellLeft[i] = new AnimatedSprite(-18
						- mCheeseRangeTextureRegion.getWidth(),
						sprite.getHeight() / 2.0f
								- mCheeseRangeTextureRegion.getHeight() / 2.0f,
						mCheeseRangeTextureRegion.deepCopy(), this.getVertexBufferObjectManager());
				mCheeseSprite_SmellRight[i] = new AnimatedSprite(
						sprite.getWidth() + 18,
						sprite.getHeight() / 2.0f
								- mCheeseRangeTextureRegion.getHeight() / 2.0f,
						mCheeseRangeTextureRegion.deepCopy(), this.getVertexBufferObjectManager());
				sprite.attachChild(mCheeseSprite_SmellLeft[i]);
				sprite.attachChild(mCheeseSprite_SmellRight[i]);
			} else {
				mCheeseSprite_SmellLeft[i] = new AnimatedSprite(-18
						- mCheeseRangeTextureRegion.getWidth(), 0,
						mCheeseRangeTextureRegion.deepCopy(), this.getVertexBufferObjectManager());
				mCheeseSprite_SmellLeft[i - 1].attachChild(mCheeseSprite_SmellLeft[i]);
				mCheeseSprite_SmellRight[i] = new AnimatedSprite(
						mCheeseSprite_SmellRight[i - 1].getWidth() + 18, 0,
						mCheeseRangeTextureRegion.deepCopy(), this.getVertexBufferObjectManager());
				mCheeseSprite_SmellRight[i - 1].attachChild(mCheeseSprite_SmellRight[i]);
			}
		}
	}

	/**
	 * The aim guide is centred horizontally under the preview, starting at its bottom edge.
	 */
	public void addCheeseGuide(AnimatedSprite sprite) {
		mCheeseGuide = new AnimatedSprite((sprite.getWidth() - mCheeseAimTextureRegion.getWidth())/ 2.0f, 
								sprite.getHeight(),mCheeseAimTextureRegion.deepCopy(), this.getVertexBufferObjectManager());
		sprite.attachChild(mCheeseGuide);
	}

	/**
	 * Every find method below scans its list in order and returns the first element whose body is
	 * the same as the given one, or null when none matches.
	 */
	public Cheese findCheese(Body body) {
		Iterator<Cheese> iterator = object_element.list_cheese.iterator();
		Cheese cheese;
		while (iterator.hasNext()) {
			cheese = iterator.next();
			if (cheese.body.equals(body))
				return cheese;
		}
		return null;
	}

	public Hole findHole(Body body) {
		Iterator<Hole> iterator = object_element.list_hole.iterator();
		Hole hole;
		while (iterator.hasNext()) {
			hole = iterator.next();
			// Matches a hole by the body of the mouse it currently holds; holes with no mouse are
			// skipped.
			if (hole.mMouse != null && hole.mMouse.body.equals(body))
				return hole;
		}
		return null;
	}
	
	/**
	 * Finds a hole by its number, but only while its mouse is out.
	 */
	public Hole findHole(int number) {
		Iterator<Hole> iterator = object_element.list_hole.iterator();
		Hole hole;
		while (iterator.hasNext()) {
			hole = iterator.next();
			if (hole.isMouseOut && hole.holeNumber == number)
				return hole;
		}
		return null;
	}


	public Mine findMine(Body body) {
		Iterator<Mine> iterator = object_element.list_mine.iterator();
		Mine mine;
		while (iterator.hasNext()) {
			mine = iterator.next();
			if (mine.body.equals(body))
				return mine;
		}
		return null;
	}

	public Stick findStick(Body body) {
		Iterator<Stick> iterator = object_element.list_Stick.iterator();

		Stick stick;
		while (iterator.hasNext()) {
			stick = iterator.next();
			if (stick.body.equals(body))
				return stick;
		}
		return null;
	}

	public Trampolin findTrampolin(Body body) {
		Iterator<Trampolin> iterator = object_element.list_trampolin.iterator();
		Trampolin trampolin;
		while (iterator.hasNext()) {
			trampolin = iterator.next();
			if (trampolin.body.equals(body))
				return trampolin;
		}
		return null;
	}

	public Belt findBelt_by_switch(Body body) {
		Iterator<Belt> iterator = object_element.list_belt.iterator();
		Belt belt;
		while (iterator.hasNext()) {
			belt = iterator.next();
			if (belt.mSwitch.body.equals(body))
				return belt;
		}
		return null;
	}

	public Belt findBelt_by_belt(Body body) {
		Iterator<Belt> iterator = object_element.list_belt.iterator();
		Belt belt;
		while (iterator.hasNext()) {
			belt = iterator.next();
			if (belt.body.equals(body))
				return belt;
		}
		return null;
	}
	
	/**
	 * Finds a belt by its map name; names come from the map and the first match wins.
	 */
	public Belt findBelt_by_name(final String name) {
		Iterator<Belt> iterator = object_element.list_belt.iterator();
		Belt tmpBelt;
		while(iterator.hasNext()) {
			tmpBelt = iterator.next();
			if (tmpBelt.mName.equals(name)) {
				return tmpBelt;
			}
		}
		return null;
	}
	
	public Box findBox(Body body) {
		Iterator<Box> iterator = object_element.list_box.iterator();
		Box tmpBox;
		while(iterator.hasNext()) {
			tmpBox = iterator.next();
			if (tmpBox.body.equals(body)) {
				return tmpBox;
			}
		}
		return null;
	}
	
	public Rock findRock(Body body) {
		Iterator<Rock> iterator = object_element.list_rock.iterator();
		Rock rock;
		while(iterator.hasNext()) {
			rock = iterator.next();
			if(rock.body.equals(body)) {
				return rock;
			}
		}
		return null;
	}
	
	public DisappearGround findDisappearGround(Body body) {
		Iterator<DisappearGround> iterator = object_element.list_disapper.iterator();
		DisappearGround tmpGround;
		while(iterator.hasNext()) {
			tmpGround = iterator.next();
			if (tmpGround.body.equals(body))
				return tmpGround;
		}
		return null;
	}

	/**
	 * The bounds are strict, so edges are outside: for a cut at x 100 with width 50, x 100 and 150
	 * are outside and 101 is inside.
	 */
	public boolean isCuttonZone(float x, float y) {
		for (Cut tmpCut : object_element.list_cut) {
			if (x > tmpCut.x_cor && x < tmpCut.x_cor + tmpCut.width) {
				if (y > tmpCut.y_cor && y < tmpCut.y_cor + tmpCut.height)
					return true;
			}
		}
		return false;
	}

	/**
	 * Prohibited zones are tested first with strict bounds; the screen test then rejects only
	 * points beyond the edges, so x 0 and x CAMERA_WIDTH still count as on screen.
	 */
	public boolean isAvailableZone(float x, float y) {
		for (Prohibited prohibited : object_element.list_prohibited) {
			if (x > prohibited.cor_x && x < prohibited.cor_x + prohibited.width) {
				if (y > prohibited.cor_y
						&& y < prohibited.cor_y + prohibited.height)
					return false;
			}
		}
		if (x < 0 || x > CAMERA_WIDTH || y < 0 || y > CAMERA_HEIGHT)
			return false;

		return true;
	}
	
	/**
	 * Shows the coin total now held by the data adapter, then pulses the text to 1.3 times its
	 * size and back over 0.4 s.
	 */
	public void skip_solution_deduction_animation(int deduction_coin) {
		mCoin_in_game.setText(""+mDataAdapter.getCoin());
		mCoin_in_game.registerEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.3f), new ScaleModifier(0.2f, 1.3f, 1.0f)));
    }
	

	// ================================================================================================
	//
	// GAME SCENE ADD HANDLER UPDATE
	//
	// ================================================================================================

	public IUpdateHandler cheese_smell_handler = new IUpdateHandler() {

		// A cheese starts its smell sound once its body falls asleep, and the isSmell flag stops
		// the sound from starting again. An awake cheese stops smelling only after it moves more
		// than 0.2 between samples (distance_pre_post), so small jiggles keep the smell going.
		@Override
		public void onUpdate(final float pSecondsElapsed) {
			for (Cheese tmp_cheese : object_element.list_cheese) {

				// cheese body asleep and not smelling yet => start smell
				if (!tmp_cheese.body.isAwake() && tmp_cheese.isSmell != true) {
					mSoundHelper.playCheeseSmell(tmp_cheese.cheeseNumber);
					tmp_cheese.isSmell = true;
				}

				// cheese body awake and moving => smell cancel
				if (tmp_cheese.body.isAwake() == true) {
					if (tmp_cheese.isSmell == true)
						if (tmp_cheese.distance_pre_post > 0.2f) {
							mSoundHelper.stopCheeseSmell(tmp_cheese.cheeseNumber);
							tmp_cheese.isSmell = false;
						}
				}
			}
		}

		@Override
		public void reset() {
		}
	};

	/**
	 * Runs 30 times a second. The first call records the engine's total seconds in hundredths
	 * (12.345 s gives 1234); later calls set GameTime to the current value minus that, so 20.00 s
	 * gives 2000 - 1234 = 766. The pause and resume code sets the engine total back to the pause
	 * moment, so paused time is not counted.
	 */
	public TimerHandler mScoreTimer = new TimerHandler((1f / 30f), true,
			new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					if (object_element.FirstTime == 0){
						object_element.FirstTime = (int) (GameActivity.this.mEngine.getSecondsElapsedTotal() * 100);
					}else{
						object_element.GameTime = ((long) (GameActivity.this.mEngine.getSecondsElapsedTotal() * 100)- object_element.FirstTime);
					}
				}
	});

	/**
	 * Runs every 0.05 s. A cheese that is not smelling has its smell sprites removed and its frame
	 * index reset. A smelling cheese without sprites gets them created, and after that each tick
	 * picks a frame, resizes both sprites and moves on one frame.
	 */
	public TimerHandler cheese_smell_timer = new TimerHandler(0.05f, true,
			new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					for (Cheese cheese : object_element.list_cheese) {
						if (!cheese.isSmell) {
							cheese.index = 0;
							mGameScene.detachChild(cheese.sprite_smell_left);
							mGameScene.detachChild(cheese.sprite_smell_right);
							cheese.sprite_smell_left = null;
							cheese.sprite_smell_right = null;
						} else {
							if ((cheese.sprite_smell_left != null)
									&& (cheese.sprite_smell_right != null)) {
								// Frames 0 to 45 play once. A tile's width comes from the cheese
								// library 7 entries further on, so tile 45 takes its width from
								// entry 52.
								if (cheese.index <= 45) {
									cheese.sprite_smell_left
											.setCurrentTileIndex(cheese.index);
									cheese.sprite_smell_left.setWidth(mCheeseTextureRegionLibrary.get(cheese.index + 7).getWidth());
									cheese.sprite_smell_right.setCurrentTileIndex(cheese.index);
									cheese.sprite_smell_right.setWidth(mCheeseTextureRegionLibrary.get(cheese.index + 7).getWidth());
								} else {

									// These two cases give the same frames as the general formula
									// below, at its turning points: index 61, 93, 125 show tile 61
									// and index 77, 109 show tile 45.
									if ((cheese.index - 61 >= 0)
											&& ((cheese.index - 61) % 32 == 0)) {
										cheese.sprite_smell_left.setCurrentTileIndex(61);
										cheese.sprite_smell_left.setWidth(mCheeseTextureRegionLibrary.get(68).getWidth());
										cheese.sprite_smell_right.setCurrentTileIndex(61);
										cheese.sprite_smell_right.setWidth(mCheeseTextureRegionLibrary.get(68).getWidth());


									} else if ((cheese.index - 77 >= 0)
											&& ((cheese.index - 77) % 32 == 0)) {

										cheese.sprite_smell_left.setCurrentTileIndex(45);
										cheese.sprite_smell_left.setWidth(mCheeseTextureRegionLibrary.get(52).getWidth());
										cheese.sprite_smell_right.setCurrentTileIndex(45);
										cheese.sprite_smell_right.setWidth(mCheeseTextureRegionLibrary.get(52).getWidth());
									} else {
										// frames past 45 ping-pong between 45 and 61
										int tmp_index = cheese.index - 45;
										int mok = tmp_index / 16;

										int final_index;
										if (mok % 2 == 0) {
											final_index = (cheese.index - 45)-(mok * 16) + 45;
										} else {
											final_index = 61- (cheese.index- (mok * 16 + 45));
										}
										cheese.sprite_smell_left.setCurrentTileIndex(final_index);
										cheese.sprite_smell_left.setWidth(mCheeseTextureRegionLibrary.get(final_index + 7).getWidth());
										cheese.sprite_smell_right.setCurrentTileIndex(final_index);
										cheese.sprite_smell_right.setWidth(mCheeseTextureRegionLibrary.get(final_index + 7).getWidth());
									}

								}
								// Only the left sprite is moved: its right edge stays 12 px inside
								// the cheese's left edge as its width changes, while the right
								// sprite keeps a fixed left edge.
								cheese.sprite_smell_left.setPosition(cheese.sprite
												.getX()
												- cheese.sprite_smell_left.getWidth()
												+ 12, cheese.sprite_smell_left.getY());
								cheese.index++;

							} else {
								// The right sprite starts 12 px inside the cheese's right edge;
								// the left one starts 12 px inside the left edge and is mirrored.
								// Both are centred vertically on the cheese.
								cheese.sprite_smell_right = new AnimatedSprite(
										cheese.sprite.getX()
												+ cheese.sprite.getWidth() - 12,
										cheese.sprite.getY()
												+ (cheese.sprite.getHeight() - mCheeseSmellTextureRegion
														.getHeight()) / 2, mCheeseSmellTextureRegion
														.deepCopy(), GameActivity.this.getVertexBufferObjectManager());
								cheese.sprite_smell_left = new AnimatedSprite(
										cheese.sprite.getX()
												- mCheeseSmellTextureRegion.getWidth()
												+ 12, cheese.sprite.getY()
												+ (cheese.sprite.getHeight() - mCheeseSmellTextureRegion
														.getHeight()) / 2, mCheeseSmellTextureRegion
														.deepCopy(), getVertexBufferObjectManager());

								cheese.sprite_smell_left.setFlippedHorizontal(true);
								mGameScene.attachChild(cheese.sprite_smell_left);
								mGameScene.attachChild(cheese.sprite_smell_right);
							}

						}
					}
				}
			});

	/**
	 * The four point-currency callbacks have empty bodies, so their responses are ignored.
	 */
	public void getSpendPointsResponse(String currencyName, int pointTotal) {
	}

	public void getSpendPointsResponseFailed(String error) {
	}

	public void getAwardPointsResponse(String currencyName, int pointTotal) {
	}

	public void getAwardPointsResponseFailed(String error) {
	}

	public void earnedTapPoints(int amount) {
	}
	
	/**
	 * Builds the banner only when the ADS_DISABLED preference is not 1 and no banner exists yet.
	 * Two side bars, each 50 dp wide and half the height left over beyond 320 dp, sit at the top
	 * and bottom: with an 800 px screen at density 2, each is (800 - 640) * 0.5 = 80 px tall.
	 */
	public void showRotatedBanner() {
		if ((SharedPreferences_getInt("ADS_DISABLED") != 1)&& (mRotatedBanner == null)) {
			
			int ALIGN_LEFT = 0;
			
			float density = this.getApplicationContext().getResources().getDisplayMetrics().density;
			
			int width = this.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
			int height = this.getApplicationContext().getResources().getDisplayMetrics().heightPixels;

			RelativeLayout layout = new RelativeLayout(this);
			layout.setMinimumWidth(width);
			layout.setMinimumHeight(height);

			int resourceIdSide1 = this.getApplicationContext().getResources().getIdentifier("side1", "drawable", this.getApplicationContext().getPackageName());
			int resourceIdSide2 = this.getApplicationContext().getResources().getIdentifier("side2", "drawable",this.getApplicationContext().getPackageName());
			int resourceIdSide3 = this.getApplicationContext().getResources().getIdentifier("side3", "drawable",this.getApplicationContext().getPackageName());

			@SuppressWarnings("unused")
			int resourceId100x640 = this.getApplicationContext().getResources().getIdentifier("a100x640", "drawable",this.getApplicationContext().getPackageName());

			// sidebar 1
			RelativeLayout sideBar1 = new RelativeLayout(this);
			LayoutParams sideBar1Params = new LayoutParams((int) (50.0 * density), (int) ((height - 320 * density) * 0.5f));
			sideBar1.setLayoutParams(sideBar1Params);

			// In the top bar a stretched fill image is covered by a 20 dp strip at the top and a
			// 20 dp strip pinned to the bottom; views added later draw over earlier ones.
			ImageView sideBar1Image1 = new ImageView(this);
			sideBar1Image1.setImageDrawable(getResources().getDrawable(resourceIdSide2));
			sideBar1Image1.setLayoutParams(new Gallery.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			sideBar1Image1.setScaleType(ScaleType.FIT_XY);
			sideBar1.addView(sideBar1Image1);

			ImageView sideBar1Image2 = new ImageView(this);
			sideBar1Image2.setImageDrawable(getResources().getDrawable(resourceIdSide1));
			sideBar1Image2.setLayoutParams(new Gallery.LayoutParams(LayoutParams.FILL_PARENT, (int) (20 * density)));
			sideBar1Image2.setScaleType(ScaleType.FIT_XY);
			sideBar1.addView(sideBar1Image2);

			RelativeLayout sideBar1Layout1 = new RelativeLayout(this);
			LayoutParams sideBar1Layout1Params = new LayoutParams(LayoutParams.FILL_PARENT, (int) (20 * density));
			sideBar1Layout1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			sideBar1Layout1.setLayoutParams(sideBar1Layout1Params);

			ImageView sideBar1Image3 = new ImageView(this);
			sideBar1Image3.setImageDrawable(getResources().getDrawable(resourceIdSide3));
			sideBar1Image3.setLayoutParams(new Gallery.LayoutParams(LayoutParams.FILL_PARENT, (int) (20 * density)));
			sideBar1Image3.setScaleType(ScaleType.FIT_XY);
			sideBar1Layout1.addView(sideBar1Image3);

			sideBar1.addView(sideBar1Layout1);

			// sidebar 2
			RelativeLayout sideBar2 = new RelativeLayout(this);
			// The bottom bar uses the same pieces pinned to the bottom of the layout; here the top
			// strip is added last, after the bottom strip.
			LayoutParams sideBar2Params = new LayoutParams((int) (50.0 * density), (int) ((height - 320 * density) * 0.5f));
			sideBar2Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			sideBar2.setLayoutParams(sideBar2Params);

			ImageView sideBar2Image1 = new ImageView(this);
			sideBar2Image1.setImageDrawable(getResources().getDrawable(resourceIdSide2));
			sideBar2Image1.setLayoutParams(new Gallery.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			sideBar2Image1.setScaleType(ScaleType.FIT_XY);
			sideBar2.addView(sideBar2Image1);

			RelativeLayout sideBar2Layout1 = new RelativeLayout(this);
			LayoutParams sideBar2Layout1Params = new LayoutParams(LayoutParams.FILL_PARENT, (int) (20 * density));
			sideBar2Layout1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			sideBar2Layout1.setLayoutParams(sideBar2Layout1Params);

			ImageView sideBar2Image3 = new ImageView(this);
			sideBar2Image3.setImageDrawable(getResources().getDrawable(resourceIdSide3));
			sideBar2Image3.setLayoutParams(new Gallery.LayoutParams(LayoutParams.FILL_PARENT, (int) (20 * density)));
			sideBar2Image3.setScaleType(ScaleType.FIT_XY);
			sideBar2Layout1.addView(sideBar2Image3);

			sideBar2.addView(sideBar2Layout1);

			ImageView sideBar2Image2 = new ImageView(this);
			sideBar2Image2.setImageDrawable(getResources().getDrawable(resourceIdSide1));
			sideBar2Image2.setLayoutParams(new Gallery.LayoutParams(LayoutParams.FILL_PARENT, (int) ((20) * density)));
			sideBar2Image2.setScaleType(ScaleType.FIT_XY);
			sideBar2.addView(sideBar2Image2);

			mRotatedBanner = new rotatedBannerImg(this, ALIGN_LEFT);
			layout.addView(mRotatedBanner);
			layout.addView(sideBar1);
			layout.addView(sideBar2);

			mRotatedBanner.setBlockAutoRefresh(false);
			mRotatedBanner.setAutorefreshEnabled(false);
			mRotatedBanner.setBlockAutoRefresh(true);

			// The render surface is narrowed by 50 dp to leave room for the banner column: a 1280
			// px screen at density 2 leaves 1180 px. The banner layout is added to the surface's
			// grandparent, which must be a RelativeLayout, and the surface's LinearLayout parent
			// is then brought to the front.
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams((int) (width - 50.0 * density), height);
			mRenderSurfaceView.setLayoutParams(p);
			((RelativeLayout) mRenderSurfaceView.getParent().getParent()).addView(layout);
			((LinearLayout) mRenderSurfaceView.getParent()).bringToFront();
		}
	}
	
	
	// ================================================================================================
	//
	// LIFE CYCLE
	//
	// ================================================================================================
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		
		// The superclass runs first; the data adapter is opened before anything reads coins or
		// scores. Sounds load at once, and the other assets load on an async task whose callback
		// is mLoadingCallback.
		super.onCreate(pSavedInstanceState);

		mGoogleTracker = GoogleAnalyticsTracker.getInstance();
		mGoogleTracker.start(mGoogleAnalyticsId, this);
		
		mGoogleTracker.trackPageView("/app_started-"+ getPackageName());		
		mGoogleTracker.dispatch();
		
		mDataAdapter = new DataAdapter(this);
		mDataAdapter.openData();
		mAnimationHelper = new AnimationHelper(this);
		mSoundHelper = new SoundHelper(this);
		mOpenFeintHandler = new OpenFeintHandler(this);
		mActivityController = new ActivityController(this);
		sharedPref = getPreferences(Context.MODE_PRIVATE);

		mSoundHelper.loadSound();
		mSoundHelper.loadSound2();
		this.mLoadingTask = new AsyncTaskLoader();
		mLoadingTask.execute(mLoadingCallback);

		// The intro background and progress bar are looked up from the activity's layout.
		mIntroLayout = (RelativeLayout) this.findViewById(R.id.intro_bg);
		mIntroProgressBar = (ProgressBar) this.findViewById(R.id.intro_progress);

		// TAPJOY SDK INITIALIZATION
		this.tapjoy_init();
		
		// INAPP PURCHASE
		this.inapp_setting();

	}

	/**
	 * These overrides only pass the call on to the superclass.
	 */
	@Override
	protected int getLayoutID() {
		return super.getLayoutID();
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return super.getRenderSurfaceViewID();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		return super.onCreateEngineOptions();
	}

	@Override
	protected void onCreateResources() {
		super.onCreateResources();
	}

	@Override
	protected Scene onCreateScene() {

		return super.onCreateScene();
	}

	/**
	 * Its body is empty, so the call from onCreate does nothing.
	 */
	public void tapjoy_init() {
	}

	/**
	 * Creates the purchase observer around mPurchaseHandler and the billing service, and registers
	 * the observer to receive billing responses.
	 */
	public void inapp_setting() {
		// Create the PurchaseObserver and the billing service
		mRatFishingPurchaseObserver = new RatFishingPurchaseObserver(GameActivity.this, mPurchaseHandler);
		mBillingService = new BillingService();
		mBillingService.setContext(this);
		
		// restore previous purchases once, on first start
		if (SharedPreferences_getInt("PURCHASE_DB_INITIALIZED") == 0) {
			mBillingService.restoreTransactions();
			SharedPreferences_setInt("PURCHASE_DB_INITIALIZED", 1);
		}

		ResponseHandler.register(this.mRatFishingPurchaseObserver);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart registers the observer and onStop unregisters it, so billing responses only
		// reach it while the activity is started.
		ResponseHandler.register(this.mRatFishingPurchaseObserver);
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();

		// OpenFeint and the game controller are told each time the activity resumes or pauses.
		OpenFeint.onResume();
		mActivityController.onResumeGame();

		// Both calls do their setup once: the banner is skipped while the static banner exists,
		// and the newsfeed is skipped once it has been created.
		showRotatedBanner();
		StartNewsFeed();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		OpenFeint.onPause();
		mActivityController.onPauseGame();

	}

	@Override
	protected void onStop() {
		super.onStop();
		ResponseHandler.unregister(this.mRatFishingPurchaseObserver);

	}
	
	@Override
	protected void onDestroy() {
    	// Stops analytics and cancels any pending texture polling. The cheese placed this session
    	// is saved only when it is nonzero. System.exit then ends the process, so static fields
    	// such as the banner start from null on the next launch.
    	super.onDestroy();
    	mGoogleTracker.stop();
    	if (timer != null)
	   		timer.cancel();
	   		
    	if (mOpenFeintHandler.total_cheese != 0)
    		mDataAdapter.insert_Total_Cheese(mOpenFeintHandler.total_cheese);

    	OpenFeint.onExit();
	    System.exit(0);
	}

	// ================================================================================================
	//
	// BUTTON CONTROLL
	//
	// ================================================================================================

	@Override
	public void onBackPressed() {
		if (SCENE_NUMBER == 1) {

		} else if (SCENE_NUMBER == 2) { // main => back
			if (mMainScene.hasChildScene() == false) {

				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {

						case DialogInterface.BUTTON_POSITIVE:
							finish();
							break;

						case DialogInterface.BUTTON_NEGATIVE:
							// No button clicked
							break;
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Do you want to exit?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
			} else {
				mShopScene.back();
			}
		} else if (SCENE_NUMBER == 3) { // episode => back
			load_Scene_conroller(2, 0, 0);
		} else if (SCENE_NUMBER == 4) { // level => back
			load_Scene_conroller(3, 0, 0);
		} else if (SCENE_NUMBER == 5) { // credit => back
			load_Scene_conroller(2, 0, 0);
		} else if (SCENE_NUMBER == 6) {
			// With no overlay, back opens the pause scene and saves the engine time; with the
			// pause scene open it resumes and restores that time. Clear and upsell overlays ignore
			// back.
			if (mGameScene.hasChildScene() == false) {
				createPauseScene();
				mGameScene.setChildScene(mPauseScene, false, true, true);
				object_element.PauseTime = mEngine.getSecondsElapsedTotal();
				GAME_CURRENT_CHILD_SCENE = GAME_CURRENT_CHILD_PAUSE;
			} else if ((mPauseScene != null)
					&& (mGameScene.getChildScene().equals(mPauseScene))) {
				// The pause variant shown after a solution replay has no resume button, so back
				// does not close it either.
				if (GAME_CURRENT_CHILD_SCENE != GAME_CURRENT_CHILD_CLEAR_HINT) {
					mSoundHelper.setSoundResume();
					mPauseScene.back();
					GAME_CURRENT_CHILD_SCENE = 0;
					mEngine.setSecondsElapsedTotal(object_element.PauseTime);
				}
			}
		} else if (SCENE_NUMBER == 7) {
			mSoundHelper.stopAnimation();
			pre_load_gameScene(1, 1, LEVEL_TO_GAME, false);
		}
	}

	@Override
	public void onAssetsLoaded() {
		// Once assets are loaded the main scene (2) is shown.
		load_Scene_conroller(2, 0, 0);
	}

	@Override
	public void assetsToLoad() {
		// All bitmap fonts come from .fnt files and each must be loaded into the texture and font
		// managers before any Text uses it.
		mBestScore_font = new BitmapFont(this, "image/font/bestscore_number.fnt", TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBestScore_font.load(getTextureManager(), getFontManager());

		mCheeseNum_font = new BitmapFont(this, "image/font/cheese_number.fnt", TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mCheeseNum_font.load(getTextureManager(), getFontManager());

		mPackScore_font = new BitmapFont(this, "image/font/pack_score.fnt", TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPackScore_font.load(getTextureManager(), getFontManager());

		mStageNum_font = new BitmapFont(this, "image/font/stage_number.fnt", TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mStageNum_font.load(getTextureManager(), getFontManager());

		mSubNum_font = new BitmapFont(this, "image/font/sub_number.fnt", TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mSubNum_font.load(getTextureManager(), getFontManager());

		mTimeScoreNum_font = new BitmapFont(this,
				"image/font/time_score_number.fnt",
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTimeScoreNum_font.load(getTextureManager(), getFontManager());

		mShop_font_20 = new BitmapFont(this,
				"image/font/shop_font_20.fnt",
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mShop_font_20.load(getTextureManager(), getFontManager());

		mShop_font_23 = new BitmapFont(this,
				"image/font/shop_font_23.fnt",
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mShop_font_23.load(getTextureManager(), getFontManager());

		// The shop badge font is drawn at run time from the bold default typeface, size 25 and
		// white, on its own 256 by 256 atlas.
		ITexture mBlack_font_texture2 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mShop_badge_font = new Font(mBlack_font_texture2, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 25, true, Color.WHITE);
		mShop_badge_font.load(getTextureManager(), getFontManager());

		mMainObjectTexturePack = TextureLoader.loader_MainObject_Texture(this,
				mMainObjectTexturePack); // object

		mMainObjectTextureRegionLibrary = mMainObjectTexturePack
				.getTexturePackTextureRegionLibrary(); // object

		TextureLoader.load_main_button(this, mMainObjectTexturePack,
				mMainObjectTextureRegionLibrary); // object

		mCreditTextureRegion = TextureLoader.loader_Credit_Texture(this);
		mIntroTextureRegion1 = TextureLoader.loader_Intro1_Texture(this);
		mIntroTextureRegion2 = TextureLoader.loader_Intro2_Texture(this);
		mIntroTextureRegion3 = TextureLoader.loader_Intro3_Texture(this);

		mIntroTextureRegionLibrary4= TextureLoader.loader_Intro4_Texture(this).getTexturePackTextureRegionLibrary();

		mPackNameTextureRegionLibrary = TextureLoader.loader_PackName_Texture(this).getTexturePackTextureRegionLibrary();

		mPackObjectTextureRegionLibrary = TextureLoader.loader_PackObject_Texture(this).getTexturePackTextureRegionLibrary();
		mShopTexturePack = TextureLoader.loader_shop_Texture(this,mShopTexturePack);

		mShopTextureRegionLibrary = mShopTexturePack.getTexturePackTextureRegionLibrary();

		TextureLoader.load_shop_Button(this, mShopTexturePack, mShopTextureRegionLibrary);

		mShopTexturePack2 = TextureLoader.loader_shop_Texture2(this, mShopTexturePack2);

		mShopTextureRegionLibrary2 = mShopTexturePack2.getTexturePackTextureRegionLibrary();

		TextureLoader.load_shop_Button2(this, mShopTexturePack2,
				mShopTextureRegionLibrary2);

		mCoinTextureRegionLibrary = TextureLoader.load_coin_Texture(this)
				.getTexturePackTextureRegionLibrary();

		// Animation regions are built from library entries in a fixed order; entry 7 appears twice
		// in a row, so with equal frame times it stays on screen for two frames, and the sequence
		// ends on entry 1.
		mCoin_glow = new TiledTextureRegion(
				mCoinTexturePack.getTexture(),
				new ITextureRegion[] {
						mCoinTextureRegionLibrary.get(0),
						mCoinTextureRegionLibrary.get(2),
						mCoinTextureRegionLibrary.get(3),
						mCoinTextureRegionLibrary.get(4),
						mCoinTextureRegionLibrary.get(5),
						mCoinTextureRegionLibrary.get(6),
						mCoinTextureRegionLibrary.get(7),
						mCoinTextureRegionLibrary.get(7),
						mCoinTextureRegionLibrary.get(8),
						mCoinTextureRegionLibrary.get(9),
						mCoinTextureRegionLibrary.get(1) });

		// The rotation animation ends on its first entry, 10, again, so the coin finishes on the
		// frame it started from.
		mCoin_rotaion = new TiledTextureRegion(
				mCoinTexturePack.getTexture(),
				new ITextureRegion[] { mCoinTextureRegionLibrary.get(10),
						mCoinTextureRegionLibrary.get(11),
						mCoinTextureRegionLibrary.get(12),
						mCoinTextureRegionLibrary.get(13),
						mCoinTextureRegionLibrary.get(14),
						mCoinTextureRegionLibrary.get(15),
						mCoinTextureRegionLibrary.get(10) });

		mCuttingTexturRegionLibrary = TextureLoader.load_cutting_Texture(this).getTexturePackTextureRegionLibrary();

		mTutorialTextureRegionLibrary_common = TextureLoader.load_tutorial_common(this).getTexturePackTextureRegionLibrary();

		mTutorial_close_TextureRegion = new TiledTextureRegion( 
				mTutorialTexturePack_common.getTexture(), new ITextureRegion[] {
						mTutorialTextureRegionLibrary_common.get(0),
						mTutorialTextureRegionLibrary_common.get(1) });

		mTorchTextureRegionLibrary = TextureLoader.load_torch(this).getTexturePackTextureRegionLibrary();

		// Entries 22 and 23 are left out of the fire frames: 22 becomes the glow region just
		// below, and 23 is the grip texture used when torches are built.
		mTorch_fireTextureRegion = new TiledTextureRegion(
				mTorchTexturePack.getTexture(), new ITextureRegion[] {
						mTorchTextureRegionLibrary.get(0),
						mTorchTextureRegionLibrary.get(11),
						mTorchTextureRegionLibrary.get(15),
						mTorchTextureRegionLibrary.get(16),
						mTorchTextureRegionLibrary.get(17),
						mTorchTextureRegionLibrary.get(18),
						mTorchTextureRegionLibrary.get(19),
						mTorchTextureRegionLibrary.get(20),
						mTorchTextureRegionLibrary.get(21),
						mTorchTextureRegionLibrary.get(1),
						mTorchTextureRegionLibrary.get(2),
						mTorchTextureRegionLibrary.get(3),
						mTorchTextureRegionLibrary.get(4),
						mTorchTextureRegionLibrary.get(5),
						mTorchTextureRegionLibrary.get(6),
						mTorchTextureRegionLibrary.get(7),
						mTorchTextureRegionLibrary.get(8),
						mTorchTextureRegionLibrary.get(9),
						mTorchTextureRegionLibrary.get(10),
						mTorchTextureRegionLibrary.get(12),
						mTorchTextureRegionLibrary.get(13),
						mTorchTextureRegionLibrary.get(14) });

		mTorch_bright = mTorchTextureRegionLibrary.get(22);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		// Every click plays the release sound first. The pressed sprite is then compared with each
		// button field in order and only the first match is acted on; fields that are still null
		// are skipped.
		this.mSoundHelper.playButtonUp();
		
		if (mPlayButton != null && pButtonSprite.equals(mPlayButton)) {
			load_Scene_conroller(3, 0, 0);

		} else if (mCreditButton != null && pButtonSprite.equals(mCreditButton)) {
			load_Scene_conroller(5, 0, 0);

		} else if (mOpenFeintButton != null && pButtonSprite.equals(mOpenFeintButton)) {
			Dashboard.open();
			
		} else if (mMoreButton != null && pButtonSprite.equals(mMoreButton)) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/developer?pub=ExampleStudio"));
			startActivity(intent);
		
		} else if (mNewsButton != null && pButtonSprite.equals(mNewsButton)) {
			NF_showBoard();
		
		} else if (mShopButton != null && pButtonSprite.equals(mShopButton)) {
			load_Scene_conroller(8, 0, 0);
	
		} else if (mShop_Episode_Button != null	&& pButtonSprite.equals(mShop_Episode_Button)) {
				// The shop tab buttons only mark themselves with tile 1; onSceneTouchEvent for the
				// shop reads these tiles to decide which contents to show.
				mShop_Episode_Button.setCurrentTileIndex(1);
			
		} else if (mShop_Solution_Button != null && pButtonSprite.equals(mShop_Solution_Button)) {
				mShop_Solution_Button.setCurrentTileIndex(1);
			
		} else if (mShop_Skip_Button != null && pButtonSprite.equals(mShop_Skip_Button)) {
				mShop_Skip_Button.setCurrentTileIndex(1);
			
		} else if (mShop_Coin_Button != null && pButtonSprite.equals(mShop_Coin_Button)) {
				mShop_Coin_Button.setCurrentTileIndex(1);
		
		} else if (mShop_Back_Button != null && pButtonSprite.equals(mShop_Back_Button)) {
			mShopScene.back();
	
			// Leaving the shop while the game scene is current reopens the overlay named by
			// GAME_CURRENT_CHILD_SCENE; the hint-after-clear variant is also stored in
			// mPauseScene.
			if (mGameScene != null && mEngine.getScene().equals(mGameScene)) { // restore the in-game child scene
				if (GAME_CURRENT_CHILD_SCENE == GAME_CURRENT_CHILD_CLEAR)
					mGameScene.setChildScene(mClearScene, false, true, true);
				else if (GAME_CURRENT_CHILD_SCENE == GAME_CURRENT_CHILD_PAUSE)
					mGameScene.setChildScene(mPauseScene, false, true, true);
				else if (GAME_CURRENT_CHILD_SCENE == GAME_CURRENT_CHILD_CLEAR_HINT)
					mGameScene.setChildScene(mPauseScene, false, true, true);
			}
		
		} else if (mCredit_Back_Button != null && pButtonSprite.equals(mCredit_Back_Button)) 
			load_Scene_conroller(2, 0, 0);

		else if (mEpisode_Back_Button != null && pButtonSprite.equals(mEpisode_Back_Button)) 
			load_Scene_conroller(2, 0, 0);

		else if (mLevel_Back_Button != null && pButtonSprite.equals(mLevel_Back_Button)) 
			load_Scene_conroller(3, 0, 0);

		else if (mGameResetButton != null && pButtonSprite.equals(mGameResetButton)) { 
			// Reset uploads the play time, restores and clears sound, and reloads the same level
			// with GAME_TO_GAME texture handling.
			mOpenFeintHandler.upload_total_time();
			mSoundHelper.setSoundResume();
			mSoundHelper.clearSound();
			pre_load_gameScene(mMapElement.packNumber, mMapElement.levelNumber, GAME_TO_GAME, false);
		} 

		else if (mGamePauseButton != null && pButtonSprite.equals(mGamePauseButton)) {
			createPauseScene();
			mGameScene.setChildScene(mPauseScene, false, true, true);
			// The engine time is saved so resume can set it back and mScoreTimer does not count
			// paused time.
			object_element.PauseTime = mEngine.getSecondsElapsedTotal();
			GAME_CURRENT_CHILD_SCENE = GAME_CURRENT_CHILD_PAUSE;
		}

		else if (mGameSolutionButton != null && pButtonSprite.equals(mGameSolutionButton)) {
			mSkip_Solution_Handler.solution(mMapElement.packNumber,mMapElement.levelNumber);
		}

		else if (mPauseReset != null && pButtonSprite.equals(mPauseReset)) {
			mOpenFeintHandler.upload_total_time();
			mSoundHelper.setSoundResume();
			mSoundHelper.clearSound();
			pre_load_gameScene(mMapElement.packNumber, mMapElement.levelNumber, GAME_TO_GAME, false);
		} 

		else if (mPauseLevel != null && pButtonSprite.equals(mPauseLevel)) {
			mSoundHelper.setSoundResume();
			mSoundHelper.clearSound();
			// Going to the level list moves textures back with game_to_level after the level scene
			// is requested.
			load_Scene_conroller(4, mMapElement.packNumber,	mMapElement.levelNumber);
			mResourceManager.game_to_level();
		} 

		else if (mPauseResume != null && pButtonSprite.equals(mPauseResume)) {
			mSoundHelper.setSoundResume();
			mPauseScene.back();
			GAME_CURRENT_CHILD_SCENE = 0;
			// Setting the engine total back to the pause moment makes the paused time vanish:
			// paused at 40.0 s and resumed at 55.0 s, the total goes back to 40.0 s and GameTime
			// continues from where it stopped.
			mEngine.setSecondsElapsedTotal(object_element.PauseTime);
		} 

		else if (mPauseNext != null && pButtonSprite.equals(mPauseNext)) {
			// Without the full version, levels 36 and every multiple of 5 show the upsell instead
			// of skipping: level 10 shows it and level 11 skips.
			if ((SharedPreferences_getInt("FULL_VERSION") == 0)
				&& ((mMapElement.levelNumber == 36) || (mMapElement.levelNumber % 5 == 0)))
			{
				mSoundHelper.setSoundResume();
				mSoundHelper.clearSound();
				createUpSellScene();
				mGameScene.setChildScene(mUpsellScene, false, true, true);
			} else {
				mSkip_Solution_Handler.skip(mMapElement.packNumber,mMapElement.levelNumber);
			}
		} 

		else if (mClearNext != null && pButtonSprite.equals(mClearNext)) { 
			// The same gate applies to the clear scene's next button; otherwise play moves on with
			// nextRound.
			if ((SharedPreferences_getInt("FULL_VERSION") == 0)
				&& ((mMapElement.levelNumber == 36) || (mMapElement.levelNumber % 5 == 0)))
			{
				createUpSellScene();
				mGameScene.setChildScene(mUpsellScene, false, true, true);
			}
			else
				nextRound();
			
		} else if (mClearReset != null && pButtonSprite.equals(mClearReset)) {
			pre_load_gameScene(mMapElement.packNumber,mMapElement.levelNumber, GAME_TO_GAME, false);
			
		} else if (mClearList != null && pButtonSprite.equals(mClearList)) {
			load_Scene_conroller(4, mMapElement.packNumber,	mMapElement.levelNumber);
			mResourceManager.game_to_level();

		} else if (mTutorial_back != null && pButtonSprite.equals(mTutorial_back)) { 
			mTutorialScene.back();
		
		}
		else if (mClearShop != null && pButtonSprite.equals(mClearShop)){
			load_Scene_conroller(8, 0, 0);
		}
		else if (mPauseShop != null && pButtonSprite.equals(mPauseShop)){
			Log.i("game", "shop");
			load_Scene_conroller(8, 0, 0);
		}
		else if(mUpsellNo != null && pButtonSprite.equals(mUpsellNo)) 
			nextRound();
		else if(mUpsellYes != null && pButtonSprite.equals(mUpsellYes)){
			requestPurchaseManaged("full_version");
			nextRound();
		}
		else if(mUpsellButton != null && pButtonSprite.equals(mUpsellButton))
			requestPurchaseManaged("full_version");
	}

	/**
	 * Level 36 ends a pack. From packs 1 to 3 the full version moves to level 1 of the next pack,
	 * while the free version replays the same level; after pack 4 the credits scene opens and p
	 * and l stay 0, so no level loads. Otherwise the next level loads: 1-12 goes to 1-13, and 2-36
	 * goes to 3-1 with the full version.
	 */
	public void nextRound(){
		
		int p = 0,l = 0;
		
		if(mMapElement.levelNumber == 36){
			if(mMapElement.packNumber < 4){ // pack_4 === > 4
				if(SharedPreferences_getInt("FULL_VERSION") == 1){
					p = mMapElement.packNumber + 1;
					l = 1;
				}else{
					p = mMapElement.packNumber;
					l = mMapElement.levelNumber;
				}
			} 
			else {load_Scene_conroller(5, 0, 0);mResourceManager.game_to_level();}
		}else{
			p = mMapElement.packNumber;
			l = mMapElement.levelNumber + 1;
		}
		
		if (p != 0 && l != 0){
			pre_load_gameScene(p, l, GAME_TO_GAME, false);
		}
	}

	// ================================================================================================
	//
	// NEWSFEED
	//
	// ================================================================================================

	public void StartNewsFeed() {

		// Runs once: the device id is resolved, the newsfeed is created on the render surface, and
		// its first update is posted 2 s later on this thread's Handler, after the configuration
		// below has been applied.
		if (this.mCurrentNewsfeed == null) {
			this.mDeviceID = this.getDeviceId_2();
			this.mCurrentNewsfeed = new Newsfeed(mRenderSurfaceView,this, this.mDeviceID);

			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					mCurrentNewsfeed.update();
				}
			}, 2000);

			// NEWSFEED CONFIG
			boolean sandBoxMode = false;
			this.mCurrentNewsfeed.setPackageName("YOUR_NEWSFEED_PACKAGE_NAME");
			this.mCurrentNewsfeed.setSandBoxMode(sandBoxMode);
		}
	}

	/**
	 * Runs on the UI thread: any dialog already shown is removed, and a new non-urgent dialog is
	 * added to the render surface's grandparent layout.
	 */
	public void NF_showBoard() {

		// NEWSFEED
		this.mActivity = this;

		runOnUiThread(new Runnable() {

			public void run() {

				Log.i("cocojava", "Show NewsfeedDialog Non-urgent");

				mCurrentNewsfeed.mIsVisible = true;

				if (mCurrentNewsfeedDialog != null) {
					((RelativeLayout) mRenderSurfaceView.getParent()
							.getParent()).removeView(mCurrentNewsfeedDialog);
				}
				mCurrentNewsfeedDialog = new NewsfeedDialog(mActivity,mCurrentNewsfeed, false);
				((RelativeLayout) mRenderSurfaceView.getParent().getParent()).addView(mCurrentNewsfeedDialog);
			}
		});
	}

	public void NF_showUrgentBoard() {

		// NEWSFEED
		this.mActivity = this;

		runOnUiThread(new Runnable() {
			public void run() {

				// With no urgent messages the urgent timer is stopped and nothing is shown;
				// otherwise the old dialog is replaced by an urgent one.
				if (mCurrentNewsfeed.messagesNumUrgent < 1) {
					mCurrentNewsfeed.removeUrgentTimer();
					return;
				}

				Log.i("cocojava", "Show NewsfeedDialog Urgent");

				mCurrentNewsfeed.mIsVisible = true;
				mCurrentNewsfeed.removeUrgentTimer();

				((RelativeLayout) mRenderSurfaceView.getParent().getParent())
						.removeView(mCurrentNewsfeedDialog);
				mCurrentNewsfeedDialog = new NewsfeedDialog(mActivity,
						mCurrentNewsfeed, true);
				((RelativeLayout) mRenderSurfaceView.getParent().getParent())
						.addView(mCurrentNewsfeedDialog);
			}
		});
	}

	public void NF_dismissBoard() {

		// Removal runs on the UI thread, and only when a dialog is showing; the reference is
		// cleared so NF_showBoard will not try to remove it again.
		if (mCurrentNewsfeedDialog != null) {

			runOnUiThread(new Runnable() {
				public void run() {

					mCurrentNewsfeed.mIsVisible = false;

					((RelativeLayout) mRenderSurfaceView.getParent().getParent()).removeView(mCurrentNewsfeedDialog);
					mCurrentNewsfeedDialog = null;
				}
			});
		}
	}

	public int NF_nrOfUnreadMessages() {
		return mCurrentNewsfeed.messagesNum;
	}

	/**
	 * The id is looked up in three places in order: preferences, then a text file on external
	 * storage, then a newly made one. A new id is the current time in milliseconds, a hyphen and
	 * ten characters drawn at random from the 32-character alphabet, saved to both preferences and
	 * the file. File lines are joined with no separator, and read or write errors are only
	 * printed.
	 */
	public String getDeviceId_2() {
		// Check for an ID stored in the preferences
		String deviceId = SharedPreferences_getString("Device Id");
		if (deviceId.equals("")) {
			// Verifica a existencia do ID no cartao SD
			String aBuffer = "";

			try {
				File myFile = new File("/sdcard/velsavioId.txt");
				FileInputStream fIn = new FileInputStream(myFile);
				BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
				
				String aDataRow = "";
				while ((aDataRow = myReader.readLine()) != null) {
					aBuffer += aDataRow;
				}
				myReader.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// A non-empty id read from the file is copied into preferences, so later calls find it
			// in the first step.
			if (!aBuffer.equals("")) {
				deviceId = aBuffer;

				SharedPreferences_setString("Device Id", deviceId);
				Log.i("JAVAINFO", "DeviceID from SD Card = " + deviceId);

			}

		}

		if (deviceId.equals("")) {
			deviceId = String.valueOf((new Date()).getTime());
			String randomStr = "abcdefghijmnopqrstuvxz0123456789";
			Random rn = new Random();
			int length = 10;
			char[] text = new char[length];
			for (int i = 0; i < length; i++) {
				text[i] = randomStr.charAt(rn.nextInt(randomStr.length()));
			}
			deviceId = deviceId + "-" + new String(text);

			SharedPreferences_setString("Device Id", deviceId);

			// Cria o ID no cartao SD
			try {
				File myFile = new File("/sdcard/velsavioId.txt");
				myFile.createNewFile();
				FileOutputStream fOut = new FileOutputStream(myFile);
				OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
				myOutWriter.append(deviceId);
				myOutWriter.close();
				fOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		Log.i("JAVAINFO", "DeviceID = " + deviceId);
		return deviceId;
	}


	// ================================================================================================
	//
	/* INNER CLASS */
	//
	// ================================================================================================

	public class CheckGameTexture extends TimerTask {
		/**
		 * The timer is captured when the task is built, so a later load that replaces the timer
		 * field does not change which timer this task cancels.
		 */
		private final Timer mTimer = timer;

		@Override
		public void run() {
			// Runs on the timer's thread. The scene switches only when the loaded texture count
			// equals the expected count exactly; the task then cancels its own timer so it does
			// not switch again.
			if ((Texture.loaded_texture_count == object_element.texture_load)) { // gamescene texture load is
											// complete
				mTimer.cancel();
				mEngine.setScene(mGameScene);
			}
		}
	}

	/**
	 * Each level load cancels and replaces this timer.
	 */
	public Timer timer;
	
	
	/**
	 * A product the observer already lists as owned is not bought again: its use count in the
	 * INAPP_PURCHASED_OWNED preferences goes up by one, and message 1 with the product id is
	 * posted to the purchase handler. Any other product goes to the billing service with no
	 * developer payload.
	 */
	public void requestPurchaseManaged(String productId) {

        if (mRatFishingPurchaseObserver.mOwnedItems.contains(productId)) {
        	Log.i("ExampleStudio", "already bought: " + productId);
        	
        	// increase the use count of owned purchases
            SharedPreferences settings = getSharedPreferences("INAPP_PURCHASED_OWNED",0);
            int amount = settings.getInt(productId, 0);
            amount++;
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(productId, amount);
            editor.commit();
        	
            Message msg  = mPurchaseHandler.obtainMessage(1);
            msg.obj = productId;
            mPurchaseHandler.sendMessage(msg);
              
        } else {
        	Log.d("ExampleStudio", "buying: " + productId);
            mBillingService.requestPurchase(productId, null);
        }
    }
	
}
