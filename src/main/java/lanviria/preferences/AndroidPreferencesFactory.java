/*
 * Hands out AndroidPreferences using the key as the file name; a null key gives the default
 * preferences.
 */
package lanviria.preferences;

import android.content.Context;

public class AndroidPreferencesFactory implements PreferencesFactory {

	private final Context context;

	AndroidPreferencesFactory(Context context) {
		this.context = context;
	}

	@Override
	public Preferences get(String key) {
		return new AndroidPreferences(context, key);
	}
}
