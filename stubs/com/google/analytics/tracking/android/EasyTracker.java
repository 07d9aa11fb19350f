// Stand-in for the analytics SDK's EasyTracker (not served by any reachable registry): one Tracker for the app.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker extends Tracker {
    private static EasyTracker instance;

    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null)
            instance = new EasyTracker();
        return instance;
    }

    /** No session is kept: hits go to the log as they are sent. */
    public void activityStart(Activity activity) {
    }

    public void activityStop(Activity activity) {
    }
}
