// Stand-in for AndEngine's RatioResolutionPolicy: scales nothing.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(float w, float h) {}
}
