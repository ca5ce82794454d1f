/*
 * Tests, under Robolectric, that every image region fits its texture, that deleting images frees
 * the texture each one's resource holds at that moment, and that the normal font measures and
 * places glyphs by the numbers in its .fnt file. Each test gets a fresh GameDriver from start and
 * closes it in close. GL work runs inside d.onGlThread, where Image.s_gl is swapped for a
 * recording proxy and put back before the block ends. assertRegionsFit is static and takes the
 * driver, so it runs against any driver given to it.
 */
package org.alnoria.musteatbirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.font.AngelCodeFont;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The art and fonts the screens draw, on a 320x480 screen (HdpiTest checks the 480x720 ones). */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private GameDriver d;

	@Before
	public void start() {
		d = new GameDriver(false);
	}

	@After
	public void close() {
		d.close();
	}

	/** Every region ImageLoader's table and ObjectManager's sheets cut lies inside its image. */
	static void assertRegionsFit(GameDriver d) {
		// Filled on the GL thread and checked only after onGlThread returns, so the assertion runs
		// on the test thread.
		List<String> outside = new ArrayList<String>();
		d.onGlThread(() -> {
			List<Image> images = new ArrayList<Image>();
			for (Map.Entry<Integer, ImageDescriptor> e : ImageLoader.s_images.entrySet())
				images.add(e.getValue().getImage(d.activity));
			// Fills the three explosion frame arrays read just below, so it must come first.
			ObjectManager.reloadImages(d.activity);
			for (Image[] frames : new Image[][] { ObjectManager.s_halfEggExplodeFrames,
					ObjectManager.s_fullEggExplodeFrames, ObjectManager.s_blueBirdExplodeFrames })
				images.addAll(java.util.Arrays.asList(frames));
			// A region whose computed texture maximum on either axis exceeds Image.INT_MULTIPLIER
			// reaches past its image's edge.
			for (Image i : images)
				if (i.getComputedTextureMaxX() > Image.INT_MULTIPLIER || i.getComputedTextureMaxY() > Image.INT_MULTIPLIER)
					outside.add(i.getPipelineId() + " of resource " + i.m_resourceId);
		});
		// Comparing with an empty list makes a failure print every offending pipeline id.
		assertEquals(new ArrayList<String>(), outside);
	}

	@Test
	public void everyRegionLiesInsideItsImage() {
		assertRegionsFit(d);
	}

	@Test
	public void deletingAnOlderImageFreesTheTextureItsResourceHasNow() {
		final List<Integer> deleted = new ArrayList<Integer>();
		final List<Integer> loaded = new ArrayList<Integer>();
		d.onGlThread(() -> {
			GL10 gl = Image.s_gl;
			// Logs the first name of each glDeleteTextures array and forwards every call to the
			// saved GL, so textures are still really created and freed.
			Image.s_gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
					(proxy, method, args) -> {
						if (method.getName().equals("glDeleteTextures"))
							deleted.add(((int[]) args[1])[0]);
						return method.invoke(gl, args);
					});
			// Two images of one resource: first is deleted, the resource is reloaded, then older
			// is deleted. Expecting deleted to equal loaded means older must free the reloaded
			// texture, not the one it was first given.
			Image first = ImageLoader.loadImage(ImageLoader.UI_BG_HELP), older = ImageLoader.loadImage(ImageLoader.UI_BG_HELP);
			loaded.add(first.getTexture().getId());
			first.delete();
			loaded.add(ImageLoader.loadImage(ImageLoader.UI_BG_HELP).getTexture().getId());
			older.delete();
			// Restores the real GL so later drawing is not logged.
			Image.s_gl = gl;
		});
		assertEquals("each texture freed once, the reloaded one by the older image", loaded, deleted);
	}

	/** One number of a char line of the font's .fnt file. */
	private int metric(int rawId, char c, String key) {
		InputStream in = d.activity.getResources().openRawResource(rawId);
		// The \A delimiter makes the whole file a single token.
		String fnt = new Scanner(in).useDelimiter("\\A").next();
		// 'W' gives "char id=87"; . stops at a line end, so key must sit on that same char line,
		// and -? admits negative offsets.
		Matcher m = Pattern.compile("char id=" + (int) c + " .*\\b" + key + "=(-?\\d+)").matcher(fnt);
		assertTrue(m.find());
		return Integer.parseInt(m.group(1));
	}

	@Test
	public void textIsMeasuredAndDrawnByTheFontsMetrics() {
		final List<short[]> quads = new ArrayList<short[]>();
		// Answers null to every call, so nothing is drawn; of each vertex buffer it keeps the
		// shorts at 0, 1 and 3, read below as the quad's left x, top y and right x.
		final GL10 recorder = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glVertexPointer")) {
						ShortBuffer b = (ShortBuffer) args[3];
						quads.add(new short[] { b.get(0), b.get(1), b.get(3) });
					}
					return null;
				});
		AngelCodeFont font = d.game.m_font_normal;
		int adv = metric(R.raw.font_toonish_mdpi, 'W', "xadvance");
		int width = metric(R.raw.font_toonish_mdpi, 'W', "width");
		// With no gap or kerning, two Ws measure exactly two advances.
		assertEquals(2 * adv, font.getWidth("WW"));
		d.onGlThread(() -> {
			GL10 gl = Image.s_gl;
			Image.s_gl = recorder;
			font.drawStringCentered(100, "WW", 0, Game.ORIGINAL_WIDTH);
			Image.s_gl = gl;
		});
		// Centring starts the pen at (ORIGINAL_WIDTH - 2*adv)/2, and the glyph is shifted by its
		// xoffset; with a width of 320 and an advance of 30 the pen would start at 130.
		int x0 = (Game.ORIGINAL_WIDTH - 2 * adv) / 2 + metric(R.raw.font_toonish_mdpi, 'W', "xoffset");
		// One quad per glyph.
		assertEquals(2, quads.size());
		assertEquals(x0, quads.get(0)[0]);
		assertEquals(100 + metric(R.raw.font_toonish_mdpi, 'W', "yoffset"), quads.get(0)[1]);
		assertEquals(x0 + width, quads.get(0)[2]);
		// The second glyph starts one advance right of the first.
		assertEquals(x0 + adv, quads.get(1)[0]);
	}
}
