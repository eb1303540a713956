// Stand-in for AndEngine's MoveModifier: moves linearly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends ValueEntityModifier {
	public MoveModifier(float dur, float fromX, float toX, float fromY, float toY) { this(dur, fromX, toX, fromY, toY, null); }

	public MoveModifier(float dur, float fromX, float toX, float fromY, float toY, IEntityModifierListener l) { super(dur, fromX, toX, fromY, toY, l); }

	@Override
	protected void apply(IEntity e, float a, float b) { e.setPosition(a, b); }

	@Override
	public MoveModifier deepCopy() { return new MoveModifier(mDuration, mFromA, mToA, mFromB, mToB); }
}
