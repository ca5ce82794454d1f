/*
 * Background thread that loops while state equals RUNNING, sleeping about delay milliseconds on
 * each pass. Another thread stops it by changing the volatile state.
 */
package org.alnoria.musteatbirds;

import java.util.logging.Level;
import java.util.logging.Logger;

public class GameThread extends Thread
{

	public static int	RUNNING		= 1;
	private long		delay		= 70;
	private long		sleepTime;
	public volatile int	state;
	private Game		m_game;

	public GameThread(Game game)
	{
		super();
		this.m_game = game;
	}

	@Override
	public synchronized void start()
	{
		// state is set before the thread starts, so run's first test already sees RUNNING.
		this.state = RUNNING;
		super.start();
	}

	@Override
	public void run()
	{
		super.run();
		while (state == RUNNING)
		{
			long beforeTime = System.nanoTime();
			// Elapsed nanoseconds become milliseconds; with nothing between the two reads, each
			// pass sleeps nearly 70 ms.
			sleepTime = delay - (System.nanoTime() - beforeTime) / 1000000;
			try
			{
				if (sleepTime > 0)
					Thread.sleep(sleepTime);
			} catch (InterruptedException ex)
			{
				// Interruption is logged and the loop continues.
				Logger.getLogger(GameThread.class.getName()).log(Level.SEVERE,
						null, ex);
			}
		}
	}
}
