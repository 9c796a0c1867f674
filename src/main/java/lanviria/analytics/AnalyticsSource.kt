/*
 * Names the screens or entry points an analytics event can come from, each carrying a public
 * string label.
 */
package lanviria.analytics

enum class AnalyticsSource(val label: String) {
    CHAT_FIRST_TIME("chat_first_time"),
    LISTING_DETAIL("listing_detail"),
    CHAT("chat_first_time"),
    CART("cart"),
    CART_NOTIFICATION("cart_notification"),
    DEEPLINK("deeplink"),
    DELIVERIES("deliveries"),
    SEARCH_HOME("search_home"),
    SEARCH("search"),
    USER_PROFILE("user_profile"),
    FEATURED("featured")
}
