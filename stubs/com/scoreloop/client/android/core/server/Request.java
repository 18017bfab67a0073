// Stand-in for the Scoreloop SDK's Request.
package com.scoreloop.client.android.core.server;

import org.json.JSONObject;

public abstract class Request {
	final RequestCompletionCallback callback;
	RequestMethod method;
	String path;
	private Class<?> kind;

	public Request(RequestCompletionCallback callback) {
		this.callback = callback;
	}

	public void a(RequestMethod method) {
		this.method = method;
	}

	public void a(String path) {
		this.path = path;
	}

	// No answer is cached here, so how old a cached answer may be is not kept.
	public void a(long maxAge) {
	}

	public void a(Class<?> kind) {
		this.kind = kind;
	}

	public Class<?> l() {
		return kind;
	}

	public abstract JSONObject b();
}
