// Stand-in for the Scoreloop SDK's marker of its published API.
package com.scoreloop.client.android.core;

public @interface PublishedFor__3_0_0 {
}
