// Stand-in for the Scoreloop SDK's User.
package com.scoreloop.client.android.core.model;

public class User extends Entity {
	public User(String identifier) {
		super(identifier);
	}
}
