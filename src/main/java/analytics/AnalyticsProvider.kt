/*
 * Base class for analytics back ends, where subclasses implement logEvent and setUserProperty and
 * track is only another name for logEvent. toBundle turns an event's parameter map into an Android
 * Bundle and reports values of unsupported types to the CrashReporter instead of storing them.
 */
package analytics

import android.os.Bundle
import country.Country
import com.neovisionaries.i18n.CurrencyCode

abstract class AnalyticsProvider(private val reporter: CrashReporter) {

    abstract fun logEvent(name: String, params: Map<String, Any?>? = null)

    abstract fun setUserProperty(key: String, value: String)

    fun track(name: String, params: Map<String, Any?>? = null) = logEvent(name, params)

    fun toBundle(params: Map<String, Any?>?): Bundle? {
        // A null or empty map gives null, not an empty Bundle.
        if (params.isNullOrEmpty()) {
            return null
        }

        return Bundle().apply {
            params.forEach {
                // Keys are cut to 40 characters, so two keys that share their first 40 characters
                // become one entry, and the one written later wins.
                val key = it.key.take(40)

                when (val value = it.value) {
                    // Null values are skipped. An unsupported type is reported and left out, and
                    // the rest of the map is still converted.
                    null -> Unit
                    is String -> putString(key, value.take(100))
                    is Long -> putLong(key, value)
                    is Int -> putInt(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putFloat(key, value)
                    is Boolean -> putBoolean(key, value)
                    is CurrencyCode -> putString(key, value.toString())
                    is Country -> putString(key, value.toString())
                    else -> reporter.reportException(
                        "ErrorReporter",
                        IllegalArgumentException("Unsupported type: $value")
                    )
                }
            }
        }
    }
}
