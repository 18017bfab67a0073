// Stand-in for the Scoreloop SDK's GameItem.
package com.scoreloop.client.android.core.model;

import org.json.JSONException;
import org.json.JSONObject;

public class GameItem extends Entity {
	public static final String ENTITY_NAME = "game_item";

	private String name;
	private boolean owned;
	private String downloadUrl;

	public GameItem(String identifier) {
		super(identifier);
	}

	public static GameItem a(Entity entity) {
		return new GameItem(entity.getIdentifier());
	}

	public void a(JSONObject data) throws JSONException {
		name = data.getString("name");
		owned = data.getBoolean("owned");
		downloadUrl = data.optString("download_url", downloadUrl);
	}

	public String getName() {
		return name;
	}

	public boolean isOwned() {
		return owned;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}
}
