// Stand-in for the Scoreloop SDK's Response.
package com.scoreloop.client.android.core.server;

public class Response {
	private final int status;
	private final Object body;

	Response(int status, Object body) {
		this.status = status;
		this.body = body;
	}

	public int f() {
		return status;
	}

	public Object a() {
		return body;
	}
}
