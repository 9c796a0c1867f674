// Stand-in for Firebase App Indexing's FirebaseUserActions (firebase-appindexing is not served,
// and Google's index can't be had): keeps the actions started and not yet ended, and logs each
// call to logcat.
package com.google.firebase.appindexing;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUserActions {
    private static FirebaseUserActions instance;

    public final List<Action> started = new ArrayList<>();

    public static synchronized FirebaseUserActions getInstance() {
        if (instance == null) instance = new FirebaseUserActions();
        return instance;
    }

    public synchronized void start(Action action) {
        started.add(action);
        Log.i("FirebaseUserActions", "start " + action);
    }

    public synchronized void end(Action action) {
        for (int i = 0; i < started.size(); i++) {
            if (started.get(i).url.equals(action.url)) {
                started.remove(i);
                break;
            }
        }
        Log.i("FirebaseUserActions", "end " + action);
    }
}
