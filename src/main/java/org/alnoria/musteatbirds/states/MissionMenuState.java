/*
 * Shows the mission-select menu: two pages of nine mission buttons in a 3x3 grid, arrows to slide
 * between pages, a back button and a start button that launches the selected mission. init resets
 * the selection and page-transition fields, loads the shared images with reloadImages(true) and
 * then builds the buttons in initButtons; onResume later reloads both the images and the button
 * textures. Touches are forwarded to the buttons on each event, update polls them each frame, and
 * render draws the grid, the details band for m_selectedMission and the controls. Paging moves
 * every mission button sideways by one screen width instead of keeping a camera offset, so pagenum
 * and the button x positions must change together.
 */
package org.alnoria.musteatbirds.states;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameButton;
import org.alnoria.musteatbirds.GameConstants;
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

public class MissionMenuState extends GameState
{	
	public int x_offset = 0;
	/**
	 * Zero-based index of the page on screen; scrollLeft and scrollRight change it by one, and
	 * recheckSideButtons reads it to enable the arrows.
	 */
	public int pagenum = 0;
	public GameButton m_buttonStart;
	public GameButton m_buttonBack;
	
	
	/** The mission buttons. */
	public ArrayList<GameButton> m_missionButtons;
	
	public GameButton m_buttonMoreLeft;
	public GameButton m_buttonMoreRight;
	/**
	 * Zero-based index into m_missionButtons and the GameLevel arrays; the level number loaded is
	 * this plus one. init resets it to 0, so the first mission is selected when the menu is built.
	 */
	public int m_selectedMission;
	
	/**
	 * initButtons builds nine buttons per page, so two pages give 18 buttons, one for each entry
	 * of STR_NUMBERS.
	 */
	public static final int s_maxPages = 2;
	
	/**
	 * Ids in the same order as the comboColourSet array in initButtons: off/on pairs at 0-1, 2-3,
	 * 4-5 and 6-7, then the two locked images at 8 and 9.
	 */
	public static final int[] s_comboColourSetIds =
		{ ImageLoader.UI_BTN_MISSION_PINK_OFF, ImageLoader.UI_BTN_MISSION_PINK_ON,
		  ImageLoader.UI_BTN_MISSION_YELLOW_OFF, ImageLoader.UI_BTN_MISSION_YELLOW_ON,
		  ImageLoader.UI_BTN_MISSION_BROWN_OFF, ImageLoader.UI_BTN_MISSION_BROWN_ON,
		  ImageLoader.UI_BTN_MISSION_BROWN_OFF_2, ImageLoader.UI_BTN_MISSION_BROWN_ON_2,
		  ImageLoader.UI_BTN_MISSION_LOCKED_1, ImageLoader.UI_BTN_MISSION_LOCKED_2 };
	
	/**
	 * The small grades are drawn on the corner of each unlocked button; rank_a to rank_d are the
	 * large versions shown in the details band.
	 */
	public Image smallrank_a;
	public Image smallrank_b;
	public Image smallrank_c;
	public Image smallrank_d;
	public Image rank_a;
	public Image rank_b;
	public Image rank_c;
	public Image rank_d;
	public Image lockedIcon;
	public Image lockedIcon2;
	public Image bg;
	public Image bg2;
	
	/**
	 * While either flag is set, render skips the arrow and start buttons; init clears both.
	 */
	boolean m_pageTransitioningLeft;
	boolean m_pageTransitioningRight;
	float m_pageTransitioningX;
	float m_pageTransitioningStartX;
	float m_pageTransitioningTime;
	float m_pageTransitioningDuration;
	
	/**
	 * Grid origin in pixels scaled by Game.DENSITY_SCALE; at scale 1 the first button sits at (40,
	 * 72).
	 */
	int leftborder = (int) (40f * Game.DENSITY_SCALE);
	int topborder = (int) (72f * Game.DENSITY_SCALE);
	/**
	 * Ends up holding the x of the last button built in initButtons.
	 */
	int rightborder = 0;
	
	public MissionMenuState(Game game)
	{
		super(game);	
	
	}

	/**
	 * Loads this state's own images on every call; with load false it also asks each existing
	 * button to reload its textures. init passes true because the buttons are only created
	 * afterwards in initButtons, and the false path dereferences them.
	 */
	@Override
	public void reloadImages(boolean load)
	{
		bg = ImageLoader.loadImage(ImageLoader.UI_BG_MAINMENU);
		bg2 = ImageLoader.loadImage(ImageLoader.UI_BG_MISSIONMENU);
		smallrank_a = ImageLoader.loadImage(ImageLoader.UI_GRADE_A_SMALL);
		smallrank_b = ImageLoader.loadImage(ImageLoader.UI_GRADE_B_SMALL);
		smallrank_c = ImageLoader.loadImage(ImageLoader.UI_GRADE_C_SMALL);
		smallrank_d = ImageLoader.loadImage(ImageLoader.UI_GRADE_D_SMALL);
		
		rank_a = ImageLoader.loadImage(ImageLoader.UI_GRADE_A);
		rank_b = ImageLoader.loadImage(ImageLoader.UI_GRADE_B);
		rank_c = ImageLoader.loadImage(ImageLoader.UI_GRADE_C);
		rank_d = ImageLoader.loadImage(ImageLoader.UI_GRADE_D);
		
		lockedIcon = ImageLoader.loadImage(ImageLoader.UI_BTN_MISSION_LOCKED_1);
		lockedIcon2 = ImageLoader.loadImage(ImageLoader.UI_BTN_MISSION_LOCKED_2);
		
		if (!load)
		{
			this.m_buttonBack.reloadImages();
			this.m_buttonStart.reloadImages();
			this.m_buttonMoreLeft.reloadImages();
			this.m_buttonMoreRight.reloadImages();
			
			for (GameButton b : m_missionButtons) {
				b.reloadImages();
			}
				
		}
	}

	/**
	 * Button labels by index, so index 0 shows "1"; render looks them up by button position, which
	 * needs one entry per mission button (18).
	 */
	final static public String STR_NUMBERS[] =
	{ "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18" };

	/**
	 * Deletes every image and nulls its field, so reloadImages must run again before render uses
	 * them.
	 */
	@Override
	public void unloadImages()
	{
		bg.delete();
		bg = null;
		bg2.delete();
		bg2 = null;
		smallrank_a.delete();
		smallrank_b.delete();
		smallrank_c.delete();
		smallrank_d.delete();
		smallrank_a = null;
		smallrank_b = null;
		smallrank_c = null;
		smallrank_d = null;
		rank_a.delete();
		rank_b.delete();
		rank_c.delete();
		rank_d.delete();
		rank_a = null;
		rank_b = null;
		rank_c = null;
		rank_d = null;
		
		lockedIcon.delete();
		lockedIcon = null;
		lockedIcon2.delete();
		lockedIcon2 = null ;
		
		m_buttonBack.unloadImages();
		m_buttonStart.unloadImages();
		m_buttonMoreLeft.unloadImages();
		m_buttonMoreRight.unloadImages();

		for (GameButton b : m_missionButtons)
			b.unloadImages();
	}
	
	/**
	 * Every control sees the event, but a mission button gets it only while its mission is
	 * unlocked, so a tap can't make a locked mission m_selectedMission.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{		
		this.m_buttonStart.onTouchEvent(event);
		this.m_buttonBack.onTouchEvent(event);
		this.m_buttonMoreLeft.onTouchEvent(event);
		this.m_buttonMoreRight.onTouchEvent(event);
		
		for (int i = 0; i < m_missionButtons.size(); ++i)
			if (m_game.isMissionUnlocked(i))
				m_missionButtons.get(i).onTouchEvent(event);

		return super.onTouchEvent(event);
	}

	/**
	 * Has to run before touch, update or render, because it creates m_missionButtons and the
	 * buttons they use.
	 */
	@Override
	public void init(Context c)
	{
		m_selectedMission = 0;

		m_pageTransitioningLeft = false;
		m_pageTransitioningRight = false;
		m_pageTransitioningX = 0;
		m_pageTransitioningStartX = 0;
		m_pageTransitioningTime = 0;
		m_pageTransitioningDuration = 1000.0f;
		
		m_missionButtons = new ArrayList<GameButton>();

		// Passes true because initButtons has not created the buttons yet.
		reloadImages(true);
		
		initButtons();
	}
	
	/**
	 * Resume passes false, which also reloads the button textures.
	 */
	@Override
	public void onResume(Context context)
	{
		super.onResume(context);
		reloadImages(false);
	}
	
	/**
	 * Creates the start, arrow and back controls, then the mission grid with index = p*9 + y*3 +
	 * x, and finally sets the arrows for page 0.
	 */
	public void initButtons()
	{
		m_buttonStart = new GameButton(ImageLoader.loadImage(ImageLoader.UI_BTN_STARTMISSION_OFF), ImageLoader.loadImage(ImageLoader.UI_BTN_STARTMISSION_ON), new GenericListener()
		{
			@Override
			public void run()
			{
				SoundManager.play(m_game, R.raw.snd_button_click);
				// Both branches route through the loading state to the pre-entry game state; the
				// first mission detours via the help screen with option MISSION.
				m_game.state_loading.nextState = m_game.state_game_pre_entry;
				if (m_selectedMission == 0)
				{
					// first mission shows the help screen before loading
					m_game.state_help.nextState = m_game.state_loading;
					m_game.state_help.m_nextOption = HelpState.MISSION;
					m_game.enterState(m_game.state_help);
				}
				else
				{
					m_game.state_loading.nextState = m_game.state_game_pre_entry;
					m_game.state_loading.addLoadable(new UnloadMenuLoadable(m_game, new GenericListener()
					{
						@Override
						public void run()
						{
							m_game.state_game_in.m_gameType = GameConstants.GAME_TYPE_MISSION;
							// The selected index counts from zero while levels are numbered from
							// one: button index 4, labelled "5", loads level 5.
							m_game.state_game_in.setupLevel(GameLevel.getByNumber(m_game.state_menu_mission.m_selectedMission+1));
						}										
					}));
		
					m_game.state_loading.nextState = m_game.state_game_pre_entry;
					m_game.enterState(m_game.state_loading);
				}
				
			}
		});
		m_buttonStart.setSize(m_buttonStart.getOffImage().getWidth(), m_buttonStart.getOffImage().getHeight());
		// Centred horizontally and 96 scaled pixels above the bottom; for example a 200 px image
		// on a 480 px wide layout goes at x = 140.
		m_buttonStart.setLocation(Game.ORIGINAL_WIDTH / 2 - m_buttonStart.getOffImage().getWidth() / 2, Game.ORIGINAL_HEIGHT - (int) (96 * Game.DENSITY_SCALE));

		
		m_buttonStart.setImageIds(ImageLoader.UI_BTN_STARTMISSION_OFF, ImageLoader.UI_BTN_STARTMISSION_ON);
		m_buttonMoreLeft = new GameButton(ImageLoader.loadImage(ImageLoader.UI_BTN_MORELEVELSLEFT_OFF), ImageLoader.loadImage(ImageLoader.UI_BTN_MORELEVELSLEFT_ON),
		new GenericListener()
		{
			@Override
			public void run()
			{
				SoundManager.play(m_game, R.raw.snd_button_click);
				scrollLeft();
			}
		});
		// The arrow keeps its image width but is made 209 scaled pixels tall, at the left edge and
		// 120 scaled pixels down.
		m_buttonMoreLeft.setSize(m_buttonMoreLeft.getBounds().getWidth(), (209) * Game.DENSITY_SCALE);
		m_buttonMoreLeft.setLocation((int)(0), (int)(120 * Game.DENSITY_SCALE));
		m_buttonMoreLeft.setImageIds(ImageLoader.UI_BTN_MORELEVELSLEFT_OFF, ImageLoader.UI_BTN_MORELEVELSLEFT_ON);
		m_buttonMoreRight = new GameButton(ImageLoader.loadImage(ImageLoader.UI_BTN_MORELEVELSRIGHT_OFF), ImageLoader.loadImage(ImageLoader.UI_BTN_MORELEVELSRIGHT_ON),
		new GenericListener()
		{
			@Override
			public void run()
			{
				SoundManager.play(m_game, R.raw.snd_button_click);
				scrollRight();
			}
		});
		m_buttonMoreRight.setSize(m_buttonMoreRight.getBounds().getWidth(), (209) * Game.DENSITY_SCALE);
		// Flush with the right edge: x is ORIGINAL_WIDTH minus the arrow's own width.
		m_buttonMoreRight.setLocation((int) (Game.ORIGINAL_WIDTH - m_buttonMoreRight.getBounds().getWidth()), (int)(120 * Game.DENSITY_SCALE));
		m_buttonMoreRight.setImageIds(ImageLoader.UI_BTN_MORELEVELSRIGHT_OFF, ImageLoader.UI_BTN_MORELEVELSRIGHT_ON);

		m_buttonBack = new GameButton(ImageLoader.loadImage(ImageLoader.UI_BTN_BACK_OFF), ImageLoader.loadImage(ImageLoader.UI_BTN_BACK_ON), new GenericListener()
		{
			@Override
			public void run()
			{
				SoundManager.play(m_game, R.raw.snd_button_click);
				m_game.enterState(m_game.state_menu_main);
			}
		});
		m_buttonBack.setSize(m_buttonBack.getBounds().getWidth(), m_buttonBack.getBounds().getHeight());
		m_buttonBack.setLocation(0, 0);
		m_buttonBack.setImageIds(ImageLoader.UI_BTN_BACK_OFF, ImageLoader.UI_BTN_BACK_ON);
		
		// Loaded in the same order as s_comboColourSetIds, so each image and its id share an
		// index.
		Image comboColourSet[] =
		{ ImageLoader.loadImage(ImageLoader.UI_BTN_MISSION_PINK_OFF), 
				ImageLoader.loadImage(ImageLoader.UI_BTN_MISSION_PINK_ON), 
				ImageLoader.loadImage(ImageLoader.UI_BTN_MISSION_YELLOW_OFF),
				ImageLoader.loadImage(ImageLoader.UI_BTN_MISSION_YELLOW_ON), 
				ImageLoader.loadImage(ImageLoader.UI_BTN_MISSION_BROWN_OFF), 
				ImageLoader.loadImage(ImageLoader.UI_BTN_MISSION_BROWN_ON),
				ImageLoader.loadImage(ImageLoader.UI_BTN_MISSION_BROWN_OFF_2), 
				ImageLoader.loadImage(ImageLoader.UI_BTN_MISSION_BROWN_ON_2), 
				ImageLoader.loadImage(ImageLoader.UI_BTN_MISSION_LOCKED_1), 
				ImageLoader.loadImage(ImageLoader.UI_BTN_MISSION_LOCKED_2)
				};
		
		// The locked images from this set replace the ones reloadImages loaded into lockedIcon and
		// lockedIcon2.
		lockedIcon = comboColourSet[8];
		lockedIcon2 = comboColourSet[9];
	
		pagenum = 0;
		
		// A fresh list, so running initButtons again replaces the grid instead of adding to it.
		m_missionButtons = new ArrayList<GameButton>();
		
		int index = 0;
		for (int p =0; p<s_maxPages ; p++)
		{
			for (int y =0; y<3;y++)
			{
				for (int x= 0;x<3;x++)
				{
					// Square cell size; at scale 1 a cell is 78 px, and button (x=1, y=1) on page
					// 0 lands at (40+78, 72+78) = (118, 150).
					int s = (int)(78*Game.DENSITY_SCALE);
					GameButton b = new GameButton();
					// Page p sits p screen widths to the right, so page 1 starts off-screen until
					// scrollRight shifts every button left.
					b.setLocation(leftborder+x*s + Game.ORIGINAL_WIDTH*p, topborder+y*s);
					b.setSize(s, s);
					// Page 0 alternates pink (even index) and yellow (odd); page 1 alternates the
					// two brown sets. The index keeps counting across pages, so page 1 starts at
					// index 9, which is odd.
					if (p==0)
					{
						if (index % 2 == 0) {
							b.setImageOff(comboColourSet[0]);
							b.setImageOn(comboColourSet[1]);
							b.setImageIds(s_comboColourSetIds[0], s_comboColourSetIds[1]);
						} else {
							b.setImageOff(comboColourSet[2]);
							b.setImageOn(comboColourSet[3]);
							b.setImageIds(s_comboColourSetIds[2], s_comboColourSetIds[3]);
						}
					}
					else
					{
						if (index % 2 == 0) {
							b.setImageOff(comboColourSet[4]);
							b.setImageOn(comboColourSet[5]);
							b.setImageIds(s_comboColourSetIds[4], s_comboColourSetIds[5]);
						} else {
							b.setImageOff(comboColourSet[6]);
							b.setImageOn(comboColourSet[7]);
							b.setImageIds(s_comboColourSetIds[6], s_comboColourSetIds[7]);
						}
					}
					// Copied into a final local so each listener captures its own index, not the
					// shared loop counter.
					final int l = index;
					b.setAction(new GenericListener() {
						@Override
						public void run()
						{
							SoundManager.play(m_game, R.raw.snd_button_click);
							m_selectedMission = l;
							// Start is enabled only when the chosen mission is unlocked.
							m_buttonStart.setEnabled(m_game.isMissionUnlocked(m_selectedMission));
						}
					});
					m_missionButtons.add(b);
					index++;
					rightborder = b.getX();
				}
			}
		}
		recheckSideButtons();
	}

	/**
	 * Polls every button once per frame; delta is not used.
	 */
	@Override
	public void update(int delta)
	{
		for (int i = 0; i < m_missionButtons.size(); ++i)
			m_missionButtons.get(i).update();
		
		m_buttonMoreLeft.update();
		m_buttonMoreRight.update();
		m_buttonStart.update();
		m_buttonBack.update();
	}

	/**
	 * Moves each button left by one screen width, so going from page 0 to 1 brings the page-1
	 * buttons from x + ORIGINAL_WIDTH back to their grid x. recheckSideButtons then updates the
	 * arrows for the new page.
	 */
	public void scrollRight()
	{
		for (int i = 0; i < m_missionButtons.size(); ++i)
		{
			GameButton b = m_missionButtons.get(i);
			b.setX(b.getX() - Game.ORIGINAL_WIDTH);
		}
		pagenum++;
		recheckSideButtons();
	}
	
	/**
	 * The inverse of scrollRight: shifts each button right by one screen width and steps back one
	 * page.
	 */
	public void scrollLeft()
	{
		for (int i = 0; i < m_missionButtons.size(); ++i)
		{
			GameButton b = m_missionButtons.get(i);
			b.setX(b.getX() + Game.ORIGINAL_WIDTH);
		}
		pagenum--;
		recheckSideButtons();
	}
	
	/**
	 * With two pages, page 0 disables the left arrow and enables the right one, and page 1 does
	 * the reverse.
	 */
	public void recheckSideButtons()
	{
		if (pagenum == 0)
			m_buttonMoreLeft.setEnabled(false);
		else
			m_buttonMoreLeft.setEnabled(true);
		
		if (pagenum == s_maxPages-1)
		m_buttonMoreRight.setEnabled(false);
		else
		m_buttonMoreRight.setEnabled(true);
	}

	@Override
	public void render(GL10 gl)
	{
		bg.draw(gl);
		bg2.draw(gl, Game.ORIGINAL_WIDTH/2-bg2.getWidth()/2, 0);
		

		AngelCodeFont font = m_game.m_font_normal;


			for (int i = 0; i < m_missionButtons.size(); ++i)
			{
				GameButton b = m_missionButtons.get(i);
				
				// An unlocked mission draws its button, number and grade; a locked one draws only
				// the locked icon at the button's position.
				if (m_game.isMissionUnlocked(i))
				{
					// The selected mission is drawn with its on image whatever its press state.
					if (m_selectedMission == i) {
						b.getOnImage().draw(gl, b.getX(), b.getY());
					}
					else {
						b.draw(gl);	
					}

					// display level number
						
						String s = STR_NUMBERS[i];
						// The number is centred on the button and lifted by one pixel.
						font.drawString(b.getCenterX() - font.getWidth(s)/2, b.getCenterY() - font.getHeight(s)/2-1, s);
					
						// draw rank
						switch(m_game.getMissionRank(i))
						{
							case 1:
								smallrank_d.drawCentered(gl, b.getX()+b.getBounds().getWidth()-16, b.getY()+16);
								break;
							case 2:
								smallrank_c.drawCentered(gl, b.getX()+b.getBounds().getWidth()-16, b.getY()+16);
								break;
							case 3:
								smallrank_b.drawCentered(gl, b.getX()+b.getBounds().getWidth()-16, b.getY()+16);
								break;
							case 4:
								smallrank_a.drawCentered(gl, b.getX()+b.getBounds().getWidth()-16, b.getY()+16);
								break;
						}
				}
				else {
					lockedIcon.draw(gl, b.getX(), b.getY());
				}
				
			}	
		
		
		// A half-transparent black band behind the mission details; the colour goes back to opaque
		// white afterwards because it also tints the text and images drawn later.
		gl.glColor4f(0, 0, 0, 0.5f);
		Graphics.fillRect(gl, 0, (int)(315*Game.DENSITY_SCALE), Game.ORIGINAL_WIDTH, (int)(95*Game.DENSITY_SCALE));
		gl.glColor4f(1, 1, 1, 1);

		// Name, best result and description all come from GameLevel arrays indexed by
		// m_selectedMission.
		font.drawStringCentered(328*Game.DENSITY_SCALE, GameLevel.s_levelNames[m_selectedMission], 0, Game.ORIGINAL_WIDTH);
		
		// A birds objective shows best score, with zero or less shown as N/A; a score objective
		// shows best time, where Integer.MAX_VALUE means no time recorded.
		if (GameLevel.s_levelObjectives[m_selectedMission] == GameConstants.GAME_OBJECTIVE_KILL_N_BIRDS) {
			
			String s;
			if (m_game.getMissionBestScore(m_selectedMission) <= 0)
				s = "N/A";
			else
				s = ""+m_game.getMissionBestScore(m_selectedMission);
			font.drawStringCentered(353*Game.DENSITY_SCALE, "BEST SCORE: " + s, 0, Game.ORIGINAL_WIDTH);
			
		} else if (GameLevel.s_levelObjectives[m_selectedMission] == GameConstants.GAME_OBJECTIVE_GET_N_SCORE) {
			
			String s;
			if (m_game.getMissionBestTime(m_selectedMission) == Integer.MAX_VALUE)
				s = "N/A";
			else
				s = ""+m_game.getBestTimeString(m_selectedMission, "missions");
			
			font.drawStringCentered(353*Game.DENSITY_SCALE, "BEST TIME: " + s, 0, Game.ORIGINAL_WIDTH);
		}

		// A yellow tint for the description line only.
		gl.glColor4f(1f, 0.95f, 0.25f, 1f);
		font.drawStringCentered(378*Game.DENSITY_SCALE, GameLevel.s_levelDescriptions[m_selectedMission], 0, Game.ORIGINAL_WIDTH);
		gl.glColor4f(1, 1, 1, 1);
		
		// When the left arrow is enabled (page 1 of two), the large grade sits near the right
		// edge, otherwise 40 px from the left.
		int rankx;
		if (m_buttonMoreLeft.isEnabled())
			rankx = Game.ORIGINAL_WIDTH - 40;
		else 
			rankx = 40;
		switch(m_game.getMissionRank(m_selectedMission))
		{
		case 1:
			rank_d.drawCentered(gl, rankx, 370*Game.DENSITY_SCALE);
			break;
		case 2:
			rank_c.drawCentered(gl, rankx, 370*Game.DENSITY_SCALE);
			break;
		case 3:
			rank_b.drawCentered(gl, rankx, 370*Game.DENSITY_SCALE);
			break;
		case 4:
			rank_a.drawCentered(gl, rankx, 370*Game.DENSITY_SCALE);
			break;
		}		
		
		// Back is always drawn; the arrows and start are hidden while a page transition flag is
		// set.
		if (!(m_pageTransitioningRight || m_pageTransitioningLeft))
		{
			m_buttonMoreLeft.draw(gl);
			m_buttonMoreRight.draw(gl);
			m_buttonStart.draw(gl);
		}
		
		m_buttonBack.draw(gl);
	}
	
	/**
	 * The hardware back key does the same as the on-screen back button.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		SoundManager.play(m_game, R.raw.snd_button_click);
		m_game.enterState(m_game.state_menu_main);
	}
	
	/**
	 * Builds the state with init and then registers it with the game.
	 */
	@Override
	public void load()
	{
		init(m_game.m_activity);
		m_game.addState(this);
	}
	
	@Override
	public String string()
	{
		return "Mission Menu";
	}
}
