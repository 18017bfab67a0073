// Stand-in for the Scoreloop SDK's Entity.
package com.scoreloop.client.android.core.model;

public class Entity {
	private final String identifier;

	public Entity(String identifier) {
		this.identifier = identifier;
	}

	public String getIdentifier() {
		return identifier;
	}
}
