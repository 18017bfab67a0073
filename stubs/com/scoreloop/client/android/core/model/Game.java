// Stand-in for the Scoreloop SDK's Game.
package com.scoreloop.client.android.core.model;

public class Game extends Entity {
	public Game(String identifier) {
		super(identifier);
	}
}
