/*
 * Names where a location value was obtained, with labels of the form category:detail, where the
 * category is network, gps, local or others.
 */
package lanviria.analytics

enum class LocationSource(val label: String) {
    NETWORK_GEOCODER("network:geocoder"),
    NETWORK_EXISTING("network:exiting_position"),
    SENSORS_FUSED("gps:fused"),
    SENSORS_FUSED_LAST_LOCATION("gps:fused_last_location"),
    SENSORS_LOCATION_MANAGER("gps:location_manager"),
    LOCAL_PREFERENCES("local:preferences"),
    OTHERS_FALLBACK_TIMEZONE("others:fallback_timezone"),
    OTHERS_FALLBACK_LOCALE("others:fallback_locale"),
    OTHERS_LOCATION_PICKER("others:location_picker")
}
