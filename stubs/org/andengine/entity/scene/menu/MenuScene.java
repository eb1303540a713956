// Stand-in for AndEngine's MenuScene: a camera scene the game fills with its own buttons.
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;

public class MenuScene extends CameraScene {
	public MenuScene(Camera camera) { super(camera); }
}
