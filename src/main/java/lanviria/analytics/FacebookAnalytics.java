/*
 * Sends BaseAnalytics events to Facebook App Events, converting the property map into a Bundle by
 * value type and additionally logging a standard event for listing creation and for sent messages.
 * The SDK is initialized in the constructor only when no one has done so already.
 */
package lanviria.analytics;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.util.Map;

class FacebookAnalytics extends BaseAnalytics {
	private final AppEventsLogger mAppEventsLogger;

	FacebookAnalytics(Application application) {
		if (!FacebookSdk.isInitialized()) {
			FacebookSdk.sdkInitialize(application);
		}
		mAppEventsLogger = AppEventsLogger.newLogger(application);
	}

	@Override
	protected void onEvent(String event, Map<String, ?> properties) {
		// The field is set once in the constructor; this check only skips logging when the logger
		// came back null.
		if (mAppEventsLogger == null) {
			return;
		}
		// A null properties map leaves the Bundle null, so the event is logged without parameters.
		Bundle parameters = null;
		if (properties != null) {
			parameters = new Bundle();
			for (Map.Entry<String, ?> prop : properties.entrySet()) {
				final Object value = prop.getValue();
				if (value instanceof String) {
					parameters.putString(prop.getKey(), (String) value);
				} else if (value instanceof Long) {
					parameters.putLong(prop.getKey(), (long) value);
				} else if (value instanceof Integer) {
					parameters.putInt(prop.getKey(), (Integer) value);
				} else if (value instanceof Double) {
					parameters.putDouble(prop.getKey(), (double) value);
				} else if (value instanceof Float) {
					parameters.putFloat(prop.getKey(), (Float) value);
				} else {
					// Values of any other type, including null values such as a missing search
					// term, are dropped with a warning while the rest are still sent.
					Log.w(getClass().getSimpleName(), "unsupported type:" + value);
				}
			}
		}
		mAppEventsLogger.logEvent(event, parameters);

		// Mirror some events as Facebook standard events
		switch (event) {
			case "annonce_insert":
				mAppEventsLogger.logEvent("fb_mobile_initiated_checkout");
				break;
			case "messages_insert":
				mAppEventsLogger.logEvent("fb_mobile_level_achieved");
				break;
		}
	}
}
