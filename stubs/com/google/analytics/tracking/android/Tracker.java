// Stand-in for the analytics tracker: no analytics service is reached; it keeps the views it was
// sent.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
	public final List<String> views = new ArrayList<String>();

	public void sendView(String appScreen) {
		views.add(appScreen);
	}
}
