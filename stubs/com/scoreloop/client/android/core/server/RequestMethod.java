// Stand-in for the Scoreloop SDK's RequestMethod.
package com.scoreloop.client.android.core.server;

public enum RequestMethod {
	GET, POST
}
