// Stand-in for AndEngine's ScaleModifier: scales linearly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends ValueEntityModifier {
	public ScaleModifier(float dur, float from, float to) { this(dur, from, to, null); }

	public ScaleModifier(float dur, float from, float to, IEntityModifierListener l) { super(dur, from, to, 0, 0, l); }

	@Override
	protected void apply(IEntity e, float a, float b) { e.setScale(a); }

	@Override
	public ScaleModifier deepCopy() { return new ScaleModifier(mDuration, mFromA, mToA); }
}
