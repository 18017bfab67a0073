// Stand-in for the Scoreloop game server, in this process; prints one line per request.
package com.scoreloop.client.android.core.server;

import com.scoreloop.client.android.core.model.GameItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Server {
	private static final Map<String, String[]> catalogue = new HashMap<>();
	private static final Set<String> ownerships = new HashSet<>();
	public static final List<JSONObject> scores = new ArrayList<>();

	public static void addItem(String id, String name, String downloadUrl) {
		catalogue.put(id, new String[] {name, downloadUrl});
	}

	public static void answer(Request request) {
		final String[] path = request.path.split("/");
		final String[] item = path.length > 5 ? catalogue.get(path[5]) : null;
		final JSONObject body = request.b();
		int status = 404;
		JSONObject answer = null;
		try {
			if (path[4].equals("scores")) {
				scores.add(body);
				status = 201;
			} else if (item != null) {
				final String ownership = body.getString("user_id") + "/" + path[5];
				status = request.path.endsWith("/ownerships") ? 201 : 200;
				if (status == 201) {
					ownerships.add(ownership);
				}
				answer = new JSONObject().put(GameItem.ENTITY_NAME, new JSONObject().put("id", path[5])
						.put("name", item[0]).put("owned", ownerships.contains(ownership))
						.put("download_url", request.path.endsWith("/download_url") ? item[1] : null));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		System.out.println(request.method + " " + request.path + " " + body + " " + status);
		request.callback.a(request, new Response(status, answer));
	}
}
