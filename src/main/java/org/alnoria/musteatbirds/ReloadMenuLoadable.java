/*
 * Swaps the loaded resources from the in-game set to the menu set. load() first tears down objects
 * and in-game sounds and unloads the images of each in-game state. It then reloads menu sounds and
 * the images of each menu state, runs the completion callback and asks for garbage collection.
 */
package org.alnoria.musteatbirds;

public class ReloadMenuLoadable implements Loadable
{
	public Game m_game;
    public GenericListener m_onComplete;

    public ReloadMenuLoadable(Game g, GenericListener onComplete)
    {
        m_game = g;
        m_onComplete = onComplete;
    }

    @Override public String string() { return ("Menus"); }

    @Override public void load()
    {
        ObjectManager.deinit(m_game.getContext());
        SoundManager.unloadInGame();

        m_game.state_game_in         .unloadImages();
        m_game.state_game_fail       .unloadImages();
        m_game.state_game_level_complete.unloadImages();
        m_game.state_game_level_paused .unloadImages();
        m_game.state_game_pre_entry  .unloadImages();

        // Unloading finishes before any reloading starts, so the in-game memory is freed first.
        SoundManager.unload(SoundManager.SOUND_MENU_CLICK);
        SoundManager.loadMenu();
        m_game.state_preloader         .reloadImages(false); 
        m_game.state_menu_main    	   .reloadImages(false);
        m_game.state_menu_mission      .reloadImages(false);
        m_game.state_menu_challenge    .reloadImages(false);
        m_game.state_awards      	   .reloadImages(false);
        m_game.state_credits      	   .reloadImages(false);
        m_game.state_help      	       .reloadImages(false);
        m_game.state_options      	   .reloadImages(false);
        m_game.state_optionsReset      .reloadImages(false);

        // The callback runs only after every reload above has returned.
        m_onComplete.run();

        System.gc();
    }

}
