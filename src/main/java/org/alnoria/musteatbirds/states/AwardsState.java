/*
 * Shows the awards screen: a 3x3 grid of cake buttons built from the "awards" array in the game's
 * save data, plus a back button that returns to the main menu. init creates the button list and
 * the back button, then loads the images. enter and onResume rebuild the grid through
 * populateButtons, and onResume reloads the images first. Tapping an unlocked or locked cake
 * stores its index in m_selectedAward; render then keeps that unlocked cake highlighted and prints
 * the award's title and description from the two string tables. unloadImages deletes every image
 * and nulls the fields, so reloadImages must run before populateButtons or render.
 */
package org.alnoria.musteatbirds.states;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameActivity;
import org.alnoria.musteatbirds.GameButton;
import org.alnoria.musteatbirds.GameRectangle;
import org.alnoria.musteatbirds.GameState;
import org.alnoria.musteatbirds.GenericListener;
import org.alnoria.musteatbirds.Image;
import org.alnoria.musteatbirds.ImageLoader;
import org.alnoria.musteatbirds.R;
import org.alnoria.musteatbirds.SoundManager;

public class AwardsState extends GameState {

	public ArrayList<GameButton> m_buttons;
	public GameButton m_backButton;
	/**
	 * Static image tables shared by every instance, each indexed 0..8 in the same row-major order
	 * as the grid cells.
	 */
	static Image[] m_lockedCakes;
	static Image[] m_unlockedCakes;
	static Image[] m_selectedCakes;
	/**
	 * -1 means no award is chosen (onResume sets this); any other value indexes m_buttons,
	 * m_selectedCakes and both string tables.
	 */
	public int m_selectedAward;
	public Image bg;

	public AwardsState(Game game) {
		super(game);
	}

	@Override
	public void enter(GameState from) {
		super.enter(from);
		m_buttons.clear();
		populateButtons();
	}

	public void populateButtons() {
		// Counts cells in row-major order (0..8) and indexes the offset tables, the save entries
		// and the image arrays together.
		int offsetHack = 0;
		try {
			for (int i = 0; i < 3; ++i) {
				for (int j = 0; j < 3; ++j) {
					// An empty awards array returns with no buttons; a shorter non-empty one makes
					// getJSONObject throw, and the catch keeps the buttons already added.
					JSONArray a = m_game.m_save.getJSONArray("awards");
					if (a.length() == 0)
						return;
					int x, y;
					// Densities above 160 use the Hdpi offsets and a larger base; for cell 0 that
					// gives x = (7 + 35) * DENSITY_SCALE here, against (0 + 28) * DENSITY_SCALE in
					// the other branch.
					if (((GameActivity) m_game.m_activity).getScreenDensity() > 160) {
						x = (int) ((xOffsetHdpi[offsetHack] + 70 / 2) * Game.DENSITY_SCALE);
						y = (int) ((yOffsetHdpi[offsetHack] + 150 / 2) * Game.DENSITY_SCALE);
					} else {
						x = (int) ((xOffset[offsetHack] + 56 / 2) * Game.DENSITY_SCALE);
						y = (int) ((yOffset[offsetHack] + 108 / 2) * Game.DENSITY_SCALE);
					}
					final int localindex = offsetHack;
					final int localx = x;
					final int localy = y;
					GameButton button = new GameButton();
					button.setAction(new GenericListener() {

						@Override
						public void run() {
							SoundManager.play(m_game, R.raw.snd_button_click);
							m_selectedAward = localindex;
						}
					});

					// Cell pitch is 88 by 96 unscaled, since 176/2 and 192/2 are integer divisions
					// done before scaling; each button is a square of side H, placed at column j
					// and row i plus its nudged origin.
					int W = (int) (176 / 2 * Game.DENSITY_SCALE);
					int H = (int) (192 / 2 * Game.DENSITY_SCALE);
					button.setBounds(new GameRectangle(j * W + localx, i * H
							+ localy, H, H));
					// A locked award uses the locked image for both states, so pressing it shows
					// no change.
					if (a.getJSONObject(offsetHack).getBoolean("unlocked")) {
						button.setImageOff(m_unlockedCakes[offsetHack]);
						button.setImageOn(m_selectedCakes[offsetHack]);
					} else {
						button.setImageOff(m_lockedCakes[offsetHack]);
						button.setImageOn(m_lockedCakes[offsetHack]);
					}
					m_buttons.add(button);
					offsetHack++;

				}
			}

		} catch (Exception e) {
			// Any JSON error ends the grid early without rethrowing.
			e.printStackTrace();
		}
	}

	@Override
	public void init(Context c) {
		m_buttons = new ArrayList<GameButton>();
		m_backButton = new GameButton(
				ImageLoader.loadImage(ImageLoader.UI_BTN_BACK_OFF),
				ImageLoader.loadImage(ImageLoader.UI_BTN_BACK_ON),
				new GenericListener() {
					@Override
					public void run() {
						SoundManager.play(m_game, R.raw.snd_button_click);
						m_game.enterState(m_game.state_menu_main);
					}
				});
		// Pinned to the top-left corner and sized to its unpressed image.
		m_backButton.setLocation(0, 0);
		m_backButton.setSize(m_backButton.getOffImage().getWidth(), m_backButton
				.getOffImage().getHeight());
		m_backButton.setImageIds(ImageLoader.UI_BTN_BACK_OFF, ImageLoader.UI_BTN_BACK_ON);

		reloadImages(true);
	}

	@Override
	public void reloadImages(boolean fromInit) {

		bg = ImageLoader.loadImage(ImageLoader.UI_BG_AWARDS);

		m_lockedCakes = new Image[] {
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_1_LOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_2_LOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_3_LOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_4_LOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_5_LOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_6_LOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_7_LOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_8_LOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_9_LOCKED) };

		m_unlockedCakes = new Image[] {
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_1_UNLOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_2_UNLOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_3_UNLOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_4_UNLOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_5_UNLOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_6_UNLOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_7_UNLOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_8_UNLOCKED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_9_UNLOCKED) };

		m_selectedCakes = new Image[] {
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_1_SELECTED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_2_SELECTED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_3_SELECTED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_4_SELECTED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_5_SELECTED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_6_SELECTED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_7_SELECTED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_8_SELECTED),
				ImageLoader.loadImage(ImageLoader.UI_AWARDCAKE_9_SELECTED) };
		// During init the back button's images were just loaded by its constructor, so only a
		// later reload refreshes them.
		if (!fromInit) {
			m_backButton.reloadImages();
		}
	}

	@Override
	public void unloadImages() {
		// After this, bg and the cake arrays are null, so render and populateButtons need
		// reloadImages first.
		bg.delete();
		bg = null;
		for (Image i : m_lockedCakes) {
			i.delete();
		}
		m_lockedCakes = null;
		for (Image i : m_unlockedCakes) {
			i.delete();
		}
		m_unlockedCakes = null;
		for (Image i : m_selectedCakes) {
			i.delete();
		}
		m_selectedCakes = null;
		m_backButton.unloadImages();

	}

	@Override
	public void onResume(Context c) {
		super.onResume(c);
		// Clearing first stops populateButtons from appending a second set of nine buttons; images
		// are reloaded before it because it reads the cake arrays.
		m_buttons.clear();
		m_selectedAward = -1;
		reloadImages(false);
		populateButtons();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		SoundManager.play(m_game, R.raw.snd_button_click);
		m_game.enterState(m_game.state_menu_main);
	}

	@Override
	public void update(int delta) {
		for (int i = 0; i < m_buttons.size(); ++i)
			m_buttons.get(i).update();
		m_backButton.update();

	}

	@Override
	public void render(GL10 gl) {
		bg.draw(gl);

		for (int i = 0; i < m_buttons.size(); ++i) {
			// The identity check only matches unlocked cakes, whose on image is the selected cake,
			// so the chosen award stays highlighted after the touch ends, while locked ones draw
			// normally.
			if (m_selectedAward == i
					&& m_buttons.get(i).getOnImage() == m_selectedCakes[i]) {
				m_buttons.get(i).getOnImage()
						.draw(gl, m_buttons.get(i).getX(), m_buttons.get(i).getY());
			} else {
				m_buttons.get(i).draw(gl);
			}
		}

		m_backButton.draw(gl);
		// Title and description lines sit 30 unscaled units apart, at 360 and 390.
		if (m_selectedAward != -1) {
			m_game.m_font_normal.drawString(10f * Game.DENSITY_SCALE,
					360f *
					Game.DENSITY_SCALE, s_awardStrings[m_selectedAward]);
			m_game.m_font_normal.drawString(10f * Game.DENSITY_SCALE,
					390f *
					Game.DENSITY_SCALE, s_awardStrings2[m_selectedAward]);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		for (int i = 0; i < m_buttons.size(); ++i)
			m_buttons.get(i).onTouchEvent(event);
		m_backButton.onTouchEvent(event);
		// Every cake and the back button see each event before the superclass handles it.
		return super.onTouchEvent(event);
	}

	/**
	 * Per-cell nudges in unscaled units, added before DENSITY_SCALE is applied.
	 */
	public static final int[] xOffset = new int[] { 0, 0, 0, 0, 0, 0, -2, -2,
			-2 };
	public static final int[] yOffset = new int[] { 0, 3, -1, 0, -6, 0, -2,
			-10, 1 };

	public static final int[] xOffsetHdpi = new int[] { 7, 10, 6, 7, 2, -1, 6,
			4, -5 };
	public static final int[] yOffsetHdpi = new int[] { 5, 8, -1, 10, -6, 8, 4,
			-10, 9 };

	/**
	 * Titles and descriptions are index-aligned with the grid cells and the save's awards entries.
	 */
	public static final String[] s_awardStrings = new String[] {
			"MENAGERIE AU TROIS", "ATOMIC NOM", "NOM NOM NOM NOM NOM",
			"TASTY COMBO", "GATEAUX BLASTER", "MAKE CAKE NOT WAR",
			"MAXIMUM BAKE", "PHENOMENAL", "NOMICIDAL MANIAC" };
	public static final String[] s_awardStrings2 = new String[] {
			"EAT 3 DIFFERENT COLOURED BIRDS IN ONE SHOT",
			"DESTROY 5 BIRDS WITH ONE BOMB", "EAT YOURSELF 5 TIMES",
			"GET A COMBO OF 10 OR MORE IN A SINGLE SHOT",
			"COMPLETE A LEVEL WITHOUT LOSING A CAKE", "COMPLETE ALL MISSIONS",
			"COMPLETE ALL MISSIONS WITH AN A GRADE",
			"SCORE OVER 500K IN CHALLENGE MODE", "EAT 5000 BIRDS" };

	@Override
	public void load() {
		// Initializes with the activity as its Context, then registers this state with the game.
		init(m_game.m_activity);
		m_game.addState(this);
	}

	@Override
	public String string() {
		return "Awards";
	}

}
