package org.alnoria.musteatbirds.font;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.alnoria.musteatbirds.Image;

/**
 * A bitmap font read from an AngelCode BMFont text file in res/raw, its glyphs cut from one page
 * image. Text is drawn in the colour the caller has set.
 */
public class AngelCodeFont {
	private Image m_page;
	private HashMap<Character, Glyph> m_glyphs = new HashMap<Character, Glyph>();
	public int m_lineHeight;
	public int m_base;

	private static class Glyph {
		Image image;
		int xoffset, yoffset, xadvance;
	}

	public AngelCodeFont(Context context, int rawResourceId, Image page) {
		m_page = page;
		try {
			// The file is decoded as ASCII, so any byte outside that range becomes a replacement
			// character.
			BufferedReader in = new BufferedReader(new InputStreamReader(
					context.getResources().openRawResource(rawResourceId), "US-ASCII"));
			try {
				String line;
				while ((line = in.readLine()) != null) {
					HashMap<String, Integer> v = values(line);
					// A common line must carry lineHeight and base, and a char line all seven
					// keys. A missing value unboxes from null and throws. All other lines are
					// parsed and then ignored.
					if (line.startsWith("common ")) {
						m_lineHeight = v.get("lineHeight");
						m_base = v.get("base");
					} else if (line.startsWith("char ")) {
						Glyph g = new Glyph();
						g.image = page.getSubImage(v.get("x"), v.get("y"), v.get("width"), v.get("height"));
						g.xoffset = v.get("xoffset");
						g.yoffset = v.get("yoffset");
						g.xadvance = v.get("xadvance");
						// The id is cast to char, so only ids up to 65535 map to their own
						// character.
						m_glyphs.put((char) (int) v.get("id"), g);
					}
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// Read failures are rethrown unchecked, so a bad resource fails the constructor.
			throw new RuntimeException("Can't read font " + rawResourceId, e);
		}
	}

	/** The numeric key=value pairs of one line; quoted values are left out. */
	private static HashMap<String, Integer> values(String line) {
		HashMap<String, Integer> v = new HashMap<String, Integer>();
		// Splits on runs of spaces. Tokens without '=' are skipped, and of a list only the first
		// number is kept: "padding=1,2,3,4" gives padding 1.
		for (String pair : line.split(" +")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.charAt(eq + 1) != '"')
				v.put(pair.substring(0, eq), Integer.parseInt(pair.substring(eq + 1).split(",")[0]));
		}
		return v;
	}

	public void drawString(float x, float y, String s) {
		// Every glyph is a sub-image of m_page, so one pre and post pair brackets the whole
		// string.
		m_page.drawEmbedded_pre();
		float cx = x;
		for (int i = 0; i < s.length(); i++) {
			Glyph g = m_glyphs.get(s.charAt(i));
			// Characters with no glyph draw nothing and add no advance.
			if (g == null)
				continue;
			// Positions are cast to short, dropping any fraction.
			g.image.drawEmbedded((short) (cx + g.xoffset), (short) (y + g.yoffset),
					(short) g.image.getWidth(), (short) g.image.getHeight());
			cx += g.xadvance;
		}
		m_page.drawEmbedded_post();
	}

	/** Draws s centred across the span from x0 to x1. */
	public void drawStringCentered(float y, String s, int x0, int x1) {
		// Integer division: from x0 0 to x1 320 with a width of 100, the text starts at 110.
		drawString(x0 + (x1 - x0 - getWidth(s)) / 2, y, s);
	}

	/** Draws s centred on the point (x, y), both ways. */
	public void drawStringCenteredAtPoint(float x, float y, String s) {
		// Integer division: a width of 101 shifts the text left by 50.
		drawString(x - getWidth(s) / 2, y - getHeight(s) / 2, s);
	}

	/** The sum of the glyphs' advances. */
	public int getWidth(String s) {
		int w = 0;
		for (int i = 0; i < s.length(); i++) {
			Glyph g = m_glyphs.get(s.charAt(i));
			if (g != null)
				w += g.xadvance;
		}
		return w;
	}

	/** From the top of the line to the bottom of the lowest glyph. */
	public int getHeight(String s) {
		int h = 0;
		for (int i = 0; i < s.length(); i++) {
			Glyph g = m_glyphs.get(s.charAt(i));
			// A glyph with yoffset 4 and 20 pixels high reaches 24. An empty string gives 0.
			if (g != null)
				h = Math.max(h, g.yoffset + g.image.getHeight());
		}
		return h;
	}
}
