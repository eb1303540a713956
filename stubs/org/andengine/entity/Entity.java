// Stand-in for AndEngine's Entity: keeps the tree, position, scale, rotation, colour, handlers and modifiers; draws nothing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	protected float mX, mY, mRotation, mScaleX = 1, mScaleY = 1;
	protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	protected boolean mVisible = true, mIgnoreUpdate;
	protected int mZIndex, mTag;
	protected Object mUserData;
	private IEntity mParent;
	private final List<IEntity> mChildren = new ArrayList<>();
	private List<IUpdateHandler> mHandlers;
	private final List<IEntityModifier> mModifiers = new ArrayList<>();

	public Entity() {}

	public Entity(float x, float y) { mX = x; mY = y; }

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setPosition(float x, float y) { mX = x; mY = y; }
	public void setPosition(IEntity other) { setPosition(other.getX(), other.getY()); }
	public void setVisible(boolean v) { mVisible = v; }
	public boolean isVisible() { return mVisible; }
	public void setColor(float r, float g, float b) { mRed = r; mGreen = g; mBlue = b; }
	public void setColor(float r, float g, float b, float a) { setColor(r, g, b); mAlpha = a; }
	public float getRed() { return mRed; }
	public float getGreen() { return mGreen; }
	public float getBlue() { return mBlue; }
	public void setAlpha(float a) { mAlpha = a; }
	public float getAlpha() { return mAlpha; }
	public void setScale(float s) { mScaleX = s; mScaleY = s; }
	public void setScale(float sx, float sy) { mScaleX = sx; mScaleY = sy; }
	public float getScaleX() { return mScaleX; }
	public void setRotation(float deg) { mRotation = deg; }
	public float getRotation() { return mRotation; }
	public void setTag(int tag) { mTag = tag; }
	public int getTag() { return mTag; }
	public void setUserData(Object o) { mUserData = o; }
	public Object getUserData() { return mUserData; }
	public void setZIndex(int z) { mZIndex = z; }
	public int getZIndex() { return mZIndex; }

	/**
	 * No check that the child has no parent, where AndEngine throws IllegalStateException. A child
	 * taken from another parent stays in that parent's list, which then skips it in onUpdate
	 * because its parent no longer matches.
	 */
	public void attachChild(IEntity child) {
		mChildren.add(child);
		child.setParent(this);
	}

	public boolean detachChild(IEntity child) {
		if (child == null || !mChildren.remove(child)) return false;
		child.setParent(null);
		return true;
	}

	public void detachChildren() {
		for (IEntity c : mChildren) c.setParent(null);
		mChildren.clear();
	}

	public boolean detachSelf() { return mParent != null && mParent.detachChild(this); }
	public boolean hasParent() { return mParent != null; }
	public IEntity getParent() { return mParent; }
	public void setParent(IEntity parent) { mParent = parent; }
	public int getChildCount() { return mChildren.size(); }
	public IEntity getChild(int index) { return mChildren.get(index); }
	public void sortChildren() { mChildren.sort(Comparator.comparingInt(IEntity::getZIndex)); }

	public void registerUpdateHandler(IUpdateHandler h) {
		if (mHandlers == null) mHandlers = new ArrayList<>();
		mHandlers.add(h);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler h) {
		if (mHandlers == null || !mHandlers.remove(h)) return false;
		if (mHandlers.isEmpty()) mHandlers = null;
		return true;
	}

	public List<IUpdateHandler> getHandlerList() { return mHandlers; }

	public void registerEntityModifier(IEntityModifier m) { mModifiers.add(m); }
	public boolean unregisterEntityModifier(IEntityModifier m) { return mModifiers.remove(m); }
	public void clearEntityModifiers() { mModifiers.clear(); }

	/**
	 * Adds the positions of this entity and of each ancestor, ignoring scale and rotation, unlike
	 * AndEngine's full scene transformation. Example: the point (5,5) on an entity at (10,0) under
	 * a scene at (0,0) gives (15,5).
	 */
	public float[] convertLocalToSceneCoordinates(float x, float y) {
		for (IEntity e = this; e != null; e = e.getParent()) { x += e.getX(); y += e.getY(); }
		return new float[] { x, y };
	}

	public void onUpdate(float dt) {
		if (mIgnoreUpdate) return;
		if (mHandlers != null) {
			for (IUpdateHandler h : new ArrayList<>(mHandlers)) {
				if (mHandlers != null && mHandlers.contains(h)) h.onUpdate(dt);
			}
		}
		if (!mModifiers.isEmpty()) {
			for (IEntityModifier m : new ArrayList<>(mModifiers)) {
				if (!mModifiers.contains(m)) continue;
				m.onUpdate(dt, this);
				if (m.isFinished() && m.isAutoUnregisterWhenFinished()) mModifiers.remove(m);
			}
		}
		if (!mChildren.isEmpty()) {
			for (IEntity c : new ArrayList<>(mChildren)) if (c.getParent() == this) c.onUpdate(dt);
		}
	}
}
