// Stand-in for AndEngine's SimpleLayoutGameActivity: a layout game activity with plain resource and scene callbacks.
package org.andengine.ui.activity;

public abstract class SimpleLayoutGameActivity extends LayoutGameActivity {
}
