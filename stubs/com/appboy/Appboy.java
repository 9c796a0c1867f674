// Stand-in for the Appboy SDK (not served): the members the app calls. A marketing service is not
// rebuilt here; each call goes to logcat.
package com.appboy;

import android.content.Context;
import android.util.Log;

import com.appboy.models.outgoing.AppboyProperties;

public class Appboy {
    private static Appboy instance;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) instance = new Appboy();
        return instance;
    }

    public AppboyUser changeUser(String userId) {
        Log.i("Appboy", "changeUser " + userId);
        return new AppboyUser(userId);
    }

    public void requestInAppMessageRefresh() {
        Log.i("Appboy", "requestInAppMessageRefresh");
    }

    public void requestFeedRefresh() {
        Log.i("Appboy", "requestFeedRefresh");
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        Log.i("Appboy", "event " + eventName + " " + properties);
    }

    public void registerAppboyPushMessages(String registrationId) {
        Log.i("Appboy", "push token " + registrationId);
    }
}
