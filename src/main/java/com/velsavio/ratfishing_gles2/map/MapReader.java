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
	private XmlPullParser p;

	public Map_Elements getMapFromXML(int resId, Context context) {
		Map_Elements map = new Map_Elements();
		try {
			InputStream in = context.getResources().openRawResource(resId);
			try {
				p = Xml.newPullParser();
				p.setInput(in, null);
				for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next())
					if (e == XmlPullParser.START_TAG)
						read(map, p.getName());
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	private float f(String name) {
		String value = p.getAttributeValue(null, name);
		return value == null ? 0 : Float.parseFloat(value);
	}

	private int i(String name) {
		return (int) f(name);
	}

	private String s(String name) {
		return p.getAttributeValue(null, name);
	}

	private void read(Map_Elements map, String tag) {
		if (tag.equals("map")) {
			map.CheeseCount = i("cheese");
			map.tutorial = i("tutorial");
		} else if (tag.equals("score")) {
			map.score.Gold = i("gold");
			map.score.Silver = i("silver");
			map.score.Bronze = i("bronze");
			map.score.Cheese = i("cheese");
			map.score.Time = i("time");
		} else if (tag.equals("background")) {
			map.background.ground = s("ground");
			map.background.wall = s("wall");
		} else if (tag.equals("hole")) {
			Map_Hole h = new Map_Hole();
			h.x_cor_center = f("x");
			h.y_cor_center = f("y");
			map.list_hole.add(h);
		} else if (tag.equals("ground")) {
			Map_Ground g = new Map_Ground();
			g.name = s("name");
			g.x_cor = f("x");
			g.y_cor = f("y");
			g.width = f("w");
			g.height = f("h");
			g.angle = f("angle");
			map.list_ground.add(g);
		} else if (tag.equals("prohibited")) {
			Map_Prohibited r = new Map_Prohibited();
			r.x_cor = f("x");
			r.y_cor = f("y");
			r.width = f("w");
			r.height = f("h");
			map.list_prohibited.add(r);
		} else if (tag.equals("cut")) {
			Map_Cut c = new Map_Cut();
			c.x_cor = f("x");
			c.y_cor = f("y");
			c.width = f("w");
			c.height = f("h");
			map.list_cut.add(c);
		} else if (tag.equals("belt")) {
			Map_Belt b = new Map_Belt();
			b.image = s("image");
			b.color = s("color");
			b.mName = s("name");
			b.on = s("on");
			b.speed = f("speed");
			b.belt_x_cor = f("x");
			b.belt_y_cor = f("y");
			b.belt_width = f("w");
			b.belt_height = f("h");
			b.switch_x_cor = f("switch_x");
			b.switch_y_cor = f("switch_y");
			map.list_belt.add(b);
		} else if (tag.equals("stick")) {
			Map_Stick s = new Map_Stick();
			s.image = s("image");
			s.x_cor = f("x");
			s.y_cor = f("y");
			s.width = f("w");
			s.height = f("h");
			map.list_stick.add(s);
		} else if (tag.equals("trampolin")) {
			Map_Trampolin t = new Map_Trampolin();
			t.x_cor = f("x");
			t.y_cor = f("y");
			t.width = f("w");
			t.height = f("h");
			t.angle = f("angle");
			map.list_trampolin.add(t);
		} else if (tag.equals("disappear")) {
			Map_DisappearGround d = new Map_DisappearGround();
			d.x_cor = f("x");
			d.y_cor = f("y");
			d.width = f("w");
			d.height = f("h");
			d.timer = f("timer");
			map.list_disappear.add(d);
		} else if (tag.equals("torch")) {
			Map_Torch t = new Map_Torch();
			t.x_cor = f("x");
			t.y_cor = f("y");
			map.list_torch.add(t);
		} else if (tag.equals("rock")) {
			Map_Rock r = new Map_Rock();
			r.x_cor = f("x");
			r.y_cor = f("y");
			map.list_rock.add(r);
		} else if (tag.equals("wave")) {
			Map_Wave w = new Map_Wave();
			w.x_cor = f("x");
			w.y_cor = f("y");
			map.list_wave.add(w);
		} else if (tag.equals("box")) {
			Map_Box b = new Map_Box();
			b.x_cor = f("x");
			b.y_cor = f("y");
			map.list_box.add(b);
		} else if (tag.equals("mine")) {
			Map_Mine m = new Map_Mine();
			m.x_cor = f("x");
			m.y_cor = f("y");
			map.list_mine.add(m);
		} else if (tag.equals("hint")) {
			Map_Hint h = new Map_Hint();
			h.x_cor = f("x");
			h.y_cor = f("y");
			map.list_hint.add(h);
		}
	}
}
