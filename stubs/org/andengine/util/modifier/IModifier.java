// Stand-in for AndEngine's IModifier: something that changes an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	float getDuration();
	float getSecondsElapsed();
	boolean isFinished();
	void reset();
	/** Returns the seconds of dt it used. */
	float onUpdate(float dt, T item);
	void addModifierListener(IModifierListener<T> l);
	boolean removeModifierListener(IModifierListener<T> l);
	void setAutoUnregisterWhenFinished(boolean b);
	boolean isAutoUnregisterWhenFinished();
	IModifier<T> deepCopy();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);
		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
