/*
 * Analytics provider that writes each event and its data to the analytics log tag and drops user
 * properties.
 */
package analytics2

import analytics.AnalyticsProvider
import analytics.CrashReporter
import logging.Logger2

class LoggingTracker(errorReporter: CrashReporter) : AnalyticsProvider(errorReporter) {

    override fun logEvent(event: String, params: Map<String, Any?>?) {
        Logger2.tag("analytics").log("Event: $event, Data: $params")
    }

    override fun setUserProperty(key: String, value: String) {}
}
