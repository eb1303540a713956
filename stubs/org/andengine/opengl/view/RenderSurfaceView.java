// Stand-in for AndEngine's RenderSurfaceView: a plain view that hands touches to the engine; renders nothing.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context context) { super(context); }

	public RenderSurfaceView(Context context, AttributeSet attrs) { super(context, attrs); }

	public void setRenderer(Engine engine, Object configChooserListener) { mEngine = engine; }
	public Engine getEngine() { return mEngine; }
	/**
	 * Empty here, while the real view, a GLSurfaceView, pauses and resumes its render thread.
	 */
	public void onResume() {}
	public void onPause() {}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mEngine != null) mEngine.onTouch(event);
		return true;
	}
}
