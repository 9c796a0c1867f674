/*
 * Persists session data as JSON strings in the SharedPreferences file named "preferences", using
 * the supplied ObjectMapper and saving through apply. The user is also cached in memory: getUser
 * reads storage only while the cache is null, and setUser updates the cache and storage together.
 * Any write to the user key that bypasses setUser leaves the cache stale. Reads turn a missing key
 * or unparsable JSON into null, and writes rethrow serialisation errors unchecked.
 */
package app.preferences;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import lanviria.backend.model.User;
import lanviria.location.data.Position;
import lanviria.push.notification.NotificationPayload;

public class UserSession {
    private static final String KEY_USER = "user";
    private static final String KEY_NEW_EMAIL = "new_email";
    private static final String PREFERENCES_NAME = "preferences";
    private static final String KEY_PREFERRED_PHONE = "KEY_PREFERRED_PHONE";
    private static final String KEY_PREFERRED_ADDRESS = "KEY_PREFERRED_ADDRESS";
    private static final String KEY_BANK_DETAILS = "KEY_BANK_DETAILS";
    private static final String KEY_LANVIRIA_LOCATION = "KEY_LANVIRIA_LOCATION";
    private static final String KEY_UNREAD_NOTIFICATIONS = "KEY_UNREAD_NOTIFICATIONS";
    private static final String KEY_SHOW_ACTIVITY = "pref_show_activity";

    public final PreferencesStore prefs;
    public final ObjectMapper mapper;
    public User cachedUser;

    public UserSession(final PreferencesProvider preferencesFactory,
                       final ObjectMapper mapper) {
        this.mapper = mapper;
        this.prefs = preferencesFactory.get(PREFERENCES_NAME);
    }

    /**
     * Clearing goes through setUser(null), which empties the cache. Putting a null string removes
     * the other three keys. The stored location, unread notifications and new email are left in
     * place.
     */
    public void clearSession() {
        setUser(null);
        prefs.prefs.edit().putString(KEY_PREFERRED_PHONE, null).apply();
        prefs.prefs.edit().putString(KEY_PREFERRED_ADDRESS, null).apply();
        prefs.prefs.edit().putString(KEY_BANK_DETAILS, null).apply();
    }

    /**
     * Returns null both when the key is absent and when the stored text cannot be parsed into
     * clazz, so callers cannot tell these cases apart.
     */
    public <T> T readStored(final String key, final Class<T> clazz) {
        final String jsonString = prefs.prefs.getString(key, null);
        if (jsonString == null) {
            return null;
        }
        try {
            return mapper.readValue(jsonString, clazz);
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized User getUser() {
        // A null result is not cached, so while no user is stored, every call reads and parses the
        // preferences again.
        if (cachedUser != null) {
            return cachedUser;
        }
        cachedUser = readStored(KEY_USER, User.class);
        return cachedUser;
    }

    public synchronized String getNewEmail() {
        return readStored(KEY_NEW_EMAIL, String.class);
    }

    /**
     * Defaults to false when the key has never been written. Nothing in this class writes the key.
     */
    public boolean isActivityShown() {
        return prefs.prefs.getBoolean(KEY_SHOW_ACTIVITY, false);
    }

    public void storeJson(String key, Object object) {
        try {
            String jsonString = mapper.writeValueAsString(object);
            prefs.prefs.edit().putString(key, jsonString).apply();
        } catch (JsonProcessingException e) {
            // If serialisation fails, nothing is written and the error surfaces as an unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }

    public synchronized void setUser(final User user) {
        // A null user is allowed and clears the stored user. A non-null user must carry
        // credentials, and this is checked before the cache or storage changes.
        if (user != null && user.getCredentials() == null) {
            throw new IllegalArgumentException("credentials can't be null");
        }
        cachedUser = user;
        storeJson(KEY_USER, user);
    }

    public synchronized void storeLocation(final Position position) {
        try {
            String jsonString = mapper.writeValueAsString(position);
            prefs.prefs.edit().putString(KEY_LANVIRIA_LOCATION, jsonString).apply();
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Stored as a JSON array under its own key. Nothing in this class reads this key back.
     */
    public synchronized void storeUnreadNotifications(NotificationPayload[] notifications) {
        try {
            String jsonString = mapper.writeValueAsString(notifications);
            prefs.prefs.edit().putString(KEY_UNREAD_NOTIFICATIONS, jsonString).apply();
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }
}
