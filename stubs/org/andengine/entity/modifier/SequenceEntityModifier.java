// Stand-in for AndEngine's SequenceEntityModifier: runs modifiers one after another, carrying left-over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;
import org.andengine.util.modifier.IModifier;

public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	public interface ISubSequenceShapeModifierListener {
		void onSubSequenceStarted(IModifier<IEntity> pModifier, IEntity pItem, int pIndex);
		void onSubSequenceFinished(IModifier<IEntity> pModifier, IEntity pItem, int pIndex);
	}

	private final IEntityModifier[] mModifiers;
	private final ISubSequenceShapeModifierListener mSubListener;
	private int mIndex;
	private boolean mSubStarted;

	public SequenceEntityModifier(IEntityModifier... modifiers) { this(null, null, modifiers); }

	public SequenceEntityModifier(IEntityModifierListener l, IEntityModifier... modifiers) { this(null, l, modifiers); }

	public SequenceEntityModifier(ISubSequenceShapeModifierListener sub, IEntityModifier... modifiers) { this(sub, null, modifiers); }

	/**
	 * Unlike AndEngine, which throws IllegalArgumentException on an empty or null-containing
	 * array, any array is accepted; an empty one gives a sequence done at once.
	 */
	private SequenceEntityModifier(ISubSequenceShapeModifierListener sub, IEntityModifierListener l, IEntityModifier[] modifiers) {
		super(l);
		mSubListener = sub;
		mModifiers = modifiers;
	}

	public float getDuration() {
		float d = 0;
		for (IEntityModifier m : mModifiers) d += m.getDuration();
		return d;
	}

	@Override
	protected boolean isDone() { return mIndex >= mModifiers.length; }

	@Override
	protected float step(float dt, IEntity item) {
		float left = dt;
		while (mIndex < mModifiers.length) {
			IEntityModifier m = mModifiers[mIndex];
			if (!mSubStarted) {
				mSubStarted = true;
				if (mSubListener != null) mSubListener.onSubSequenceStarted(m, item, mIndex);
			}
			left -= m.onUpdate(left, item);
			if (!m.isFinished()) break;
			mSubStarted = false;
			mIndex++;
			if (mSubListener != null) mSubListener.onSubSequenceFinished(m, item, mIndex - 1);
			if (left <= 0) break;
		}
		mElapsed += dt - left;
		return dt - left;
	}

	@Override
	public void reset() {
		super.reset();
		mIndex = 0;
		mSubStarted = false;
		for (IEntityModifier m : mModifiers) m.reset();
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		IEntityModifier[] c = new IEntityModifier[mModifiers.length];
		for (int i = 0; i < c.length; i++) c[i] = mModifiers[i].deepCopy();
		return new SequenceEntityModifier(mSubListener, null, c);
	}
}
