/*
 * Drives a GameActivity under Robolectric for the tests: start builds the activity and waits for
 * the main menu, until and idle advance the paused main looper, and touch, tap and drag send
 * MotionEvents to the render surface view. Every state check polls through until, which fails
 * after 30 s of wall-clock time. answer clicks a dialog button, and describe prints the scene
 * chain with its visible buttons and texts, naming each after the activity field that holds it.
 */
package com.velsavio.ratfishing;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Plays the game under Robolectric as a user would: starts the app, lets its clock run and
 * touches the screen (scene coordinates, 800 x 480).
 */
public class Play {
	public static GameActivity start() {
		// setup() creates, starts and resumes the activity; the main menu (SCENE_NUMBER 2) appears
		// only after its loading, so start polls for it.
		final GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();
		until(() -> a.SCENE_NUMBER == 2 && a.getEngine().getScene() == a.mMainScene);
		return a;
	}

	/** Runs the game's clock (and waits for its background threads) until the condition holds. */
	public static void until(BooleanSupplier condition) {
		// The limit is wall-clock time, so a condition that never holds fails after about 30 s
		// however much game time has passed.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			idle(0.05f);
			try {
				// The short real sleep gives background loading threads time to progress between
				// the 50 ms clock steps.
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public static void idle(float seconds) {
		// Runs the main looper's queued work for that span of clock time; seconds are truncated to
		// whole milliseconds, so 0.05 gives 50 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public static void touch(GameActivity a, int action, float x, float y) {
		// Down time and event time are both 0, and x and y go in unchanged as screen coordinates.
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		// The event goes to the game's render surface view, the same path a real finger takes.
		a.findViewById(R.id.xmllayoutexample_rendersurfaceview).dispatchTouchEvent(e);
		e.recycle();
	}

	public static void tap(GameActivity a, float x, float y) {
		touch(a, MotionEvent.ACTION_DOWN, x, y);
		touch(a, MotionEvent.ACTION_UP, x, y);
		// A short idle after release lets the game handle the tap before the caller checks the
		// result.
		idle(0.05f);
	}

	/** Taps the middle of a button. */
	public static void tap(GameActivity a, ButtonSprite b) {
		// Converts the button's centre to scene coordinates, so a button on a child scene or
		// inside a moved parent is still hit.
		float[] p = b.convertLocalToSceneCoordinates(b.getWidth() / 2, b.getHeight() / 2);
		tap(a, p[0], p[1]);
	}

	public static void drag(GameActivity a, float x1, float y1, float x2, float y2) {
		touch(a, MotionEvent.ACTION_DOWN, x1, y1);
		// Five equal moves: a drag from x 600 to 380 passes 556, 512, 468 and 424 before ending at
		// 380.
		for (int i = 1; i <= 5; i++)
			touch(a, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		touch(a, MotionEvent.ACTION_UP, x2, y2);
		idle(0.05f);
	}

	/** Answers the latest dialog with button and returns it. */
	public static AlertDialog answer(int button) {
		// The dialog may be shown through the looper, so the clock runs before the latest dialog
		// is looked up.
		idle(0.1f);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle(0.1f);
		return dialog;
	}

	/** What the screen shows: the scene, its overlays, their buttons and texts. */
	public static String describe(GameActivity a) {
		StringBuilder out = new StringBuilder("SCENE_NUMBER " + a.SCENE_NUMBER + "\n");
		// Follows the child-scene chain from the engine's scene, so overlays are listed after the
		// scene beneath them.
		for (Scene s = a.getEngine().getScene(); s != null; s = s.getChildScene()) {
			out.append("scene ").append(name(a, s)).append("\n");
			list(a, s, out);
		}
		return out.toString();
	}

	private static void list(GameActivity a, IEntity e, StringBuilder out) {
		for (int i = 0; i < e.getChildCount(); i++) {
			IEntity c = e.getChild(i);
			// An invisible entity is skipped together with everything under it.
			if (!c.isVisible())
				continue;
			if (c instanceof ButtonSprite)
				out.append("  button ").append(name(a, c)).append(" at ").append((int) c.getX()).append(",")
						.append((int) c.getY()).append("\n");
			else if (c instanceof Text)
				out.append("  text \"").append(((Text) c).getText()).append("\"\n");
			list(a, c, out);
		}
	}

	private static String name(GameActivity a, Object o) {
		// Searches the activity's class and its superclasses for a field holding this exact
		// object; the first match wins, fields that cannot be read are skipped, and the class's
		// simple name is used when none matches.
		for (Class<?> k = a.getClass(); k != null; k = k.getSuperclass())
			for (Field f : k.getDeclaredFields())
				try {
					f.setAccessible(true);
					if (f.get(a) == o)
						return f.getName();
				} catch (Exception e) {
				}
		return o.getClass().getSimpleName();
	}
}
