// Stand-in for the analytics SDK's Tracker (not served by any reachable registry): no server is reached,
// each hit is written to the log.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> kept = new HashMap<String, String>();

    /** Keeps a parameter, such as "&cd" (screen name), for every later hit. */
    public void set(String key, String value) {
        kept.put(key, value);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> merged = new HashMap<String, String>(kept);
        merged.putAll(hit);
        Log.i("Tracker", merged.toString());
    }
}
