// Stand-in for the Scoreloop SDK's RequestCompletionCallback.
package com.scoreloop.client.android.core.server;

public interface RequestCompletionCallback {
	void a(Request request, Response response);
}
