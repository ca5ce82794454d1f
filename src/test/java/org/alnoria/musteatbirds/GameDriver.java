package org.alnoria.musteatbirds;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.stub.StubGL10;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

/**
 * Does the device's part for the game under Robolectric: builds GameActivity, calls the renderer
 * on a GL thread of its own with the GL10 stand-in, draws frames at a steady step of game time,
 * and delivers touches, back, leaving and returning as a device does.
 */
public class GameDriver {
	/**
	 * 33 ms per frame: run(1000) draws 31 frames, for t = 0 to 990, which is 1023 ms of game time.
	 */
	public static final int FRAME_MS = 33;

	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;
	public final Game game;
	/**
	 * A single thread, so every GL call runs on one thread and in order, as the renderer's own
	 * calls do.
	 */
	private final ExecutorService m_glThread = Executors.newSingleThreadExecutor();
	private final GL10 m_gl = StubGL10.create();
	private final Consumer<String> m_onScreen;
	private GameState m_lastState;
	private AwardContainer m_lastAward;

	public GameDriver(boolean hdpi) {
		this(hdpi, s -> { });
	}

	/** onScreen hears the name of each screen the game enters, and each banner it shows. */
	public GameDriver(boolean hdpi, Consumer<String> onScreen) {
		m_onScreen = onScreen;
		// The qualifiers must be set before the activity is built, so resources resolve for that
		// density.
		RuntimeEnvironment.setQualifiers("w320dp-h480dp-" + (hdpi ? "hdpi" : "mdpi"));
		// The device's part: the platform decodes the music files.
		for (int id : new int[] { R.raw.music_tuneloop_normal_ogg, R.raw.music_tuneloop_fast_ogg })
			ShadowMediaPlayer.addMediaInfo(
					DataSource.toDataSource("android.resource://org.alnoria.musteatbirds/" + id),
					new ShadowMediaPlayer.MediaInfo(2000, 0));
		// The media info above is registered before setup, before the game can start its music.
		// Each track gets 2000 ms of length and no prepare delay.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		game = activity.m_game;
		// The surface is made after the activity is set up, as on a device.
		newSurface();
		report();
	}

	/** Runs r on the GL thread, as the renderer's own calls run. */
	public void onGlThread(Runnable r) {
		try {
			// get() waits, so each GL task has finished before the test goes on. A failure there
			// is rethrown with its own cause.
			m_glThread.submit(r).get();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		} catch (ExecutionException e) {
			throw new RuntimeException(e.getCause());
		}
	}

	private void newSurface() {
		// The size is read on the calling thread, before the task is submitted.
		final int w = game.getWidth(), h = game.getHeight();
		onGlThread(() -> {
			game.onSurfaceCreated(m_gl, null);
			game.onSurfaceChanged(m_gl, w, h);
		});
	}

	private void report() {
		GameState s = game.getCurrentState();
		// Only changes are announced, so a screen or banner that stays across frames is reported
		// once.
		if (s != m_lastState)
			m_onScreen.accept(s.string());
		m_lastState = s;
		AwardContainer a = game.m_awardContainer;
		if (a != null && a != m_lastAward)
			m_onScreen.accept(a.m_string);
		m_lastAward = a;
	}

	public void frame() {
		// The clock moves before the frame, so the game's timers see exactly 33 ms per frame.
		ShadowSystemClock.advanceBy(Duration.ofMillis(FRAME_MS));
		onGlThread(() -> game.onDrawFrame(m_gl));
		// Runs whatever the frame posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		report();
	}

	/** Draws frames for ms of game time. */
	public void run(int ms) {
		for (int t = 0; t < ms; t += FRAME_MS)
			frame();
	}

	/** Draws frames until the screen is entered, for at most ms of game time. */
	public void runUntil(GameState screen, int ms) {
		for (int t = 0; t < ms && game.getCurrentState() != screen; t += FRAME_MS)
			frame();
		// The loop may stop at the time limit without reaching the screen; this check turns that
		// into a failure.
		if (game.getCurrentState() != screen)
			throw new AssertionError("Still on " + screen() + ", not " + screen.string());
	}

	/** From the start to the main menu: the splash's 3 s, then a tap. */
	public void toMainMenu() {
		runUntil(game.state_preloader, 1000);
		// The splash needs its 3 seconds before a tap leaves it.
		run(3000);
		tap(160, 240);
		runUntil(game.state_menu_main, 100);
	}

	/** From the mission menu: picks mission 2, which needs no help screen, and starts it. */
	public void startMission2() {
		tap(157, 111);
		tap(160, 440);
		runUntil(game.state_game_in, 5000);
	}

	public String screen() {
		return game.getCurrentState().string();
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(e);
		// The event is not used after dispatch, so it goes back to the pool.
		e.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// Down and up arrive with no frame between them, then one frame follows.
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** Down, moves a frame apart, then up. */
	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		// Five even steps, each followed by a frame: a drag from y 504 to 630 moves 25.2 per step.
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	public void back() {
		activity.onBackPressed();
		frame();
	}

	/** The app is left: the activity pauses and the surface is lost. */
	public void leave() {
		// Only the activity is paused here; comeBack gives the game a new surface.
		controller.pause();
	}

	/** The app returns: the activity resumes with a new surface. */
	public void comeBack() {
		controller.resume();
		newSurface();
		frame();
	}

	public void close() {
		// The lifecycle ends in order before the GL thread is shut down.
		controller.pause().stop().destroy();
		m_glThread.shutdown();
	}
}
