/*
 * Sends BaseAnalytics events to Firebase Analytics, converting map values into Bundle entries with
 * integers widened to long, floats widened to double and strings cut to 36 characters. The extra
 * public setters record user properties directly on the same Firebase instance, outside the event
 * flow.
 */
package lanviria.analytics;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public class FirebaseAnalytics extends BaseAnalytics {

	/**
	 * Fully qualified because this class shares the simple name FirebaseAnalytics with the SDK
	 * type.
	 */
	private final com.google.firebase.analytics.FirebaseAnalytics instance;

	FirebaseAnalytics(Application application) {
		instance = com.google.firebase.analytics.FirebaseAnalytics.getInstance(application);
	}

	@Override
	protected void onEvent(String event, Map<String, ?> properties) {
		Bundle parameters = null;
		if (properties != null) {
			parameters = new Bundle();
			for (Map.Entry<String, ?> prop : properties.entrySet()) {
				final Object value = prop.getValue();
				if (value instanceof String) {
					// Every string value is shortened first, so long descriptions and messages
					// arrive cut down.
					parameters.putString(prop.getKey(), truncate((String) value));
				} else if (value instanceof Long) {
					parameters.putLong(prop.getKey(), (long) value);
				} else if (value instanceof Integer) {
					// Integers are stored as long, and floats below as double, so a backend sees
					// only two numeric kinds.
					parameters.putLong(prop.getKey(), (Integer) value);
				} else if (value instanceof Double) {
					parameters.putDouble(prop.getKey(), (double) value);
				} else if (value instanceof Float) {
					parameters.putDouble(prop.getKey(), (Float) value);
				} else {
					// Unsupported or null values are skipped with a warning; the event is still
					// logged with the others.
					Log.w(getClass().getSimpleName(), "unsupported type:" + value);
				}
			}
		}
		instance.logEvent(event, parameters);
	}

	private static String truncate(String value) {
		// A 50-character title keeps only its first 36 characters; null and shorter strings pass
		// through unchanged.
		if (value != null && value.length() > 36) {
			return value.substring(0, 36);
		}
		return value;
	}

	public void setUserAsRegistered(boolean registered) {
		// Stores the flag as the text "registered" or "unregistered".
		instance.setUserProperty("user_registration", registered ? "registered" : "unregistered");
	}

	public void setUserListingsCount(int listingsCount) {
		// Counts are stored as decimal text, so 3 listings become "3".
		instance.setUserProperty("user_listings", String.valueOf(listingsCount));
	}

	public void setUserFavoritesCount(int favoritesCount) {
		instance.setUserProperty("user_favorites", String.valueOf(favoritesCount));
	}

	public void setUserUniqueId(String userUid) {
		instance.setUserProperty("user_uid", userUid);
	}
}
