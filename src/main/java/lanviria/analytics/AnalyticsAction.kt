/*
 * Names trackable user actions; each constant is constructed with a string label.
 */
package lanviria.analytics

enum class AnalyticsAction(label: String) {
    LISTING_DETAIL("listing-detail"),
    CREATE_LISTING("create-listing"),
    SEARCH_RESULTS_BUY_NOW("search_results_buy_now"),
    SEARCH_RESULTS_FAVORITE("search_results_favorite"),
    SEARCH_RESULTS_MESSAGE("search_results_message")
}
