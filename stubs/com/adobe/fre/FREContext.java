// Stand-in for the AIR runtime's FREContext: status events print their code and level.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {
	private Activity activity;

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		System.out.println(code + " " + level);
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();
}
