/*
 * Supplies a PreferencesStore for a preferences name chosen by the caller.
 */
package app.preferences;

public interface PreferencesProvider {
    PreferencesStore get(String preferenceName);
}
