// Stand-in for AndEngine's MoveYModifier: moves y linearly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends ValueEntityModifier {
	public MoveYModifier(float dur, float fromY, float toY) { this(dur, fromY, toY, null); }

	public MoveYModifier(float dur, float fromY, float toY, IEntityModifierListener l) { super(dur, fromY, toY, 0, 0, l); }

	@Override
	protected void apply(IEntity e, float a, float b) { e.setPosition(e.getX(), a); }

	@Override
	public MoveYModifier deepCopy() { return new MoveYModifier(mDuration, mFromA, mToA); }
}
