// Stand-in for AndEngine's MoveXModifier: moves x linearly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends ValueEntityModifier {
	public MoveXModifier(float dur, float fromX, float toX) { this(dur, fromX, toX, null); }

	public MoveXModifier(float dur, float fromX, float toX, IEntityModifierListener l) { super(dur, fromX, toX, 0, 0, l); }

	@Override
	protected void apply(IEntity e, float a, float b) { e.setPosition(a, e.getY()); }

	@Override
	public MoveXModifier deepCopy() { return new MoveXModifier(mDuration, mFromA, mToA); }
}
