// Stand-in for AndEngine's IResolutionPolicy (marker only).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
