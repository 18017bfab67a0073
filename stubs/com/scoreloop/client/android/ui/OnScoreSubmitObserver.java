// Stand-in for the Scoreloop UI's OnScoreSubmitObserver.
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
	void onScoreSubmit(int status, Exception exception);
}
