/*
 * Wraps FirebaseRemoteConfig so the app reads typed values and JSON payloads from the currently
 * activated config. Construction registers the instance on the event bus and, in a background
 * coroutine, applies the cache settings and then runs the first fetch and activate. Each
 * successful fetch posts ConfigFetchedEvent, logs every entry, and reapplies the settings when the
 * current user is listed in "team_lanviria". A LoginEvent resets the config and fetches again.
 * Getters return null or a fallback when a value is blank or can't be parsed, rather than
 * throwing.
 */
package app.config.remote

import analytics.CrashReporter
import app.auth.LoginEvent
import app.auth.Session
import app.events.EventBusApi
import app.featured.Featured
import app.featured.FeaturedBanner
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.get
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import lanviria.config.data.remote.DiscountCodeDto
import lanviria.search.featured.data.remote.FeaturedDto
import java.net.UnknownHostException
import javax.inject.Provider

class RemoteConfiguration(
    internal val remoteConfig: FirebaseRemoteConfig,
    private val errorReporter: CrashReporter,
    internal val objectMapper: ObjectMapper,
    private val bus: EventBusApi,
    private val currentSession: Provider<Session>,
    internal val dispatcher: CoroutineDispatcher
) {

    /**
     * Built once on first access and then reused by both the startup path and the advanced-user
     * path; CacheExpiryConfigurer receives this instance and the builder before build().
     */
    private val defaultSettings by lazy {
        FirebaseRemoteConfigSettings.Builder()
            .also(CacheExpiryConfigurer(this))
            .build()
    }

    init {

        // Registration is needed for onLoginLogout to receive LoginEvent.
        bus.register(this)

        // The constructor returns before this coroutine finishes, so getters called early read
        // whatever values are active at that moment.
        GlobalScope.launch {
            // The default settings are applied before the first fetch
            remoteConfig.setConfigSettingsAsync(defaultSettings).await()
            fetchAndActivateRc()
        }
    }

    /**
     * The discount codes that apply to card payments only, one per country; null when the key is
     * unset or its value can't be read.
     */
    fun cardOnlyDiscounts(): List<DiscountCodeDto>? {
        val json = remoteConfig["card_only_discount_codes"].asString()
        // An unset key reads as blank, so it is treated as missing rather than passed to Jackson.
        if (json.isBlank()) {
            return null
        }
        return try {
            // The anonymous subclass keeps the generic List<DiscountCodeDto> type for Jackson,
            // which type erasure would otherwise lose.
            objectMapper.readValue(json, object : TypeReference<List<DiscountCodeDto>>() {})
        } catch (e: Exception) {
            Timber.e(e, "Payload for RC field: card_only_discount_codes is invalid, value $json")
            null
        }
    }

    /**
     * Null when "pinned_message" is unset or its JSON is invalid.
     */
    val pinnedMessage: PinnedMessage?
        get() {
            val json = remoteConfig["pinned_message"].asString()
            if (json.isBlank()) {
                return null
            }
            return try {
                objectMapper.readValue(json, PinnedMessage::class.java)
            } catch (e: Exception) {
                Timber.e(e, "Payload for RC field: pinned_message is invalid, value $json")
                null
            }
        }

    /**
     * Convenience function to get boolean values out of the box
     */
    fun getBoolean(key: String, default: Boolean = false): Boolean {

        // The default is returned only when asBoolean throws, for example when the stored value is
        // "maybe".
        return try {
            remoteConfig[key].asBoolean()
        } catch (iae: IllegalArgumentException) {
            Timber.e(iae, "Error getting [$key] Boolean")
            default
        }

    }

    fun getString(key: String, defaultValue: String = ""): String {

        return try {
            remoteConfig[key].asString()
        } catch (iae: IllegalArgumentException) {
            Timber.e(iae, "Error getting [$key] String")
            defaultValue
        }

    }

    /**
     * Unlike the other getters, the fallback must be given; it is used only when asLong throws.
     */
    fun getLong(key: String, fallback: Long): Long {
        return try {
            remoteConfig[key].asLong()
        } catch (iae: IllegalArgumentException) {
            Timber.e(iae, "Error getting [$key] Long")
            fallback
        }
    }

    /**
     * A named TypeReference, so featured() doesn't create an anonymous subclass on each call.
     */
    class FeaturedTypeReference : TypeReference<FeaturedDto>()

    suspend fun featured(): Featured? {

        /**
         * Reading and parsing run on the injected dispatcher; a blank or invalid payload yields
         * null, and the elvis makes featured() return null.
         */
        val featured = withContext(dispatcher) {

            val json = remoteConfig["feature_featured"].asString()

            if (json.isBlank()) {
                return@withContext null
            }

            try {
                objectMapper.readValue(json, FeaturedTypeReference())
            } catch (e: Exception) {
                Timber.e(e, "Payload for RC field: feature_featured is invalid, value $json")
                null
            }

        } ?: return null

        /**
         * Each DTO banner is copied field by field, in constructor order, into a FeaturedBanner.
         */
        val banners = featured.banners.map {
            FeaturedBanner(
                it.title,
                it.headLine,
                it.actionText,
                it.image,
                it.color,
                it.background,
                it.isLight,
                it.url,
                it.isButtonOutlined
            )
        }

        return Featured(featured.sellerKey, banners)
    }

    suspend fun fetchAndActivateRc() {

        try {
            Timber.i("Fetching remote config")
            // await throws on failure, so the event is posted only after the config has been
            // activated.
            remoteConfig.fetchAndActivate().await()
            bus.post(ConfigFetchedEvent())
        } catch (throwable: Throwable) {
            // Only the direct cause is checked: an offline device whose error wraps
            // UnknownHostException logs a warning, while any other failure logs an error. Both
            // return before logging entries or the advanced-user check.
            if (throwable.cause is UnknownHostException) {
                Timber.w(throwable, "Cannot reach RC server")
            } else {
                Timber.e(throwable, "Error while fetching and activating RC")
            }
            return
        }

        val configFetchedMsg = buildString {
            append("Remote config fetched successfully: ")
            val configEntries = remoteConfig.all
            val entriesText = StringBuilder()
            for ((key, value) in configEntries) {
                entriesText.append("\n$key: ${value.asString()}\n")
            }
            append(entriesText.toString())
        }

        Timber.i(configFetchedMsg)

        // Checked only after activation, so the membership test reads the freshly fetched
        // "team_lanviria" value.
        if (isAdvancedUser()) {
            Timber.i("Re-setting settings for an advanced user")
            // Reapplies the same lazily built settings object.
            remoteConfig.setConfigSettingsAsync(defaultSettings).await()
        }

    }

    fun hiddenCategories(): List<String> {
        return try {
            // Splitting does no trimming: "a, b" gives ["a", " b"], and a blank value gives a list
            // with one empty string.
            val commaSeparatedList = getString("hidden_categories").split(",")
            commaSeparatedList.toList()
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Error extracting hidden categories list")
            emptyList()
        }
    }

    fun isAdvancedUser(): Boolean {
        return try {
            val teamMembers = getString("team_lanviria")
            val commaSeparatedList = teamMembers.split(",")
            // With no current user, keyName is null and contains returns false. Names must match
            // exactly, so "alice,bob" matches "bob" but "alice, bob" does not.
            val keyName = currentSession.get().currentUser()?.key?.name()
            commaSeparatedList.contains(keyName)
        } catch (throwable: Throwable) {
            // Only the raw RC string is logged, not the throwable.
            Timber.e(buildString {
                append("Error obtaining users, RC string: ")
                append(getString("team_lanviria"))
            }
            )
            false
        }
    }

    fun isDeliveryLoggiEnabled() : Boolean {
        return getBoolean("feature_delivery_enabled_loggi", false)
    }

    fun isUserPresenceEnabled() : Boolean {
        return getBoolean("feature_user_presence", false)
    }

    @Subscribe
    fun onLoginLogout(loginEvent: LoginEvent) {

        // The handler only launches work, so the bus thread isn't blocked by the reset and fetch.
        GlobalScope.launch {
            try {
                remoteConfig.reset().await()
            } catch (throwable: Throwable) {
                // A failed reset is logged, and the fetch below still runs.
                Timber.e("Error while resetting RC")
            }

            // Fetching after the login or logout makes isAdvancedUser test the new session's user.
            fetchAndActivateRc()
        }
    }

    companion object

}
