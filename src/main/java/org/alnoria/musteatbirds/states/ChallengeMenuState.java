/*
 * Runs the menu for choosing one of four challenges. It shows the chosen challenge's saved best
 * score, most birds eaten and best time, and can start that challenge or open the OpenFeint
 * dashboard. init builds the seven buttons and wires their actions. The four challenge buttons
 * write m_selectedChallenge, which render, the Start action and the shared save data all read.
 * Images are loaded by reloadImages, freed by unloadImages and reloaded on resume, so init must
 * run before reloadImages(false) or unloadImages touches the buttons. Each frame, update and
 * onTouchEvent are passed to every button.
 */
package org.alnoria.musteatbirds.states;

import android.content.Context;
import android.view.MotionEvent;

import com.openfeint.api.ui.Dashboard;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;
import org.alnoria.musteatbirds.AwardContainer;
import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameButton;
import org.alnoria.musteatbirds.GameConstants;
import org.alnoria.musteatbirds.GameRectangle;
import org.alnoria.musteatbirds.GameState;
import org.alnoria.musteatbirds.GenericListener;
import org.alnoria.musteatbirds.Graphics;
import org.alnoria.musteatbirds.Image;
import org.alnoria.musteatbirds.ImageLoader;
import org.alnoria.musteatbirds.R;
import org.alnoria.musteatbirds.SoundManager;
import org.alnoria.musteatbirds.UnloadMenuLoadable;
import org.alnoria.musteatbirds.font.AngelCodeFont;
import org.alnoria.musteatbirds.levels.GameLevel;

public class ChallengeMenuState extends GameState {
	/**
	 * Index of the chosen challenge, 0 to 3, starting at Normal. It indexes the save's
	 * "challenges" array and InGameState.s_challengeNames, and plus one gives the level number.
	 * HelpState also reads it when it starts a challenge.
	 */
	public int m_selectedChallenge = 0;
	
	public Image bg;
	public Image bg2;
		
	public GameButton m_buttonChallengeNormal;	
	public GameButton m_buttonChallengeHard;
	public GameButton m_buttonChallengeInsane;
	public GameButton m_buttonChallengeMax;
	
	public GameButton m_buttonStart;
	public GameButton m_buttonFriend;
	public GameButton m_buttonBack;
	
	/**
	 * Drawn at a challenge button's position in place of that button while its challenge is
	 * locked.
	 */
	public Image m_locked;
	
	public ChallengeMenuState(Game game) {
		super(game);
	}

	@Override
	public void init(Context context) {
		// Passing true loads only the two backgrounds and the lock image, because the buttons it
		// would otherwise reload are not created until the lines below.
		reloadImages(true);
		
		m_buttonChallengeNormal = new GameButton();
		m_buttonChallengeNormal.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_CHALLENGE_NORMAL_OFF));
		m_buttonChallengeNormal.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_CHALLENGE_NORMAL_ON));
		// Coordinates are base units scaled by DENSITY_SCALE. The four challenge buttons form a
		// two by two grid at x 32 or 160 and y 160 or 288, each sized to its off image.
		m_buttonChallengeNormal.setBounds(new GameRectangle(32 * Game.DENSITY_SCALE, 160 * Game.DENSITY_SCALE, m_buttonChallengeNormal.getOffImage().getWidth(), m_buttonChallengeNormal.getOffImage().getHeight()));
		m_buttonChallengeNormal.setAction(new GenericListener() {
			public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
				
				m_selectedChallenge = 0;
				
				// Start and Friend are enabled only while the selected challenge is unlocked. A
				// locked challenge can still be selected so the panel shows "LOCKED", but it
				// cannot be started.
				m_buttonStart.setEnabled(m_game.isChallengeUnlocked(m_selectedChallenge));
				m_buttonFriend.setEnabled(m_game.isChallengeUnlocked(m_selectedChallenge));
			}
		});  
		m_buttonChallengeNormal.setImageIds(ImageLoader.UI_BTN_CHALLENGE_NORMAL_OFF, ImageLoader.UI_BTN_CHALLENGE_NORMAL_ON);
		
		m_buttonChallengeHard = new GameButton();
		m_buttonChallengeHard.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_CHALLENGE_HARD_OFF));
		m_buttonChallengeHard.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_CHALLENGE_HARD_ON));
		m_buttonChallengeHard.setBounds(new GameRectangle(160 * Game.DENSITY_SCALE, 160 * Game.DENSITY_SCALE, m_buttonChallengeHard.getOffImage().getWidth(), m_buttonChallengeHard.getOffImage().getHeight()));
		m_buttonChallengeHard.setAction(new GenericListener() {
			public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
				
				m_selectedChallenge = 1;
				
				m_buttonStart.setEnabled(m_game.isChallengeUnlocked(m_selectedChallenge));
				m_buttonFriend.setEnabled(m_game.isChallengeUnlocked(m_selectedChallenge));
			}
		});  
		m_buttonChallengeHard.setImageIds(ImageLoader.UI_BTN_CHALLENGE_HARD_OFF, ImageLoader.UI_BTN_CHALLENGE_HARD_ON);
		
		m_buttonChallengeInsane = new GameButton();
		m_buttonChallengeInsane.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_CHALLENGE_INSANE_OFF));
		m_buttonChallengeInsane.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_CHALLENGE_INSANE_ON));
		m_buttonChallengeInsane.setBounds(new GameRectangle(32 * Game.DENSITY_SCALE, 288 * Game.DENSITY_SCALE, m_buttonChallengeInsane.getOffImage().getWidth(), m_buttonChallengeHard.getOffImage().getHeight()));
		m_buttonChallengeInsane.setAction(new GenericListener() {
			public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
				
				m_selectedChallenge = 2;
				
				m_buttonStart.setEnabled(m_game.isChallengeUnlocked(m_selectedChallenge));
				m_buttonFriend.setEnabled(m_game.isChallengeUnlocked(m_selectedChallenge));
			}
		});  
		m_buttonChallengeInsane.setImageIds(ImageLoader.UI_BTN_CHALLENGE_INSANE_OFF, ImageLoader.UI_BTN_CHALLENGE_INSANE_ON);
		
		m_buttonChallengeMax = new GameButton();
		m_buttonChallengeMax.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_CHALLENGE_MAX_OFF));
		m_buttonChallengeMax.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_CHALLENGE_MAX_ON));
		m_buttonChallengeMax.setBounds(new GameRectangle(160 * Game.DENSITY_SCALE, 288 * Game.DENSITY_SCALE, m_buttonChallengeMax.getOffImage().getWidth(), m_buttonChallengeMax.getOffImage().getHeight()));
		m_buttonChallengeMax.setAction(new GenericListener() {
			public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
				
				m_selectedChallenge = 3;
				
				m_buttonStart.setEnabled(m_game.isChallengeUnlocked(m_selectedChallenge));
				m_buttonFriend.setEnabled(m_game.isChallengeUnlocked(m_selectedChallenge));
			}
		});  
		m_buttonChallengeMax.setImageIds(ImageLoader.UI_BTN_CHALLENGE_MAX_OFF, ImageLoader.UI_BTN_CHALLENGE_MAX_ON);
		
		m_buttonStart = new GameButton();
		m_buttonStart.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_START_CHALLENGE_OFF));
		m_buttonStart.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_START_CHALLENGE_ON));
		m_buttonStart.setSize(m_buttonStart.getOffImage().getWidth(), m_buttonStart.getOffImage().getHeight());		
		m_buttonStart.setLocation((int)(-48 * Game.DENSITY_SCALE), (int)(384 * Game.DENSITY_SCALE));
		m_buttonStart.setAction(new GenericListener() {
			public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
		        
		        // The level is not set up here. A listener is queued on the loading state inside
		        // an UnloadMenuLoadable, and it reads m_selectedChallenge when it runs. The level
		        // number is one-based, so index 2 (Insane) asks GameLevel for challenge 3.
		        m_game.state_loading.addLoadable(new UnloadMenuLoadable(m_game, new GenericListener() {
		        	public void run() {
		        		// challenge game type
		        		m_game.state_game_in.m_gameType = GameConstants.GAME_TYPE_SURVIVAL;
		        		m_game.state_game_in.setupLevel(GameLevel.getChallengeByNumber(m_selectedChallenge + 1));
		        	}
		        }));
		        
				// The loading state's target is set before entering it, so the loading state knows
				// which state follows the queued work.
				m_game.state_loading.nextState = m_game.state_game_pre_entry;
				m_game.enterState(m_game.state_loading);
			}
		});
		m_buttonStart.setImageIds(ImageLoader.UI_BTN_START_CHALLENGE_OFF, ImageLoader.UI_BTN_START_CHALLENGE_ON);
				
		m_buttonFriend = new GameButton();
		m_buttonFriend.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_CHALLENGE_FRIEND_OFF));
		m_buttonFriend.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_CHALLENGE_FRIEND_ON));
		// Unlike the other buttons, Friend gets a fixed 256 by 128 scaled area rather than the
		// size of its image.
		m_buttonFriend.setBounds(new GameRectangle(121 * Game.DENSITY_SCALE, 384 * Game.DENSITY_SCALE, 256 * Game.DENSITY_SCALE, 128 * Game.DENSITY_SCALE));
		m_buttonFriend.setAction(new GenericListener() {
			public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
				
				try {
					// If opening the dashboard throws, the exception is caught here and a message
					// is shown through a new AwardContainer on the game, so it does not leave the
					// touch handler.
					Dashboard.open();
				} catch (Exception e) {
					// Could not open OpenFeint
					m_game.m_awardContainer =
							new AwardContainer(m_game, "Could not open OpenFeint");
				}
			}
		});
		m_buttonFriend.setImageIds(ImageLoader.UI_BTN_CHALLENGE_FRIEND_OFF, ImageLoader.UI_BTN_CHALLENGE_FRIEND_ON);
		
		m_buttonBack = new GameButton(ImageLoader.loadImage(ImageLoader.UI_BTN_BACK_OFF), ImageLoader.loadImage(ImageLoader.UI_BTN_BACK_ON), new GenericListener() {
			public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);

				m_game.enterState(m_game.state_menu_main);
			}
		});
		m_buttonBack.setLocation(0, 0);
		m_buttonBack.setSize(m_buttonBack.getOffImage().getWidth(), m_buttonBack.getOffImage().getHeight());
		m_buttonBack.setImageIds(ImageLoader.UI_BTN_BACK_OFF, ImageLoader.UI_BTN_BACK_ON);
	}
	
	@Override
	public void reloadImages(boolean fromInit) {
		bg = ImageLoader.loadImage(ImageLoader.UI_BG_MAINMENU);
		bg2 = ImageLoader.loadImage(ImageLoader.UI_BG_CHALLENGE);
		m_locked = ImageLoader.loadImage(ImageLoader.UI_BTN_CHALLENGE_LOCKED);
		
		if (!fromInit) {
			m_buttonChallengeNormal.reloadImages();
			m_buttonChallengeHard.reloadImages();
			m_buttonChallengeInsane.reloadImages();
			m_buttonChallengeMax.reloadImages();
			
			m_buttonStart.reloadImages();
			m_buttonFriend.reloadImages();
			m_buttonBack.reloadImages();
		}
	}
	
	@Override
	public void unloadImages() {
		// Each image is deleted and its field nulled. render draws bg, bg2 and m_locked without
		// null checks, so it must not run again until reloadImages has restored them.
		bg.delete();
		bg = null;
		
		bg2.delete();
		bg2 = null;
		
		m_locked.delete();
		m_locked = null;
		
		m_buttonChallengeNormal.unloadImages();
		m_buttonChallengeHard.unloadImages();
		m_buttonChallengeInsane.unloadImages();
		m_buttonChallengeMax.unloadImages();
		
		m_buttonStart.unloadImages();
		m_buttonFriend.unloadImages();
		m_buttonBack.unloadImages();
	}
	
	public void onResume(Context context) {
		super.onResume(context);
		
		// Passes false so the buttons' images are reloaded along with the state's own images.
		reloadImages(false);
	}
	
	@Override
	public void update(int delta) {
		m_buttonBack.update();
		
		m_buttonChallengeNormal.update();
		m_buttonChallengeHard.update();
		m_buttonChallengeInsane.update();
		m_buttonChallengeMax.update();
		m_buttonStart.update();
		m_buttonFriend.update();
	}

	@Override
	public void render(GL10 gl) {		
		AngelCodeFont font = m_game.m_font_normal;
		float line1y = 72 * Game.DENSITY_SCALE;
		
		bg.draw(gl);		
		// bg2 is centred horizontally. For example, a 256-wide image on a 480-wide screen is drawn
		// at x = 240 - 128 = 112.
		bg2.draw(gl, Game.ORIGINAL_WIDTH/2 - bg2.getWidth()/2, 0);

		// A half-transparent black band is drawn behind the title and the three stat lines so the
		// text stands out from the backgrounds.
		gl.glColor4f(0.0f, 0.0f, 0.0f, 0.5f);
		Graphics.fillRect(gl, 0, (int)(65 * Game.DENSITY_SCALE), Game.ORIGINAL_WIDTH, (int)(93 * Game.DENSITY_SCALE));
		
		// glColor4f state carries over to later draws, so it is reset to opaque white here, and
		// each text segment below sets its own colour.
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		
		// Stats are shown only for an unlocked challenge; a locked one shows just "LOCKED" in the
		// band.
		if (m_game.isChallengeUnlocked(m_selectedChallenge)) {
			// Draw the title
			String line1 = InGameState.s_challengeNames[m_selectedChallenge];		
			gl.glColor4f(1.0f, 0.95f, 0.25f, 1.0f);
			font.drawStringCentered(line1y, line1, 0, Game.ORIGINAL_WIDTH);
		
			// Draw the best score section
			String line2pt1 = "BEST SCORE:  ";
			String line2pt2 = "N/A";
						
			try {
				// Reads challenges[m_selectedChallenge].best_score from the save JSON. A missing
				// array, entry or key throws JSONException, which leaves "N/A", and a stored value
				// of zero or less also shows "N/A".
				int s = m_game.m_save.getJSONArray("challenges").getJSONObject(m_selectedChallenge).getInt("best_score");
				line2pt2 = "" + ((s <= 0) ? "N/A" : s);
			} catch (JSONException e) {}
						
			String line2full = line2pt1 + line2pt2;
			// The whole line is centred, then the yellow value is drawn right after the white
			// label, at an offset equal to the label's measured width. For example, with a width
			// of 480, a full string 200 wide and a label 130 wide, the label goes at x 140 and the
			// value at 270.
			int line2x = Game.ORIGINAL_WIDTH/2 - font.getWidth(line2full) / 2;
			int line2pt2x = line2x + font.getWidth(line2pt1);
		
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			font.drawString(line2x, 92f * Game.DENSITY_SCALE, line2pt1);
			gl.glColor4f(1.0f, 0.95f, 0.25f, 1.0f);
			font.drawString(line2pt2x, 92f * Game.DENSITY_SCALE, line2pt2);		
					
			// Draw most birds eaten section
			String line3pt1 = "MOST BIRDS EATEN:  ";
			String line3pt2 = "N/A";
						
			try {
				int s = m_game.m_save.getJSONArray("challenges").getJSONObject(m_selectedChallenge).getInt("best_birds_eaten");
				line3pt2 = "" + ((s <= 0) ? "N/A" : s);
			} catch (JSONException e) {}
						
			String line3full = line3pt1 + line3pt2;
			int line3x = Game.ORIGINAL_WIDTH/2 - font.getWidth(line3full) / 2;
			int line3pt2x = line3x + font.getWidth(line3pt1);
		
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			font.drawString(line3x, 112f * Game.DENSITY_SCALE, line3pt1);
			gl.glColor4f(1.0f, 0.95f, 0.25f, 1.0f);
			font.drawString(line3pt2x, 112f * Game.DENSITY_SCALE, line3pt2);	
					
			// Draw fastest time section
			String line4pt1 = "BEST TIME:  ";
			String line4pt2 = "N/A";
			
			try {
				int s = m_game.m_save.getJSONArray("challenges").getJSONObject(m_selectedChallenge).getInt("best_time");
				// Times of zero or less, or equal to Integer.MAX_VALUE, are treated as no time and
				// show "N/A". Any other value is formatted by Game.getTimeString.
				line4pt2 = "" + ((s <= 0) ? "N/A" : (s != Integer.MAX_VALUE) ? Game.getTimeString(s) : "N/A");
			} catch (JSONException e) {}
					
			String line4full = line4pt1 + line4pt2;
			int line4x = Game.ORIGINAL_WIDTH/2 - font.getWidth(line4full) / 2;
			int line4pt2x = line4x + font.getWidth(line4pt1);
		
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			font.drawString(line4x, 132f * Game.DENSITY_SCALE, line4pt1);
			gl.glColor4f(1.0f, 0.95f, 0.25f, 1.0f);
			font.drawString(line4pt2x, 132f * Game.DENSITY_SCALE, line4pt2);
		} else {
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			font.drawStringCentered(100 * Game.DENSITY_SCALE, "LOCKED", 0, Game.ORIGINAL_WIDTH);
		}
		
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		
		m_buttonBack.draw(gl);
		
		// For each challenge: if it is unlocked and selected, its on image is drawn directly so it
		// stays highlighted. If it is unlocked but not selected, the button draws itself. If it is
		// locked, m_locked is drawn at the button's position. A locked button still receives
		// touches.
		if (m_game.isChallengeUnlocked(0)) {
			if (m_selectedChallenge == 0)
				m_buttonChallengeNormal.getOnImage().draw(gl, m_buttonChallengeNormal.getX(), m_buttonChallengeNormal.getY());
			else
				m_buttonChallengeNormal.draw(gl);
		} else {
			m_locked.draw(gl, m_buttonChallengeNormal.getX(), m_buttonChallengeNormal.getY());
		}
		
		if (m_game.isChallengeUnlocked(1)) {
			if (m_selectedChallenge == 1)
				m_buttonChallengeHard.getOnImage().draw(gl, m_buttonChallengeHard.getX(), m_buttonChallengeHard.getY());
			else
				m_buttonChallengeHard.draw(gl);
		} else {
			m_locked.draw(gl, m_buttonChallengeHard.getX(), m_buttonChallengeHard.getY());
		}
		
		if (m_game.isChallengeUnlocked(2)) {
			if (m_selectedChallenge == 2)
				m_buttonChallengeInsane.getOnImage().draw(gl, m_buttonChallengeInsane.getX(), m_buttonChallengeInsane.getY());
			else
				m_buttonChallengeInsane.draw(gl);
		} else {
			m_locked.draw(gl, m_buttonChallengeInsane.getX(), m_buttonChallengeInsane.getY());
		}
		
		if (m_game.isChallengeUnlocked(3)) {
			if (m_selectedChallenge == 3)
				m_buttonChallengeMax.getOnImage().draw(gl, m_buttonChallengeMax.getX(), m_buttonChallengeMax.getY());
			else
				m_buttonChallengeMax.draw(gl);
		} else {
			m_locked.draw(gl, m_buttonChallengeMax.getX(), m_buttonChallengeMax.getY());
		}
		
		m_buttonStart.draw(gl);
		m_buttonFriend.draw(gl);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event is offered to all seven buttons. Each button decides from its own bounds
		// whether the event concerns it.
		m_buttonBack.onTouchEvent(event);
		
		m_buttonChallengeNormal.onTouchEvent(event);
		m_buttonChallengeHard.onTouchEvent(event);
		m_buttonChallengeInsane.onTouchEvent(event);
		m_buttonChallengeMax.onTouchEvent(event);
		
		m_buttonStart.onTouchEvent(event);
		m_buttonFriend.onTouchEvent(event);
		
		return super.onTouchEvent(event);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		SoundManager.play(m_game, R.raw.snd_button_click);

		// The hardware back key leads to the same main menu as the on-screen back button.
		m_game.enterState(m_game.state_menu_main);
	}

	@Override
	public void load() {
		// Builds the buttons and images, then registers this state with the game.
		init(m_game.m_activity);
		m_game.addState(this);
	}

	@Override
	public String string() {
		return "Challenge Menu";
	}
}
