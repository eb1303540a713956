// Stand-in for AndEngine's LoopEntityModifier: repeats an entity modifier (-1 = forever).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.LoopModifier;

public class LoopEntityModifier extends LoopModifier<IEntity> implements IEntityModifier {
	public interface ILoopEntityModifierListener extends LoopModifier.ILoopModifierListener<IEntity> {
	}

	public LoopEntityModifier(IEntityModifier modifier) { this(modifier, -1); }

	public LoopEntityModifier(IEntityModifier modifier, int loopCount) { this(null, loopCount, null, modifier); }

	public LoopEntityModifier(IEntityModifierListener l, int loopCount, ILoopEntityModifierListener loopListener, IEntityModifier modifier) {
		super(l, loopCount, loopListener, modifier);
	}

	@Override
	public LoopEntityModifier deepCopy() {
		return new LoopEntityModifier(null, mLoopCount, (ILoopEntityModifierListener) mLoopListener, ((IEntityModifier) mModifier).deepCopy());
	}
}
