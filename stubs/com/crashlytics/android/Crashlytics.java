// Stand-in for Crashlytics 1 on Fabric (not served): the members the app calls. Crash reporting is
// a service that is not rebuilt here; each call goes to logcat.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "logException", t);
    }

    public static void setString(String key, String value) {
        Log.i(TAG, key + "=" + value);
    }

    public static void setUserEmail(String email) {
        setString("email", email);
    }

    public static void setUserIdentifier(String identifier) {
        setString("identifier", identifier);
    }

    public static void setUserName(String name) {
        setString("name", name);
    }
}
