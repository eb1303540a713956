// Stand-in for AndEngine's AlphaModifier: fades the alpha linearly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends ValueEntityModifier {
	public AlphaModifier(float dur, float from, float to) { this(dur, from, to, null); }

	public AlphaModifier(float dur, float from, float to, IEntityModifierListener l) { super(dur, from, to, 0, 0, l); }

	@Override
	protected void apply(IEntity e, float a, float b) { e.setAlpha(a); }

	@Override
	public AlphaModifier deepCopy() { return new AlphaModifier(mDuration, mFromA, mToA); }
}
