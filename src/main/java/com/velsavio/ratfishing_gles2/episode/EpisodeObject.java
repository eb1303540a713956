package com.velsavio.ratfishing_gles2.episode;

import com.velsavio.ratfishing.CustomLayoutGameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * One pack in the episode picker, laid out at init_x less the picker's drag offset.
 */
public class EpisodeObject extends Sprite {
	public CustomLayoutGameActivity activity;
	public int pack;
	public float init_x;

	public EpisodeObject(CustomLayoutGameActivity activity, int pack, float x, float y, ITextureRegion region) {
		super(x, y, region, activity.getVertexBufferObjectManager());
		this.activity = activity;
		this.pack = pack;
		init_x = x;
	}
}
