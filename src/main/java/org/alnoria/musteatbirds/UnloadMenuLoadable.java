/*
 * Switches resources from the menus to gameplay in one Loadable step: it sets up ObjectManager,
 * requests the in-game sounds, frees the images of every menu-side state, prepares the five
 * gameplay states, then runs the completion listener and requests garbage collection.
 */
package org.alnoria.musteatbirds;

public class UnloadMenuLoadable implements Loadable {
	public Game m_game;
	public GenericListener m_onComplete;

	public UnloadMenuLoadable(Game g,GenericListener onComplete) {
		m_game=g;
		m_onComplete=onComplete;
	}
	
	@Override
	public void load() {
		ObjectManager.init(m_game.getContext());
		SoundManager.loadInGame();
		m_game.state_preloader.unloadImages();
		m_game.state_menu_main.unloadImages();
		m_game.state_menu_mission.unloadImages();
		m_game.state_menu_challenge.unloadImages();
		m_game.state_awards.unloadImages();
		m_game.state_credits.unloadImages();
		m_game.state_help.unloadImages();
		m_game.state_options.unloadImages();
		m_game.state_optionsReset.unloadImages();
		// The in-game state's initted flag stands for all five gameplay states: the first time
		// through they are built with init, and later only their images are reloaded.
		if(!m_game.state_game_in.initted) {
			m_game.state_game_pre_entry.init(m_game.m_context);
			m_game.state_game_in.init(m_game.m_context);
			m_game.state_game_level_paused.init(m_game.m_context);
			m_game.state_game_level_complete.init(m_game.m_context);
			m_game.state_game_fail.init(m_game.m_context);
		} else {
			m_game.state_game_in.reloadImages(false);
			m_game.state_game_fail.reloadImages(false);
			m_game.state_game_level_complete.reloadImages(false);
			m_game.state_game_level_paused.reloadImages(false);
			m_game.state_game_pre_entry.reloadImages(false);
		}
		// The listener runs before System.gc, so it sees the gameplay states already prepared.
		m_onComplete.run();
		System.gc();
	}

	@Override
	public String string() {
		return "Game";
	}
}
