/*
 * Submits a score through the Scoreloop UI manager. It reads the score, level and mode from three
 * arguments and registers itself as the submit observer. The outcome is reported to ActionScript
 * as a status event.
 */
package com.zalvolor.ane.scoreloop.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zalvolor.ane.scoreloop.Extension;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class SubmitScoreFunction implements FREFunction, OnScoreSubmitObserver 
{
	/**
	 * Static, so the result goes to the context from the most recent call on any instance.
	 */
	private static FREContext mContext;
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		mContext = context;
		
		Double score = 0.0;
		Integer level = 0;
		Integer mode = 0;
		
		try {
			score = args[0].getAsDouble();
			level = args[1].getAsInt();
			mode = args[2].getAsInt();
		} catch (Exception e) {
			Extension.log(e.getMessage());
			return null;
		}
		
		Score theScore = new Score(score, null);
		theScore.setLevel(level);
		theScore.setMode(mode);
		
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
		ScoreloopManagerSingleton.get().onGamePlayEnded(theScore, false);
		return null;
	}

	@Override
	public void onScoreSubmit(int status, Exception e) 
	{
		// An exception, or status 4 or 5, counts as failure; every other status is reported as
		// success.
		if( e!=null || status==5 || status == 4 ) mContext.dispatchStatusEventAsync("SCORE_SUBMISSION_FAILED", "");
		else mContext.dispatchStatusEventAsync("SCORE_SUBMISSION_SUCCEEDED", "");
	}

}
