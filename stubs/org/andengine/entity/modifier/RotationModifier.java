// Stand-in for AndEngine's RotationModifier: turns linearly (degrees).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends ValueEntityModifier {
	public RotationModifier(float dur, float from, float to) { this(dur, from, to, null); }

	public RotationModifier(float dur, float from, float to, IEntityModifierListener l) { super(dur, from, to, 0, 0, l); }

	@Override
	protected void apply(IEntity e, float a, float b) { e.setRotation(a); }

	@Override
	public RotationModifier deepCopy() { return new RotationModifier(mDuration, mFromA, mToA); }
}
