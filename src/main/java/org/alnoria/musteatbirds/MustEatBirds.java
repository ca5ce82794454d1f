/*
 * Application subclass that starts OpenFeint when the app process is created, building its
 * settings from the name, key, secret and ID constants. The leaderboard constants are public for
 * other code to use.
 */
package org.alnoria.musteatbirds;

import android.app.Application;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;

/**
 * Main Application class.
 *
 */
public class MustEatBirds extends Application {
	  public static final String OF_APP_ID = "YOUR_APP_ID";
	  public static final String OF_APP_KEY = "YOUR_APP_KEY";
	  public static final String OF_APP_SECRET = "YOUR_APP_SECRET";
	  public static final String OF_APP_NAME = "Must.Eat.Birds";
	  
	  /**
	   * Leaderboard IDs; no code in this class reads them.
	   */
	  public static final int OF_LEADERBOARD_NORMAL = 564004;
	  public static final int OF_LEADERBOARD_HARD = 564014;
	  public static final int OF_LEADERBOARD_INSANE = 564024;
	  public static final int OF_LEADERBOARD_MAX = 564034;
	  
	  @Override
	  public void onCreate() {
	    // The framework's own startup runs before OpenFeint is initialized.
	    super.onCreate();
	    
	    OpenFeintSettings settings = new OpenFeintSettings(OF_APP_NAME, OF_APP_KEY, OF_APP_SECRET, OF_APP_ID);
	    // The delegate overrides nothing, so OpenFeint's default callbacks stay in place.
	    OpenFeint.initialize(this, settings, new OpenFeintDelegate() { } );
	  }
}
