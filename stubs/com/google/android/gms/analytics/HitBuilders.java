// Stand-in for play-services-analytics' HitBuilders (not served); see Tracker.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Only builds event hits, without the label and value setters the library's EventBuilder has.
 */
public class HitBuilders {

    public static class EventBuilder {
        private final Map<String, String> params = new HashMap<>();

        public EventBuilder(String category, String action) {
            params.put("&t", "event");
            params.put("&ec", category);
            params.put("&ea", action);
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}
