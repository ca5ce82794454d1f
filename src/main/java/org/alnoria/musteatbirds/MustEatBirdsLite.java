/*
 * Application subclass that declares the same constants as MustEatBirds but starts no OpenFeint
 * service; its onCreate does only the framework's startup.
 */
package org.alnoria.musteatbirds;

import android.app.Application;

/**
 * Lite version class
 *
 */
public class MustEatBirdsLite extends Application {
	  public static final String OF_APP_ID = "YOUR_APP_ID";
	  public static final String OF_APP_KEY = "YOUR_APP_KEY";
	  public static final String OF_APP_SECRET = "YOUR_APP_SECRET";
	  public static final String OF_APP_NAME = "Must.Eat.Birds";
	  
	  /**
	   * Same leaderboard IDs as MustEatBirds; nothing in this class reads them.
	   */
	  public static final int OF_LEADERBOARD_NORMAL = 564004;
	  public static final int OF_LEADERBOARD_HARD = 564014;
	  public static final int OF_LEADERBOARD_INSANE = 564024;
	  public static final int OF_LEADERBOARD_MAX = 564034;
	  
	  @Override
	  public void onCreate() {
	    super.onCreate();
	  }
}
