// Stand-in for AndEngine's Text: keeps the string and font; its size is estimated from the font's line height.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {
	private final IFont mFont;
	private CharSequence mText;

	public Text(float x, float y, IFont font, CharSequence text, VertexBufferObjectManager vbom) {
		super(x, y, vbom);
		mFont = font;
		mText = text;
	}

	public CharSequence getText() { return mText; }
	public void setText(CharSequence text) { mText = text; }
	public float getWidth() { return mText.length() * mFont.getLineHeight() * 0.6f; }
	public float getHeight() { return mFont.getLineHeight(); }

	/** Shows hundredths of a second as m:ss.cc. */
	public void setTime(int hundredths) {
		setText(String.format("%d:%02d.%02d", hundredths / 6000, hundredths / 100 % 60, hundredths % 100));
	}
}
