// Stand-in for play-services-analytics' Tracker (its implementation is not served): the members the
// app calls. An analytics service is not rebuilt here; each hit goes to logcat.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    public void send(Map<String, String> params) {
        Log.i("Tracker", String.valueOf(params));
    }
}
