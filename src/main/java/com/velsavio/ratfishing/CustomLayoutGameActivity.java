/*
 * Abstract base activity that runs an 800x480 landscape engine and every screen around the game
 * itself. Until the assets are in, the engine shows a black scene; mLoadingCallback calls
 * assetsToLoad, then hides the intro layout and calls onAssetsLoaded. After that,
 * load_Scene_conroller rebuilds the chosen menu scene on each call, records its number in
 * SCENE_NUMBER, switches the music and sets the scene. The shop is the exception: it is laid over
 * the current scene as a child. Pickers, the shop and the subclass share the public fields: scroll
 * offsets, level page, item lists and texture regions. Purchases arrive as handler messages and
 * are delivered only if the purchase observer lists the product as owned.
 */
package com.velsavio.ratfishing;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.velsavio.ratfishing.in_app.BillingService;
import com.velsavio.ratfishing.in_app.RatFishingPurchaseObserver;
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
import com.velsavio.ratfishing_gles2.map.Map_Elements;
import com.velsavio.ratfishing_gles2.object.Object_Elements;
import com.velsavio.ratfishing_gles2.round.RoundObject;
import com.velsavio.ratfishing_gles2.shop.ScrollRectangle;
import com.velsavio.ratfishing_gles2.shop.ShopObject;
import com.velsavio.ratfishing_gles2.sound.SoundHelper;
import com.velsavio.ratfishing_gles2.texture.ResourceManager;
import com.velsavio.ratfishing_gles2.tutorial.TutorialHelper;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

/**
 * The game's frame: engine setup, the loading task, saved settings, purchases, and the menu
 * scenes that load_Scene_conroller builds (main menu, episodes, levels, credits, intro, shop).
 * GameActivity adds the game scene and its overlays.
 */
public abstract class CustomLayoutGameActivity extends SimpleLayoutGameActivity implements
		IOnSceneTouchListener, ButtonSprite.OnClickListener {

	/**
	 * The camera size drives the engine's aspect ratio, the credits wrap point, the middle used to
	 * scale episodes (x 400) and the width of one level page.
	 */
	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;
	// game_case of pre_load_gameScene: coming from the level list, or from another round
	public static final int LEVEL_TO_GAME = 0;
	public static final int GAME_TO_GAME = 1;
	// shop tabs
	public static final int EPISODE_MODE = 0;
	/**
	 * Shop tab numbers; contents_change_shop numbers a tab's items mode * 5 + 1 to mode * 5 + 5,
	 * so tab 0 holds items 1-5 and tab 3 holds items 16-20.
	 */
	public static final int SOLUTION_MODE = 1;
	public static final int SKIP_MODE = 2;
	public static final int COIN_MODE = 3;
	// spacing of the packs in the episode picker and of the pages in the level picker
	public static final float EPISODE_GAP = 300f;
	/**
	 * With 36 levels per pack there are 3 pages; level 13 lands on page (13 - 1) / 12 = 1.
	 */
	public static final int LEVELS_PER_PAGE = 12;

	/**
	 * 1 loading, 2 main menu, 3 episodes, 4 levels, 5 credits, 6 game, 7 intro animation.
	 */
	public int SCENE_NUMBER = 1;
	public String mGoogleAnalyticsId = "UA-00000000-1";

	public Camera mCamera;
	public Activity mActivity;
	public GoogleAnalyticsTracker mGoogleTracker;
	public DataAdapter mDataAdapter;
	public AnimationHelper mAnimationHelper;
	public SoundHelper mSoundHelper;
	public OpenFeintHandler mOpenFeintHandler;
	public ActivityController mActivityController;
	/**
	 * Created during construction, before any lifecycle callback of the activity runs.
	 */
	public ResourceManager mResourceManager = new ResourceManager(this);
	/**
	 * The settings helpers use this directly, so it must be assigned before any of them is called.
	 */
	public SharedPreferences sharedPref;
	public AsyncTaskLoader mLoadingTask;
	public RelativeLayout mIntroLayout;
	public ProgressBar mIntroProgressBar;
	public RatFishingPurchaseObserver mRatFishingPurchaseObserver;
	public BillingService mBillingService;
	public Newsfeed mCurrentNewsfeed;
	public NewsfeedDialog mCurrentNewsfeedDialog;
	public String mDeviceID;

	// scenes
	public Scene mMainScene, mCreditScene, mEpisodeScene, mLevelScene, mAnimationScene, mShopScene, mGameScene;
	public MenuScene mPauseScene, mClearScene, mUpsellScene, mTutorialScene;

	// menu buttons
	public ButtonSprite mPlayButton, mCreditButton, mShopButton, mMoreButton, mNewsButton, mOpenFeintButton;
	public ButtonSprite mCredit_Back_Button, mEpisode_Back_Button, mLevel_Back_Button, mShop_Back_Button;
	public ButtonSprite mShop_Episode_Button, mShop_Solution_Button, mShop_Skip_Button, mShop_Coin_Button;
	public ButtonSprite mUpsellButton, mTutorial_back;
	public ScrollRectangle mScrollRectangle_contents;
	public Text mShop_coin;

	// credits, episode and level pickers
	public Sprite mCredit_contents;
	public PhysicsHandler mCredit_handler;
	public float mCredit_preY;
	public ArrayList<EpisodeObject> mEpisodeList = new ArrayList<EpisodeObject>();
	/**
	 * mOffset is the episode picker's scroll in pixels; gotoPosition snaps it to a multiple of
	 * EPISODE_GAP.
	 */
	public float mDownX, mOffset;
	public ArrayList<RoundObject> mLevelList = new ArrayList<RoundObject>();
	/**
	 * The sign of mOffset_lev picks the direction in scroll_lev: a positive value means the next
	 * page.
	 */
	public float mDownX_lev, mOffset_lev;
	/**
	 * mLevelPack is 1-based (it indexes the pack name library at mLevelPack - 1); mLevelPage is
	 * 0-based.
	 */
	public int mLevelPack, mLevelPage;

	// game
	public Map_Elements mMapElement = new Map_Elements(), mPreElement;
	public Object_Elements object_element = new Object_Elements();
	public ArrayList<Body> mBeginEndObject = new ArrayList<Body>();
	public PhysicsWorld mPhysicsWorld;
	public ContactHelper mContactHelper;
	public MouseHandler mMouseHandler;
	public CheeseHandler mCheeseHandler;
	public WaveHandler mWaveHandler;
	public MineHandler mMineHandler;
	public HoleHandler mHoleHandler;
	public GameControllHandler mGameHandler;
	public CuttingHandler mCuttingHandler;
	public StickHandler mStickHandler;
	public RockHandler mRockHandler;
	public TrampolinHandler mTrampolinHandler;
	public ConveyorHandler mConveyorHandler;
	public DisappearGroundHandler mDisappearHandler;
	public TutorialHelper mTutorialHelper;
	public BoxHandler mBoxHandler;
	public Skip_Solution_Handler mSkip_Solution_Handler;
	public boolean rock_play;
	public float cut_preX, cut_preY;
	public int mCurrent_BottomSound_index = -1, mCurrent_TopSound_index = -1;
	public int mGame_coin_animation;
	public int preScore;
	public ButtonSprite mGamePauseButton, mGameSolutionButton, mGameResetButton;
	public ButtonSprite mPauseReset, mPauseLevel, mPauseResume, mPauseNext, mPauseShop;
	public ButtonSprite mClearReset, mClearList, mClearNext, mClearShop, mUpsellNo, mUpsellYes;
	public Text mCheeCount, mCoin_in_game, mTime, mScore, mBestScore;
	public Sprite mCoin_in_game_coin, mCutHand;
	public AnimatedSprite mBigCheese, mCheeseGuide;
	/**
	 * Four smell sprites on each side.
	 */
	public AnimatedSprite[] mCheeseSprite_SmellLeft = new AnimatedSprite[4];
	public AnimatedSprite[] mCheeseSprite_SmellRight = new AnimatedSprite[4];

	// fonts
	public BitmapFont mBestScore_font, mCheeseNum_font, mPackScore_font, mStageNum_font, mSubNum_font,
			mTimeScoreNum_font, mShop_font_20, mShop_font_23;
	public Font mShop_badge_font;

	// texture packs and their region libraries
	public TexturePack mMainObjectTexturePack, mShopTexturePack, mShopTexturePack2, mCoinTexturePack,
			mTorchTexturePack, mTutorialTexturePack_common;
	public TexturePackTextureRegionLibrary mMainObjectTextureRegionLibrary, mIntroTextureRegionLibrary4,
			mPackNameTextureRegionLibrary, mPackObjectTextureRegionLibrary, mShopTextureRegionLibrary,
			mShopTextureRegionLibrary2, mCoinTextureRegionLibrary, mCuttingTexturRegionLibrary,
			mTutorialTextureRegionLibrary_common, mTorchTextureRegionLibrary, mGameObjectTextureRegionLibrary,
			mGameObjectTextureRegionLibrary2, mCheeseTextureRegionLibrary, mConveyorTextureRegionLibrary,
			mStickTextureRegionLibrary, mUpsellTextureRegionLibrary, mGround_1_TextureRegionLibrary,
			mGround_2_TextureRegionLibrary, mGround_3_TextureRegionLibrary, mGround_4_TextureRegionLibrary;
	public TextureRegion mCreditTextureRegion, mIntroTextureRegion1, mIntroTextureRegion2, mIntroTextureRegion3,
			mTorch_bright, mCheeseTextureRegion, mGroundTextureRegion, mWallTextureRegion;
	public ITextureRegion mLev1_bg_TextureRegion, mLev2_bg_TextureRegion, mLev3_bg_TextureRegion, mLev4_bg_TextureRegion;
	public TiledTextureRegion mMainPlayTextureRegion, mMainCreditTextureRegion, mMainShopTextureRegion,
			mMainMoreTextureRegion, mMainNewsTextureRegion, mMainFeintTextureRegion, mBackTextureRegion;
	public TiledTextureRegion mShopEpisodeTabTextureRegion, mShopSolutionTabTextureRegion,
			mShopSkipTabTextureRegion, mShopCoinTabTextureRegion, mShopBuyTextureRegion, mShop_Leading_TextureRegion;
	public TiledTextureRegion mCoin_glow, mCoin_rotaion, mTutorial_close_TextureRegion, mTorch_fireTextureRegion;
	public TiledTextureRegion mGameMenuTextureRegion, mGameHintTextureRegion, mGameResetTextureRegion,
			mGamePauseResumeTextureRegion, mGamePauseResetTextureRegion, mGamePauseLevelTextureRegion,
			mGamePauseNextTextureRegion, mGamePauseSkipTextureRegion, mUpsellBtnNoTextureRegion,
			mUpsellBtnYesTextureRegion;
	public TiledTextureRegion mCheeseBigTextureRegion, mCheeseRangeTextureRegion, mCheeseAimTextureRegion,
			mCheeseSmellTextureRegion, mConveyorSwitch_r, mConveyorSwitch_o, mConveyorSwitch_g, mConveyorSwitch_b,
			mConveyorSwitch_v, mWaterTextureRegion, mTrampolinTextureRegion, mIceTextureRegion, mMouseTextureRegion;

	/**
	 * Called from the loading callback's workToDo, before onAssetsLoaded.
	 */
	public abstract void assetsToLoad();

	public abstract void onAssetsLoaded();

	/**
	 * Called by selectRound and the intro timer, always with LEVEL_TO_GAME and no solution.
	 */
	public abstract void pre_load_gameScene(int packNumber, int levelNumber, int game_case, boolean isSolution);

	public abstract void load_gameScene(int packNumber, int levelNumber, int game_case, boolean isSolution);

	/**
	 * The loading task: the assets load in the background while the intro layout shows; the main
	 * menu replaces it.
	 */
	public IAsyncCallback mLoadingCallback = new IAsyncCallback() {
		@Override
		public void workToDo() {
			assetsToLoad();
		}

		@Override
		public void onComplete() {
			// The layout is hidden before onAssetsLoaded runs, so whatever that method shows is
			// not covered by the intro.
			mIntroLayout.setVisibility(View.GONE);
			onAssetsLoaded();
		}
	};

	/**
	 * Message 1 carries a product id. The product is given only if the purchase observer owns it.
	 */
	public Handler mPurchaseHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Any other message number is ignored; msg.obj must be a String, since it is cast
			// before the ownership check.
			if (msg.what == 1 && mRatFishingPurchaseObserver.mOwnedItems.contains((String) msg.obj))
				deliverProduct((String) msg.obj);
		}
	};

	public void deliverProduct(String productId) {
		// Only a positive index from findItem is delivered; zero or less does nothing.
		if (ShopObject.findItem(productId) > 0)
			ShopObject.deliver(this, ShopObject.findItem(productId));
	}

	// ================================================================================================
	// ENGINE
	// ================================================================================================

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The ratio policy keeps the 800:480 shape on every screen, so all positions in this class
		// are in camera pixels.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH,
				CAMERA_HEIGHT), mCamera);
	}

	/**
	 * Nothing here: resources come in through the loading task instead.
	 */
	@Override
	protected void onCreateResources() {
	}

	/**
	 * A black loading scene until the assets are in.
	 */
	@Override
	protected Scene onCreateScene() {
		Scene scene = new Scene();
		scene.setBackground(new Background(0, 0, 0));
		return scene;
	}

	// ================================================================================================
	// SETTINGS
	// ================================================================================================

	public int SharedPreferences_getInt(String key) {
		// A missing key reads as 0, which is why FULL_VERSION and INTRO_PLAYED count as unset
		// until written.
		return sharedPref.getInt(key, 0);
	}

	public void SharedPreferences_setInt(String key, int value) {
		// commit writes at once and blocks until the value is stored.
		sharedPref.edit().putInt(key, value).commit();
	}

	public String SharedPreferences_getString(String key) {
		return sharedPref.getString(key, "");
	}

	public void SharedPreferences_setString(String key, String value) {
		sharedPref.edit().putString(key, value).commit();
	}

	// ================================================================================================
	// PHYSICS
	// ================================================================================================

	/**
	 * A hexagon fitted to the shape: two points at the middle of the sides, four on the top and
	 * bottom edges.
	 */
	public Body createHexagonBody(PhysicsWorld world, IAreaShape shape, BodyType type, FixtureDef fixtureDef) {
		// Dividing by 64 gives half the shape's size in physics units at 32 pixels to the unit; a
		// 128x64 sprite gives w 2 and h 1, and the points are (-2,0), (-1,-1), (1,-1), (2,0),
		// (1,1), (-1,1).
		float w = shape.getWidthScaled() / 64f, h = shape.getHeightScaled() / 64f;
		Vector2[] vertices = { new Vector2(-w, 0), new Vector2(-w / 2, -h), new Vector2(w / 2, -h),
				new Vector2(w, 0), new Vector2(w / 2, h), new Vector2(-w / 2, h) };
		return PhysicsFactory.createPolygonBody(world, shape, vertices, type, fixtureDef);
	}

	// ================================================================================================
	// MENU SCENES
	// ================================================================================================

	/**
	 * Shows scene 2 (main menu), 3 (episodes), 4 (levels of pack, on the page of level), 5
	 * (credits), 7 (intro animation) or 8 (the shop over the current scene).
	 */
	public void load_Scene_conroller(int scene, int pack, int level) {
		// The shop leaves SCENE_NUMBER unchanged. With these flags the scene below keeps being
		// drawn, but its updates and touches stop while the shop is open.
		if (scene == 8) {
			mEngine.getScene().setChildScene(createShopScene(), false, true, true);
			return;
		}
		// Set before the scene is built, so the intro's timer sees 7 and later changes of scene
		// are visible to it.
		SCENE_NUMBER = scene;
		Scene next = null;
		if (scene == 2) {
			next = mMainScene = createMainScene();
		} else if (scene == 3) {
			next = mEpisodeScene = createEpisodeScene();
		} else if (scene == 4) {
			mLevelPack = pack;
			// Turns a level into its page: level 0 gives page 0, level 25 gives (25 - 1) / 12 = 2.
			mLevelPage = level > 0 ? (level - 1) / LEVELS_PER_PAGE : 0;
			next = mLevelScene = createLevelScene();
		} else if (scene == 5) {
			next = mCreditScene = createCreditScene();
		} else if (scene == 7) {
			next = mAnimationScene = createAnimationScene();
		}
		// Only the intro replaces the main theme; every other menu scene plays it.
		if (scene == 7) {
			mSoundHelper.stopMainTheme();
			mSoundHelper.playAnimation();
		} else
			mSoundHelper.playMainTheme();
		mEngine.setScene(next);
	}

	/**
	 * A button that plays the press sound and reports its click to this activity.
	 */
	public ButtonSprite addButton(Scene scene, float x, float y, TiledTextureRegion region) {
		ButtonSprite button = new ButtonSprite(x, y, region, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// The press sound plays on finger down; the super call keeps the button's pressed
				// state and click handling.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					mSoundHelper.playButtonDown();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		button.setOnClickListener(this);
		scene.attachChild(button);
		// Without registering the touch area the button would be drawn but never receive touches.
		scene.registerTouchArea(button);
		return button;
	}

	public Sprite addSprite(IEntity parent, float x, float y, ITextureRegion region) {
		Sprite sprite = new Sprite(x, y, region, getVertexBufferObjectManager());
		parent.attachChild(sprite);
		return sprite;
	}

	/**
	 * A menu scene on the menu background, with its touches coming to this activity.
	 */
	public Scene menuScene(int background) {
		Scene scene = new Scene();
		addSprite(scene, 0, 0, mMainObjectTextureRegionLibrary.get(background));
		scene.setOnSceneTouchListener(this);
		// A touch area hit on finger down keeps receiving the move and up events even if the
		// finger slides off it.
		scene.setTouchAreaBindingOnActionDownEnabled(true);
		return scene;
	}

	public Scene createMainScene() {
		// Background 0 is used only by the main menu; every other menu scene uses 16.
		Scene scene = menuScene(0);
		addSprite(scene, 200, 30, mMainObjectTextureRegionLibrary.get(1));
		mPlayButton = addButton(scene, 320, 190, mMainPlayTextureRegion);
		mShopButton = addButton(scene, 345, 290, mMainShopTextureRegion);
		mCreditButton = addButton(scene, 60, 400, mMainCreditTextureRegion);
		mMoreButton = addButton(scene, 200, 400, mMainMoreTextureRegion);
		mNewsButton = addButton(scene, 490, 400, mMainNewsTextureRegion);
		mOpenFeintButton = addButton(scene, 630, 400, mMainFeintTextureRegion);
		return scene;
	}

	/**
	 * The credit contents scroll up at 40 px a second and come round again from the bottom once
	 * they have left the top.
	 */
	public Scene createCreditScene() {
		Scene scene = menuScene(16);
		// Starts at y 480, just below the screen.
		mCredit_contents = addSprite(scene, 100, CAMERA_HEIGHT, mCreditTextureRegion);
		mCredit_handler = new PhysicsHandler(mCredit_contents);
		mCredit_contents.registerUpdateHandler(mCredit_handler);
		mCredit_handler.setVelocityY(-40);
		scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Wraps once the bottom edge passes the top; contents 900 px tall would wrap after
				// (480 + 900) / 40 = 34.5 seconds.
				if (mCredit_contents.getY() < -mCredit_contents.getHeight())
					mCredit_contents.setPosition(mCredit_contents.getX(), CAMERA_HEIGHT);
			}

			@Override
			public void reset() {
			}
		});
		mCredit_Back_Button = addButton(scene, 10, 10, mBackTextureRegion);
		return scene;
	}

	public Scene createEpisodeScene() {
		Scene scene = menuScene(16);
		// Cleared and reset on each rebuild, so the picker always opens centred on pack 1.
		mEpisodeList.clear();
		mOffset = 0;
		for (int i = 0; i < 4; i++) {
			// Packs start at x 260, 560, 860 and 1160, one EPISODE_GAP apart.
			EpisodeObject episode = new EpisodeObject(this, i + 1, 260 + i * EPISODE_GAP, 70,
					mPackObjectTextureRegionLibrary.get(i));
			// All names sit at the same spot; gotoPosition shows only the centred pack's name.
			episode.name = addSprite(scene, 250, 380, mPackNameTextureRegionLibrary.get(i));
			scene.attachChild(episode);
			scene.registerTouchArea(episode);
			mEpisodeList.add(episode);
		}
		// With mOffset 0 this lands on pack 1 without the scroll sound, because the offset is
		// already snapped.
		gotoPosition();
		mEpisode_Back_Button = addButton(scene, 10, 10, mBackTextureRegion);
		// The upsell's Yes region loads only with a level, so the picker offers the full version on the shop's Buy
		mUpsellButton = SharedPreferences_getInt("FULL_VERSION") == 0 ? addButton(scene, 680, 410, mShopBuyTextureRegion.deepCopy()) : null;
		return scene;
	}

	/**
	 * A tap on a pack: an open one shows its levels, a locked one plays the error sound.
	 */
	public void selectEpisode(EpisodeObject episode) {
		// Opens the level picker on page 0, since level 0 maps to the first page.
		if (episode.isOpen())
			load_Scene_conroller(4, episode.pack, 0);
		else
			mSoundHelper.playcheeseError();
	}

	public void removePackName() {
		// Hides every name; gotoPosition brings back the one that ends up centred.
		for (EpisodeObject episode : mEpisodeList)
			episode.name.setVisible(false);
	}

	/**
	 * Packs shrink with their distance from the middle of the screen, down to 0.6.
	 */
	public void setScale() {
		// A pack whose centre sits 300 px from x 400 gets 1 - 300 / 750 = 0.6, and packs further
		// out stay at 0.6.
		for (EpisodeObject episode : mEpisodeList)
			episode.setScale(Math.max(0.6f,
					1 - Math.abs(episode.getX() + episode.getWidth() / 2 - CAMERA_WIDTH / 2) / 750f));
	}

	/**
	 * Snaps to the pack nearest the middle and shows its name.
	 */
	public void gotoPosition() {
		// The nearest pack index is clamped to the list: mOffset 420 rounds 1.4 to 1 (offset 300);
		// mOffset -200 rounds to -1 and is clamped to 0.
		int index = Math.max(0, Math.min(mEpisodeList.size() - 1, Math.round(mOffset / EPISODE_GAP)));
		// The scroll sound plays only when the snap actually moves the packs.
		if (mOffset != index * EPISODE_GAP)
			mSoundHelper.playScroll();
		mOffset = index * EPISODE_GAP;
		for (EpisodeObject episode : mEpisodeList) {
			episode.setPosition(episode.init_x - mOffset, episode.getY());
			// Assumes packs are numbered 1 to 4 in list order, matching how createEpisodeScene
			// builds them.
			episode.name.setVisible(episode.pack == index + 1);
		}
		setScale();
	}

	public Scene createLevelScene() {
		Scene scene = menuScene(16);
		mLevelList.clear();
		// Every pack has exactly 36 levels.
		for (int level = 1; level <= 36; level++) {
			int k = (level - 1) % LEVELS_PER_PAGE;
			// The row comes from the level's place on its page: rows 0 to 2 give y 90, 210 and
			// 330. The x given here is replaced at once by layoutLevels.
			RoundObject round = new RoundObject(this, mLevelPack, level, 0, 90 + (k / 4) * 120);
			scene.attachChild(round);
			scene.registerTouchArea(round);
			mLevelList.add(round);
		}
		layoutLevels();
		// mLevelPack must be 1 to 4, matching the four pack names.
		addSprite(scene, 250, 10, mPackNameTextureRegionLibrary.get(mLevelPack - 1));
		mLevel_Back_Button = addButton(scene, 10, 10, mBackTextureRegion);
		return scene;
	}

	/**
	 * Levels sit 12 to a page, 4 by 3; the page on screen is mLevelPage.
	 */
	public void layoutLevels() {
		for (RoundObject round : mLevelList) {
			int k = round.level - 1;
			// The page number shifts whole screens: level 14 on page 0 has k 13, so x is 800 + 130
			// + 150 = 1080 (off screen); on page 1 it is 280.
			round.init_x = (k / LEVELS_PER_PAGE - mLevelPage) * CAMERA_WIDTH + 130 + (k % 4) * 150;
			round.setPosition(round.init_x, round.getY());
		}
	}

	/**
	 * After a drag: a drag to the left shows the next page, to the right the page before.
	 */
	public void scroll_lev() {
		int page = mLevelPage + (mOffset_lev > 0 ? 1 : -1);
		// Pages run from 0 to 2; past either end the page stays and no sound plays.
		if (page >= 0 && page < 36 / LEVELS_PER_PAGE) {
			mLevelPage = page;
			mSoundHelper.playScroll();
		}
		// Lays out again even when the page did not change, so a partial drag snaps back.
		layoutLevels();
	}

	/**
	 * An open level starts; the first play of level 1-1 shows the intro animation first.
	 */
	public void selectRound(RoundObject round) {
		if (!round.isOpen()) {
			mSoundHelper.playcheeseError();
		} else if (round.pack == 1 && round.level == 1 && SharedPreferences_getInt("INTRO_PLAYED") == 0) {
			SharedPreferences_setInt("INTRO_PLAYED", 1);
			// The pack and level arguments play no part for scene 7.
			load_Scene_conroller(7, 1, 1);
		} else {
			mSoundHelper.stopMainTheme();
			pre_load_gameScene(round.pack, round.level, LEVEL_TO_GAME, false);
		}
	}

	/**
	 * The intro: three pictures fade in one after another with the story frames over them; when it
	 * ends, level 1-1 loads as a touch would load it.
	 */
	public Scene createAnimationScene() {
		Scene scene = new Scene();
		scene.setBackground(new Background(0, 0, 0));
		TextureRegion[] pictures = { mIntroTextureRegion1, mIntroTextureRegion2, mIntroTextureRegion3 };
		// Sprites 0 to 2 are the full-screen pictures and sprites 3 to 6 are library frames 0 to
		// 3. Sprite i waits i * 2 s, then fades in over 1 s, so the last is fully shown at 13 s,
		// before the 16 s timer.
		for (int i = 0; i < 7; i++) {
			Sprite sprite = i < 3 ? addSprite(scene, 0, 0, pictures[i])
					: addSprite(scene, 250, 140, mIntroTextureRegionLibrary4.get(i - 3));
			sprite.setAlpha(0);
			sprite.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(i * 2f),
					new AlphaModifier(1f, 0f, 1f)));
		}
		// This timer is not reset, so it fires once.
		scene.registerUpdateHandler(new TimerHandler(16f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// If another scene has been set since the intro began, the timer does nothing.
				if (SCENE_NUMBER == 7) {
					mSoundHelper.stopAnimation();
					pre_load_gameScene(1, 1, LEVEL_TO_GAME, false);
				}
			}
		}));
		scene.setOnSceneTouchListener(this);
		return scene;
	}

	// ================================================================================================
	// SHOP
	// ================================================================================================

	/**
	 * The shop: four tabs, the scrolling contents (episodes first), the coins and a back button.
	 */
	public Scene createShopScene() {
		Scene scene = menuScene(16);
		addSprite(scene, 0, 0, mShopTextureRegionLibrary.get(0));
		mShop_Episode_Button = addButton(scene, 60, 20, mShopEpisodeTabTextureRegion);
		mShop_Solution_Button = addButton(scene, 230, 20, mShopSolutionTabTextureRegion);
		mShop_Skip_Button = addButton(scene, 400, 20, mShopSkipTabTextureRegion);
		mShop_Coin_Button = addButton(scene, 570, 20, mShopCoinTabTextureRegion);
		mShop_Back_Button = addButton(scene, 10, 420, mBackTextureRegion);
		addSprite(scene, 120, 85, mShopTextureRegionLibrary.get(9));
		// The 520x300 window is invisible itself through alpha 0; only the items attached to it
		// show.
		mScrollRectangle_contents = new ScrollRectangle(140, 100, 520, 300, getVertexBufferObjectManager());
		mScrollRectangle_contents.setAlpha(0);
		scene.attachChild(mScrollRectangle_contents);
		addSprite(scene, 600, 430, mCoinTextureRegionLibrary.get(16));
		mShop_coin = new Text(645, 432, mShop_font_23, "", getVertexBufferObjectManager());
		scene.attachChild(mShop_coin);
		// No background colour is drawn for the shop, so only its sprites cover the scene beneath
		// it.
		scene.setBackgroundEnabled(false);
		// Must be assigned before contents_change_shop, which registers the buy buttons on
		// mShopScene.
		mShopScene = scene;
		contents_change_shop(EPISODE_MODE);
		return scene;
	}

	/**
	 * Shows the five items of a tab and the coins; the tabs are released.
	 */
	public void contents_change_shop(int mode) {
		// The old buy buttons are unregistered before detaching, or they would keep taking touches
		// after leaving the screen. Every child is assumed to be a ShopObject.
		for (int i = 0; i < mScrollRectangle_contents.getChildCount(); i++)
			mShopScene.unregisterTouchArea(((ShopObject) mScrollRectangle_contents.getChild(i)).mBuy);
		mScrollRectangle_contents.detachChildren();
		for (int i = 0; i < 5; i++) {
			// Items stack 90 px apart, at y 0, 90, 180, 270 and 360.
			ShopObject item = new ShopObject(this, mode, mode * 5 + i + 1, i * 90);
			mScrollRectangle_contents.attachChild(item);
			mShopScene.registerTouchArea(item.mBuy);
		}
		// Five rows of 90 give 450, which is 150 more than the 300 px window.
		mScrollRectangle_contents.mContentHeight = 450;
		// Every tab, including the one just chosen, is set back to tile 0.
		for (ButtonSprite tab : new ButtonSprite[] { mShop_Episode_Button, mShop_Solution_Button, mShop_Skip_Button, mShop_Coin_Button })
			tab.setCurrentTileIndex(0);
		mShop_coin.setText("" + mDataAdapter.getCoin());
	}

	/**
	 * The solution button carries the number of solutions left (-1: unlimited).
	 */
	public void setShopSolution_game(ButtonSprite button) {
		addBadge(button, mDataAdapter.getSolutionCount());
	}

	public void setShopSkip_game(ButtonSprite button) {
		addBadge(button, mDataAdapter.getSkipCount());
	}

	public void addBadge(ButtonSprite button, int count) {
		// Attached to the button itself, so the badge moves with it at its top right; each call
		// adds another badge.
		Sprite badge = addSprite(button, button.getWidth() - 20, -10, mGameObjectTextureRegionLibrary2.get(30));
		// A negative count shows as an infinity sign.
		badge.attachChild(new Text(7, 2, mShop_badge_font, count < 0 ? "\u221e" : "" + count, getVertexBufferObjectManager()));
	}
}
