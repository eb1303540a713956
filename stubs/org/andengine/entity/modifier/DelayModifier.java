// Stand-in for AndEngine's DelayModifier: waits, changing nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends ValueEntityModifier {
	public DelayModifier(float dur) { this(dur, null); }

	public DelayModifier(float dur, IEntityModifierListener l) { super(dur, 0, 0, 0, 0, l); }

	@Override
	protected void apply(IEntity e, float a, float b) {}

	@Override
	public DelayModifier deepCopy() { return new DelayModifier(mDuration); }
}
