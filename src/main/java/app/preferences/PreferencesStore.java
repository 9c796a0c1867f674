/*
 * Wraps one Android SharedPreferences. A null name selects the app's default preferences, and any
 * other name opens a private named file. If that lookup returns null, the app's default
 * preferences are used instead.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesStore {

    public final SharedPreferences prefs;

    public PreferencesStore(Context appContext, String preferencesName) {
        SharedPreferences sharedPreferences;
        if (preferencesName == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        } else {
            sharedPreferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        }
        if (sharedPreferences == null) {
            this.prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        } else {
            this.prefs = sharedPreferences;
        }
    }
}
