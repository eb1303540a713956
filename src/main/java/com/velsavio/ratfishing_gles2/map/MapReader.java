/*
 * Parses a level's raw XML resource into a Map_Elements. getMapFromXML walks the start tags and
 * hands each name to read(), which fills the matching field or appends a new Map_* object to its
 * list; unknown tags are ignored. The parser is held in a field so the attribute helpers can read
 * the tag it is on, which ties one instance to one parse at a time. A missing number reads as 0
 * and a missing string as null.
 */
package com.velsavio.ratfishing_gles2.map;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads a level from its raw XML map: the root element <map cheese="" tutorial=""> holds one
 * element per object, with its coordinates in scene pixels.
 */
public class MapReader {
	/**
	 * Set afresh on each call to getMapFromXML; the attribute helpers read the tag it is
	 * positioned on.
	 */
	private XmlPullParser parser;

	public Map_Elements getMapFromXML(int resId, Context context) {
		Map_Elements map = new Map_Elements();
		// Any failure, such as a missing resource, bad XML or a number that won't parse, is
		// printed, and the map read so far is returned, possibly partial.
		try {
			InputStream in = context.getResources().openRawResource(resId);
			try {
				parser = Xml.newPullParser();
				parser.setInput(in, null);
				// Only START_TAG events are acted on and text and end tags are skipped, so nesting
				// depth does not matter.
				for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next())
					if (e == XmlPullParser.START_TAG)
						read(map, parser.getName());
			} finally {
				// The stream is closed even when parsing throws.
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	private float attrFloat(String name) {
		String value = parser.getAttributeValue(null, name);
		// An absent attribute gives 0. A non-numeric value throws NumberFormatException, which
		// ends the parse in getMapFromXML's catch.
		return value == null ? 0 : Float.parseFloat(value);
	}

	private int attrInt(String name) {
		// The value is parsed as a float and then truncated toward zero, so "3.9" gives 3 and
		// "-1.5" gives -1.
		return (int) attrFloat(name);
	}

	private String attr(String name) {
		// Null when the attribute is absent.
		return parser.getAttributeValue(null, name);
	}

	/**
	 * Tag names are matched case-sensitively. A repeated map, score or background tag overwrites
	 * the earlier values, while a repeated object tag adds another list entry.
	 */
	private void read(Map_Elements map, String tag) {
		if (tag.equals("map")) {
			map.CheeseCount = attrInt("cheese");
			map.tutorial = attrInt("tutorial");
		} else if (tag.equals("score")) {
			map.score.Gold = attrInt("gold");
			map.score.Silver = attrInt("silver");
			map.score.Bronze = attrInt("bronze");
			map.score.Cheese = attrInt("cheese");
			map.score.Time = attrInt("time");
		} else if (tag.equals("background")) {
			map.background.ground = attr("ground");
			map.background.wall = attr("wall");
		} else if (tag.equals("hole")) {
			// Only holes store x and y in centre fields; the other objects keep them as x_cor and
			// y_cor.
			Map_Hole h = new Map_Hole();
			h.x_cor_center = attrFloat("x");
			h.y_cor_center = attrFloat("y");
			map.list_hole.add(h);
		} else if (tag.equals("ground")) {
			Map_Ground g = new Map_Ground();
			g.name = attr("name");
			g.x_cor = attrFloat("x");
			g.y_cor = attrFloat("y");
			g.width = attrFloat("w");
			g.height = attrFloat("h");
			g.angle = attrFloat("angle");
			map.list_ground.add(g);
		} else if (tag.equals("prohibited")) {
			Map_Prohibited r = new Map_Prohibited();
			r.x_cor = attrFloat("x");
			r.y_cor = attrFloat("y");
			r.width = attrFloat("w");
			r.height = attrFloat("h");
			map.list_prohibited.add(r);
		} else if (tag.equals("cut")) {
			Map_Cut c = new Map_Cut();
			c.x_cor = attrFloat("x");
			c.y_cor = attrFloat("y");
			c.width = attrFloat("w");
			c.height = attrFloat("h");
			map.list_cut.add(c);
		} else if (tag.equals("belt")) {
			Map_Belt b = new Map_Belt();
			b.image = attr("image");
			b.color = attr("color");
			b.mName = attr("name");
			// The on attribute is kept as the raw string, null if absent.
			b.on = attr("on");
			b.speed = attrFloat("speed");
			b.belt_x_cor = attrFloat("x");
			b.belt_y_cor = attrFloat("y");
			b.belt_width = attrFloat("w");
			b.belt_height = attrFloat("h");
			// The switch position comes from its own attributes and reads as 0 when absent.
			b.switch_x_cor = attrFloat("switch_x");
			b.switch_y_cor = attrFloat("switch_y");
			map.list_belt.add(b);
		} else if (tag.equals("stick")) {
			Map_Stick s = new Map_Stick();
			s.image = attr("image");
			s.x_cor = attrFloat("x");
			s.y_cor = attrFloat("y");
			s.width = attrFloat("w");
			s.height = attrFloat("h");
			map.list_stick.add(s);
		} else if (tag.equals("trampolin")) {
			Map_Trampolin t = new Map_Trampolin();
			t.x_cor = attrFloat("x");
			t.y_cor = attrFloat("y");
			t.width = attrFloat("w");
			t.height = attrFloat("h");
			t.angle = attrFloat("angle");
			map.list_trampolin.add(t);
		} else if (tag.equals("disappear")) {
			Map_DisappearGround d = new Map_DisappearGround();
			d.x_cor = attrFloat("x");
			d.y_cor = attrFloat("y");
			d.width = attrFloat("w");
			d.height = attrFloat("h");
			d.timer = attrFloat("timer");
			map.list_disappear.add(d);
		} else if (tag.equals("torch")) {
			Map_Torch t = new Map_Torch();
			t.x_cor = attrFloat("x");
			t.y_cor = attrFloat("y");
			map.list_torch.add(t);
		} else if (tag.equals("rock")) {
			Map_Rock r = new Map_Rock();
			r.x_cor = attrFloat("x");
			r.y_cor = attrFloat("y");
			map.list_rock.add(r);
		} else if (tag.equals("wave")) {
			Map_Wave w = new Map_Wave();
			w.x_cor = attrFloat("x");
			w.y_cor = attrFloat("y");
			map.list_wave.add(w);
		} else if (tag.equals("box")) {
			Map_Box b = new Map_Box();
			b.x_cor = attrFloat("x");
			b.y_cor = attrFloat("y");
			map.list_box.add(b);
		} else if (tag.equals("mine")) {
			Map_Mine m = new Map_Mine();
			m.x_cor = attrFloat("x");
			m.y_cor = attrFloat("y");
			map.list_mine.add(m);
		} else if (tag.equals("hint")) {
			Map_Hint h = new Map_Hint();
			h.x_cor = attrFloat("x");
			h.y_cor = attrFloat("y");
			map.list_hint.add(h);
		}
	}
}
