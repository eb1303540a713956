// Stand-in for AndEngine's IBackground (marker only).
package org.andengine.entity.scene.background;

public interface IBackground {
}
