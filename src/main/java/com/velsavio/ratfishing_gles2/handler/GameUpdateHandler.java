package com.velsavio.ratfishing_gles2.handler;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * An update handler of the game scene; none of them keeps state to reset.
 */
public abstract class GameUpdateHandler implements IUpdateHandler {
	@Override
	public void reset() {
	}
}
