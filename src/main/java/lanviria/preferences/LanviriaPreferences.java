/*
 * Keeps app state as JSON strings in the preferences store named "preferences": each typed setter
 * serializes with Jackson, and each getter parses the text back, returning null when the key is
 * absent or the text no longer parses. The current user is also cached in memory after the first
 * set or read. Every public method is synchronized on this instance, so the cache and the store
 * stay in step.
 */
package lanviria.preferences;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import lanviria.location.model.LanviriaLocation;
import lanviria.models.core.User;
import lanviria.push.notification.PushNotificationPayload;

public class LanviriaPreferences {
	private final Preferences preferences;
	private final ObjectMapper objectMapper;

	private User currentUser;

	public LanviriaPreferences(PreferencesFactory preferencesFactory, ObjectMapper objectMapper) {
		this.objectMapper = objectMapper;
		this.preferences = preferencesFactory.get("preferences");
	}

	public synchronized void setCurrentUser(User currentUser) {
		// A null user is allowed and clears the entry by storing JSON null; a non-null user
		// without credentials is rejected before anything is written.
		if(currentUser != null && currentUser.credentials() == null) throw new IllegalArgumentException("credentials can't be null");
		this.currentUser = currentUser;
		put("user", currentUser);
	}

	public synchronized User getCurrentUser() {
		if(currentUser != null)
			return currentUser;
		// Caches the parsed user; if the stored value is missing or null, nothing is cached and
		// later calls read the store again.
		return currentUser = get("user", User.class);
	}

	public synchronized void setUUID(String uuid) {
		put("uuid", uuid);
	}

	public synchronized String getUUID() {
		return get("uuid", String.class);
	}

	public synchronized void setLanviriaLocation(LanviriaLocation lanviriaLocation) {
		try {
			preferences.set("KEY_LANVIRIA_LOCATION", objectMapper.writeValueAsString(lanviriaLocation));
		} catch(JsonProcessingException e) {
			throw new RuntimeException(e);
		}
	}

	public synchronized LanviriaLocation getLanviriaLocation() {
		return get("KEY_LANVIRIA_LOCATION", LanviriaLocation.class);
	}

	public synchronized void setUnreadNotifications(PushNotificationPayload[] pushNotifications) {
		try {
			preferences.set("KEY_UNREAD_NOTIFICATIONS", objectMapper.writeValueAsString(pushNotifications));
		} catch(JsonProcessingException e) {
			throw new RuntimeException(e);
		}
	}

	public synchronized PushNotificationPayload[] getUnreadNotifications() {
		return get("KEY_UNREAD_NOTIFICATIONS", PushNotificationPayload[].class);
	}

	protected  <T> T get(String key, Class<T> clazz) {
		String value = preferences.getString(key, null);
		if(value == null) return null;
		try {
			return objectMapper.readValue(value, clazz);
		} catch(IOException e) {
			return null;
		}
	}

	protected void put(String key, Object value) {
		try {
			preferences.set(key, objectMapper.writeValueAsString(value));
		} catch(JsonProcessingException e) {
			throw new RuntimeException(e);
		}
	}
}
