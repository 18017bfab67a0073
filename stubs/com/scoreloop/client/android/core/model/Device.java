// Stand-in for the Scoreloop SDK's Device.
package com.scoreloop.client.android.core.model;

public class Device extends Entity {
	public Device(String identifier) {
		super(identifier);
	}
}
