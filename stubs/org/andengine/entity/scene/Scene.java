// Stand-in for AndEngine's Scene: an entity root with a background, touch areas, touch binding and a child scene.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private IBackground mBackground = new Background(0, 0, 0);
	private boolean mBackgroundEnabled = true;
	private final List<ITouchArea> mTouchAreas = new ArrayList<>();
	private IOnSceneTouchListener mTouchListener;
	private boolean mBindOnDown, mBindOnMove, mModalUpdate, mModalTouch;
	private ITouchArea mBoundArea;
	private Scene mChildScene, mParentScene;

	public Scene() {}

	public void setBackground(IBackground b) { mBackground = b; }
	public void setBackgroundEnabled(boolean b) { mBackgroundEnabled = b; }
	public void registerTouchArea(ITouchArea a) { mTouchAreas.add(a); }
	public boolean unregisterTouchArea(ITouchArea a) { return mTouchAreas.remove(a); }
	public void setOnSceneTouchListener(IOnSceneTouchListener l) { mTouchListener = l; }
	public IOnSceneTouchListener getOnSceneTouchListener() { return mTouchListener; }
	public void setTouchAreaBindingOnActionDownEnabled(boolean b) { mBindOnDown = b; }
	public void setTouchAreaBindingOnActionMoveEnabled(boolean b) { mBindOnMove = b; }

	public void setChildScene(Scene child) { setChildScene(child, true, true, true); }

	/**
	 * modalDraw is ignored, since this stub draws nothing; in AndEngine it decides whether the
	 * parent scene is still drawn under the child.
	 */
	public void setChildScene(Scene child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		child.mParentScene = this;
		mChildScene = child;
		mModalUpdate = modalUpdate;
		mModalTouch = modalTouch;
	}

	public Scene getChildScene() { return mChildScene; }
	public boolean hasChildScene() { return mChildScene != null; }
	public Scene getParentScene() { return mParentScene; }

	public void clearChildScene() {
		if (mChildScene != null) mChildScene.mParentScene = null;
		mChildScene = null;
	}

	public void back() {
		clearChildScene();
		if (mParentScene != null) mParentScene.clearChildScene();
	}

	public boolean onSceneTouchEvent(TouchEvent e) {
		Scene child = mChildScene;
		if (child != null) {
			if (child.onSceneTouchEvent(e)) return true;
			if (mModalTouch) return false;
		}
		ITouchArea bound = mBoundArea;
		if (bound != null) {
			if (e.isActionUp() || e.isActionCancel()) mBoundArea = null;
			if (touch(bound, e)) return true;
		}
		List<ITouchArea> areas = new ArrayList<>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			ITouchArea a = areas.get(i);
			if (a.contains(e.getX(), e.getY()) && touch(a, e)) {
				if (e.isActionDown() && mBindOnDown || e.isActionMove() && mBindOnMove) mBoundArea = a;
				return true;
			}
		}
		return mTouchListener != null && mTouchListener.onSceneTouchEvent(this, e);
	}

	private static boolean touch(ITouchArea a, TouchEvent e) {
		// Local coordinates here only subtract the scene position of the area's origin; AndEngine
		// converts the touch through the area's full inverse transform, rotation and scale
		// included.
		float[] p = a instanceof Entity ? ((Entity) a).convertLocalToSceneCoordinates(0, 0) : new float[2];
		return a.onAreaTouched(e, e.getX() - p[0], e.getY() - p[1]);
	}

	@Override
	public void onUpdate(float dt) {
		Scene child = mChildScene;
		if (child != null && mModalUpdate) {
			child.onUpdate(dt);
			return;
		}
		super.onUpdate(dt);
		if (child != null) child.onUpdate(dt);
	}
}
