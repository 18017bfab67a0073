// Stand-in for the Scoreloop SDK's RequestController: posts requests to the server stand-in on the main looper.
package com.scoreloop.client.android.core.controller;

import android.os.Handler;
import android.os.Looper;

import com.scoreloop.client.android.core.model.Game;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;
import com.scoreloop.client.android.core.server.Request;
import com.scoreloop.client.android.core.server.RequestCompletionCallback;
import com.scoreloop.client.android.core.server.Response;
import com.scoreloop.client.android.core.server.Server;

public abstract class RequestController {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Session session;
	private final RequestControllerObserver observer;

	RequestController(Session session, RequestControllerObserver observer) {
		this.session = session != null ? session : Session.getCurrentSession();
		this.observer = observer;
	}

	// True when the answer completes the action, false when another request is on its way.
	abstract boolean a(Request request, Response response) throws Exception;

	void a_() {
		handler.removeCallbacksAndMessages(null);
	}

	void b(Request request) {
		handler.post(() -> Server.answer(request));
	}

	RequestCompletionCallback e() {
		return (request, response) -> {
			try {
				if (a(request, response)) {
					observer.requestControllerDidReceiveResponse(this);
				}
			} catch (Exception exception) {
				observer.requestControllerDidFail(this, exception);
			}
		};
	}

	Session f() {
		return session;
	}

	User g() {
		return session.getUser();
	}

	public Game getGame() {
		return session.getGame();
	}
}
