// Stand-in helper for AndEngine's single and double value entity modifiers: linear from -> to over the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

abstract class ValueEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	protected final float mDuration, mFromA, mToA, mFromB, mToB;

	ValueEntityModifier(float dur, float fromA, float toA, float fromB, float toB, IEntityModifierListener l) {
		super(l);
		mDuration = dur; mFromA = fromA; mToA = toA; mFromB = fromB; mToB = toB;
	}

	protected abstract void apply(IEntity e, float a, float b);

	public float getDuration() { return mDuration; }

	@Override
	protected void onStarted(IEntity e) { apply(e, mFromA, mFromB); }

	@Override
	protected boolean isDone() { return mElapsed >= mDuration; }

	@Override
	protected float step(float dt, IEntity e) {
		float rest = mDuration - mElapsed, used = Math.min(dt, rest);
		mElapsed = dt >= rest ? mDuration : mElapsed + used;
		float p = mDuration <= 0 ? 1 : mElapsed / mDuration;
		apply(e, mFromA + (mToA - mFromA) * p, mFromB + (mToB - mFromB) * p);
		return used;
	}
}
