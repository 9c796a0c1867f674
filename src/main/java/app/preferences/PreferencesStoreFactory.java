/*
 * Builds a new PreferencesStore from the held context on every get call, so repeated requests for
 * one name return distinct wrapper objects.
 */
package app.preferences;

import android.content.Context;

public class PreferencesStoreFactory implements PreferencesProvider {
    public final Context appContext;

    public PreferencesStoreFactory(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public PreferencesStore get(final String preferenceName) {
        return new PreferencesStore(this.appContext, preferenceName);
    }
}
