// Stand-in for the Scoreloop SDK's Session: a new one stands in for sign-in and becomes current.
package com.scoreloop.client.android.core.model;

public class Session {
	private static Session current;

	private final Game game;
	private final User user;
	private final Device device;

	public Session(Game game, User user, Device device) {
		this.game = game;
		this.user = user;
		this.device = device;
		current = this;
	}

	public static Session getCurrentSession() {
		return current;
	}

	public Game getGame() {
		return game;
	}

	public User getUser() {
		return user;
	}

	public Device d() {
		return device;
	}
}
