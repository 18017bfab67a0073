// Stand-in for the Google Play licensing library's LicenseChecker: every check is refused.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
	public LicenseChecker(Context context, ServerManagedPolicy policy, String publicKey) {
	}

	public void checkAccess(LicenseCheckerCallback callback) {
		callback.dontAllow(0);
	}

	public void onDestroy() {
	}
}
