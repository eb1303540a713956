package com.velsavio.ratfishing_gles2.round;

import com.velsavio.ratfishing.CustomLayoutGameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * One level in the level picker, laid out at init_x less the picker's drag offset.
 */
public class RoundObject extends Sprite {
	public CustomLayoutGameActivity activity;
	public int pack, level;
	public float init_x;

	public RoundObject(CustomLayoutGameActivity activity, int pack, int level, float x, float y, ITextureRegion region) {
		super(x, y, region, activity.getVertexBufferObjectManager());
		this.activity = activity;
		this.pack = pack;
		this.level = level;
		init_x = x;
	}
}
