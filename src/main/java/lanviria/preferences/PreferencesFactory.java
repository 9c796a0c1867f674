/*
 * Opens a Preferences store by key, which the Android version treats as a file name.
 */
package lanviria.preferences;

public interface PreferencesFactory {
	Preferences get(String key);
}
