// Stand-in for AndEngine's IEntity: the entity members the game calls through the interface.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();
	float getY();
	void setPosition(float x, float y);
	void setVisible(boolean visible);
	boolean isVisible();
	void setAlpha(float alpha);
	float getAlpha();
	void setScale(float scale);
	void setRotation(float degrees);
	float getRotation();
	void setColor(float r, float g, float b);
	void attachChild(IEntity child);
	boolean detachChild(IEntity child);
	boolean detachSelf();
	boolean hasParent();
	IEntity getParent();
	void setParent(IEntity parent);
	int getChildCount();
	IEntity getChild(int index);
	int getZIndex();
	void setZIndex(int z);
	void registerEntityModifier(IEntityModifier m);
	boolean unregisterEntityModifier(IEntityModifier m);
	void clearEntityModifiers();
	void registerUpdateHandler(IUpdateHandler h);
	boolean unregisterUpdateHandler(IUpdateHandler h);
	void onUpdate(float dt);
	void setTag(int tag);
	int getTag();
	void setUserData(Object data);
	Object getUserData();
}
