/*
 * Key-value store for long and string values whose setters return the store for chaining; Editor
 * groups long writes until commit().
 */
package lanviria.preferences;

/**
 * Simple key: value abstraction.
 */
public interface Preferences {

	long getLong(String key, long defaultValue);

	Preferences set(String key, long value);

	String getString(String key, String defaultValue);

	Preferences set(String key, String value);

	interface Editor {
		Editor set(String key, long value);

		void commit();
	}

	Editor edit();
}
