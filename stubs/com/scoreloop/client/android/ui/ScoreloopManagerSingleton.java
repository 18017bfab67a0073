// Stand-in for the Scoreloop UI's manager: posts a finished game's score to the server stand-in.
package com.scoreloop.client.android.ui;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.server.Request;
import com.scoreloop.client.android.core.server.RequestMethod;
import com.scoreloop.client.android.core.server.Server;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreloopManagerSingleton {
	private static final ScoreloopManagerSingleton manager = new ScoreloopManagerSingleton();
	private OnScoreSubmitObserver observer;

	public static ScoreloopManagerSingleton get() {
		return manager;
	}

	public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
		this.observer = observer;
	}

	public void onGamePlayEnded(final Score score, Boolean challenge) {
		final Session session = Session.getCurrentSession();
		// Status 1: submitted; 4: failed.
		final Request request = new Request((sent, response) -> observer.onScoreSubmit(response.f() == 201 ? 1 : 4,
				response.f() == 201 ? null : new Exception("Score not submitted: " + response.f()))) {
			@Override
			public JSONObject b() {
				try {
					return new JSONObject().put("user_id", session.getUser().getIdentifier())
							.put("result", score.getResult()).put("level", score.getLevel()).put("mode", score.getMode());
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}
		};
		request.a(RequestMethod.POST);
		request.a("/service/games/" + session.getGame().getIdentifier() + "/scores");
		Server.answer(request);
	}
}
