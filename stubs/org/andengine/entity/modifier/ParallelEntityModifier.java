// Stand-in for AndEngine's ParallelEntityModifier: runs modifiers side by side until all are done.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class ParallelEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(IEntityModifier... modifiers) { this(null, modifiers); }

	/**
	 * A null-free, non-empty array is not checked for here, unlike AndEngine, which throws
	 * IllegalArgumentException; an empty array gives a modifier already done.
	 */
	public ParallelEntityModifier(IEntityModifierListener l, IEntityModifier... modifiers) {
		super(l);
		mModifiers = modifiers;
	}

	public float getDuration() {
		float d = 0;
		for (IEntityModifier m : mModifiers) d = Math.max(d, m.getDuration());
		return d;
	}

	@Override
	protected boolean isDone() {
		for (IEntityModifier m : mModifiers) if (!m.isFinished()) return false;
		return true;
	}

	@Override
	protected float step(float dt, IEntity item) {
		float used = 0;
		for (IEntityModifier m : mModifiers) if (!m.isFinished()) used = Math.max(used, m.onUpdate(dt, item));
		mElapsed += used;
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (IEntityModifier m : mModifiers) m.reset();
	}

	@Override
	public ParallelEntityModifier deepCopy() {
		IEntityModifier[] c = new IEntityModifier[mModifiers.length];
		for (int i = 0; i < c.length; i++) c[i] = mModifiers[i].deepCopy();
		return new ParallelEntityModifier(c);
	}
}
