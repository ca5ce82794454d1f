// Stand-in for an OpenFeint score. There is no service to submit to, so submitTo always reports
// a failure.
package com.openfeint.api.resource;

public class Score {
	public final long score;

	public Score(long score) {
		this.score = score;
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		cb.onFailure("OpenFeint is not available");
	}

	public static abstract class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);

		public abstract void onFailure(String exceptionMessage);
	}
}
