/*
 * Sends app analytics to every injected AnalyticsProvider. Each track method builds an event name
 * and a parameter map and passes them to logEvent, which calls logEvent on each provider in the
 * set. User properties go out the same way through setUserProperty. Nothing is filtered or batched
 * here, and remoteConfiguration is stored but never read in this class.
 */
package analytics

import app.config.remote.RemoteConfiguration
import app.listing.model.ListingInfo
import delivery.data.AddressPhone
import javax.inject.Provider
import lanviria.analytics.AnalyticsAction
import lanviria.analytics.LocationSource
import lanviria.analytics.LoginMethod
import lanviria.database.room.models.SimpleListing
import lanviria.listing.data.local.FavoriteDbo
import lanviria.location.data.Position
import lanviria.rate.AppRateManager

class AnalyticsTracker(
    val analyticsProviders: Set<@JvmWildcard AnalyticsProvider>,
    val remoteConfiguration: Provider<@JvmWildcard RemoteConfiguration>
) {

    /** The providers, under the names the callers read them by. */
    @JvmField
    val providers: Set<AnalyticsProvider> = analyticsProviders

    /**
     * This is computed on each read, but it returns the same set object as analyticsProviders and
     * providers.
     */
    val trackers: Set<AnalyticsProvider>
        get() = analyticsProviders

    /**
     * The value sent as source is the RateEvent's toString().
     */
    fun trackRateAccepted(source: AppRateManager.RateEvent) {
        logEvent("on_rate_app_accepted", mapOf("source" to source.toString()))
    }

    fun trackAuthDialogShown(action: AnalyticsAction) {
        logEvent("auth_dialog_shown", mapOf("trigger" to action.toString()))
    }

    /** A screen's event goes out under the screen's name. */
    fun trackScreenView(screen: String) {
        logEvent(screen)
    }

    fun trackEvent(eventName: String, parameters: Map<String, Any?>? = null) {
        logEvent(eventName, parameters)
    }

    fun trackAddToCartShownDetail() {
        logEvent("add_to_cart_shown_detail")
    }

    /** As the older FirebaseAnalytics stores it: the count as a string in user_favorites. */
    fun setUserFavorites(count: Int) {
        setUserProperty("user_favorites", count.toString())
    }

    fun trackBannerClicked(url: String) {
        logEvent("on_banner_clicked", mapOf("source" to url))
    }

    /**
     * Sends three events to one provider at a time: address, then phone, then
     * add_shipping_info_total. So one provider gets all three before the next provider gets any.
     */
    fun trackDeliveryCreateAddress(addressPhone: AddressPhone?, listing: SimpleListing?) {
        val addressDetails = addressPhone?.addressDetails
        val details = addressDetails?.position

        // An address field is null when addressPhone, its details or its position is missing. It
        // then stays in the map as a null value.
        val addressParams = mutableMapOf(
            "address" to details?.address,
            "city" to details?.city,
            "street_number" to addressDetails?.details
        ).apply {
            // listing_id is only added when a listing is given. Otherwise the key is absent rather
            // than null.
            listing?.let { put("listing_id", it.id.name) }
        }
        // The phone event carries no parameters.
        val phoneParams = emptyMap<String, String>()

        analyticsProviders.forEach {
            it.logEvent("delivery_create_set_address", addressParams)
            it.logEvent("delivery_create_set_phone", phoneParams)
            // AnalyticsProvider.toBundle treats this null the same as an empty map and returns
            // null for both.
            it.logEvent("add_shipping_info_total", null)
        }
    }

    fun trackDeliveryEstimated(provider: String) {
        logEvent("delivery_estimated", mapOf("providers" to provider))
    }

    fun trackDeliveryInfoSuccess(position: Position, vararg providers: String) {
        logEvent(
            "delivery_info_success", mapOf(
                "providers" to providers.joinToString("|"),
                "country" to position.countryCode,
                "city" to position.city,
                "address" to position.address
            )
        )
    }

    fun trackDeviceLocationError() {
        logEvent("on_device_location_error")
    }

    fun trackEditListing() {
        logEvent("on_edit_listing")
    }

    fun trackFavoriteDelete(favoriteKey: String) {
        logEvent("favorite_delete", mapOf("object_id" to favoriteKey))
    }

    fun trackFavoriteInsert(favorite: FavoriteDbo) {
        logEvent(
            "favorite_insert", mapOf(
                "object_id" to favorite.key,
                "item_price" to favorite.price.amount,
                "item_currency" to favorite.price.currency
            )
        )
    }

    fun trackLoginOneTap(source: LoginMethod) {
        logEvent("login_one_tap", mapOf("source" to source.toString()))
    }

    fun trackLoginOneTapError(displayed: Boolean, reason: String) {
        logEvent("login_one_tap_error", mapOf("displayed" to displayed, "reason" to reason))
    }

    fun trackGooglePayPayment() {
        logEvent("on_google_pay_payment")
    }

    /** The listing's fields as the older analytics sent them with annonce_view. */
    fun trackAnnonceView(listing: ListingInfo) {
        // item_owner calls name() on the owner key, and item_currency sends the currency's name,
        // so both values are strings.
        logEvent(
            "annonce_view", mapOf(
                "object_id" to listing.key,
                "item_owner" to listing.owner.key.name(),
                "item_name" to listing.title,
                "item_description" to listing.description,
                "item_category" to listing.category,
                "item_price" to listing.price.amount,
                "item_currency" to listing.price.currency.name
            )
        )
    }

    fun trackAnnonceDelete(objectId: String?) {
        // A null objectId sends the event with no parameter map at all, rather than a null
        // object_id.
        logEvent("annonce_delete", objectId?.let { mapOf("object_id" to objectId) })
    }

    fun trackSubmit() {
        logEvent("delivery_submit")
    }

    fun trackAddPaymentInfoSuccess() {
        logEvent("add_payment_info_success")
    }

    fun trackDeviceLocationSuccess(source: LocationSource) {
        // The source is sent as the LocationSource's label, not its toString().
        logEvent("on_device_location_success", mapOf("source" to source.label))
    }

    fun trackPrivacy() {
        logEvent("on_privacy")
    }

    fun trackShareListing() {
        logEvent("on_share_listing")
    }

    fun onInstallReferrer(referrer: String) {
        logEvent("on_install_referrer", mapOf("referrer" to referrer))
    }

    fun trackSearchQueryAdded(query: String) {
        logEvent("on_search_query_added", mapOf("query" to query))
    }

    fun trackSearchQueryRemoved(query: String) {
        logEvent("on_search_query_removed", mapOf("query" to query))
    }

    fun trackAddShippingInfoSession() {
        logEvent("add_shipping_info_session")
    }

    fun trackUserRegistration(isRegistered: Boolean) {
        val value = if (isRegistered) "registered" else "unregistered"
        setUserProperty("user_registration", value)
    }

    /**
     * The same id is written under two property keys, user_uid and user_id, on every provider.
     */
    fun trackUserId(userUniqueId: String) {
        setUserProperty("user_uid", userUniqueId)
        setUserProperty("user_id", userUniqueId)
    }

    private fun setUserProperty(key: String, value: String) {
        // Providers are called in the set's iteration order. If a provider throws, the loop stops
        // and later providers never get the property.
        analyticsProviders.forEach {
            it.setUserProperty(key, value)
        }
    }

    /**
     * parameters defaults to null, so events without details pass no map.
     */
    fun logEvent(eventName: String, parameters: Map<String, Any?>? = null) {
        // If a provider throws here, providers later in the set's iteration order miss the event.
        analyticsProviders.forEach {
            it.logEvent(eventName, parameters)
        }
    }
}
