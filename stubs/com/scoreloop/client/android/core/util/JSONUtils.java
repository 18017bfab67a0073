// Stand-in for the Scoreloop SDK's JSONUtils.
package com.scoreloop.client.android.core.util;

import java.util.Set;

import org.json.JSONArray;

public class JSONUtils {
	public static JSONArray a(Set<String> values) {
		return new JSONArray(values);
	}
}
