// Stand-in for the Scoreloop SDK's PaymentProvider: no billing service, no payment kinds.
package com.scoreloop.client.android.core.model;

import java.util.Collections;
import java.util.Set;

public class PaymentProvider {
	public static Set<String> a() {
		return Collections.emptySet();
	}
}
