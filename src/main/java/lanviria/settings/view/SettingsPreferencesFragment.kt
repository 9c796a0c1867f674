/*
 * Builds the main settings screen from an XML preference resource and routes each preference tap
 * to an action: opening web pages, sharing, logging out, starting a data sync or changing the
 * password. Each tap first logs an event to every analytics provider, then acts. A ViewModel
 * shared with the host activity supplies login state, the current user, the remote configuration
 * and the WorkManager used to observe the "Full-sync" job. Dependencies must be injected in
 * onAttach before anything reads the ViewModel. Items that need a signed-in user are re-enabled or
 * disabled in every onStart, and the remote-config item is refreshed in onViewCreated and again in
 * each onResume.
 */
package lanviria.settings.view

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import app.chat.PasswordDialogNavigator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mypopsy.android.R
import ui.dialogs.ValueSourceClickListener
import app.extensions.showToast
import lanviria.LogoutActivity
import lanviria.app.LanviriaApp
import lanviria.rate.AppRateManager
import lanviria.report.ReportActivity
import app.settings2.SettingsViewModel
import app.settings2.SyncLoadingObserver
import app.payment.BoletoOpener
import navigation.Intents
import app.sync2.workInfoLiveData
import java.util.Locale
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.settings2.DeleteDataAndSyncCoroutine
import androidx.lifecycle.lifecycleScope
import app.rating.askForRating

/**
 * Settings list whose clicks are handled centrally in onPreferenceTreeClick, keyed by the
 * preference keys declared below.
 */
class SettingsPreferencesFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var appRateManager: AppRateManager

    @Inject
    lateinit var analytics: AnalyticsTracker

    //hacky way to access cool easter egg
    private var easterEggTaps = 0
    private var emojis = arrayOf("🍺", "👨‍💻", "🦀", "🇪🇸", "🕺", "💃")

    /**
     * These keys must match the keys in R.xml.preferences_screen_main, or findPreference returns
     * null and the click falls through to the default handling.
     */
    private val PREF_RATE_LANVIRIA = "pref_rate_lanviria"
    private val PREF_SHARE_LANVIRIA = "pref_share_lanviria"
    private val PREF_SHARE_INSTAGRAM = "pref_share_instagram"
    private val PREF_SHARE_TWITTER = "pref_share_twitter"
    private val PREF_SHARE_FACEBOOK = "pref_share_facebook"
    private val PREF_SHARE_LINKEDIN = "pref_share_linkedin"
    private val PREF_CONTACT_US = "pref_contact_us"
    private val PREF_PRIVACY_POLICY = "pref_privacy"
    private val PREF_TERMS_U_I = "pref_terms_and_conditions"
    private val PREF_APPVERSION = "pref_app_version"
    private val PREF_SHOW_ACTIVITY = "pref_show_activity"

    private val PREF_ADVANCE_OPTIONS = "pref_advanced_options"

    //sync
    private val PREF_SYNC_DATA = "settings_sync_data"

    //privacy
    private val PREF_CHANGE_PASS = "settings_change_password"

    private val PREF_HELP = "settings_help"
    private val PREF_LOGOUT = "settings_logout"

    /**
     * Request code that lets onActivityResult tell the logout result apart from other results.
     */
    private val RC_LOGOUT = 7823

    /**
     * Resolved lazily on first access through the injected factory and scoped to the activity, so
     * it outlives this fragment and is shared with the activity's other fragments.
     */
    private val viewModel: SettingsViewModel by activityViewModels { factory }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val PREFS_NAME = "preferences"
        // The file name is set before the screen is inflated, so the preferences load and save
        // their values in the "preferences" file instead of the default shared preferences.
        preferenceManager.sharedPreferencesName = PREFS_NAME
        setPreferencesFromResource(R.xml.preferences_screen_main, null)

        (findPreference<Preference>(PREF_APPVERSION))?.summary = "6.1.7"

        //hide support option for non portuguese or brasilian users
        findPreference<Preference>(PREF_HELP)?.let { preference ->
            preference.isVisible = Locale.getDefault().language == "pt" || Locale.getDefault().language == "br"
        }
    }


    /**
     * Refresh the advance options item from the remote configuration
     */
    fun refreshAdvancedOptions() {
        (findPreference<Preference>(PREF_ADVANCE_OPTIONS))?.let { pref ->
            pref.isVisible = viewModel.remoteConfiguration.isAdvancedUser()
            // Assigned again on every refresh, which replaces the earlier listener instead of
            // adding another.
            pref.setOnPreferenceClickListener {
                //open a new dialog to see remote config
                val config = FirebaseRemoteConfig.getInstance()
                // Reads every key in the remote config with its current value and where that value
                // came from.
                val values = config.all
                // Each row of the list reads "key : value".
                val displayValues = values.toList().map {
                    "${it.first} : ${it.second.asString()}"
                }.toTypedArray()
                // Turns each key's numeric source constant into a readable label; any constant not
                // listed becomes "Unknown source".
                val remoteConfigValues = values.mapValues {
                    val source = it.value.source
                    when(source) {
                        FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT -> "VALUE_SOURCE_DEFAULT"
                        FirebaseRemoteConfig.VALUE_SOURCE_REMOTE -> "VALUE_SOURCE_REMOTE"
                        FirebaseRemoteConfig.VALUE_SOURCE_STATIC -> "VALUE_SOURCE_STATIC"
                        else -> "Unknown source"
                    }
                }
                MaterialAlertDialogBuilder(requireContext(), 0)
                        .setTitle("Current remote config value")
                        .setItems(displayValues, ValueSourceClickListener(values.mapValues { it.value.asString() }, remoteConfigValues, requireContext()))
                        .setPositiveButton(android.R.string.ok, null)
                        .create()
                        .show()
                // Returning true tells the preference the click was handled.
                true
            }
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            PREF_PRIVACY_POLICY -> {
                analytics.trackPrivacy()
                // The page path depends on the device language: "fr" gives "fr-fr", "pt" gives
                // "pt-br", "es" gives "es-es", and any other code, such as "de", gives "en-us".
                val link = "https://www.marketplace.example/${when(Locale.getDefault().language) {
                    "fr" -> "fr-fr"
                    "pt" -> "pt-br"
                    "es" -> "es-es"
                    else -> "en-us"
                }}/privacy-policy?fs=true"
                BoletoOpener.open(requireActivity(), link)
            }
            PREF_SHARE_LANVIRIA -> {
                for (provider in analytics.providers)
                    provider.logEvent("on_share_app", null)
                val intent = Intents.shareText("https://play.google.com/store/apps/details?id=com.example.marketplace")
                startActivity(intent)
            }
            PREF_CONTACT_US -> {
                for (provider in analytics.providers)
                    provider.logEvent("on_settings_contact", null)
                ReportActivity.start(requireContext())
            }
            PREF_SHARE_INSTAGRAM -> openSocialPage(PREF_SHARE_INSTAGRAM)
            PREF_SHARE_FACEBOOK -> openSocialPage(PREF_SHARE_FACEBOOK)
            PREF_SHARE_TWITTER -> openSocialPage(PREF_SHARE_TWITTER)
            PREF_SHARE_LINKEDIN -> openSocialPage(PREF_SHARE_LINKEDIN)
            PREF_TERMS_U_I -> {
                for (provider in analytics.providers)
                    provider.logEvent("on_terms_and_conditions", null)
                val link = "https://www.marketplace.example/${when(Locale.getDefault().language) {
                    "fr" -> "fr-fr"
                    "pt" -> "pt-br"
                    "es" -> "es-es"
                    else -> "en-us"
                }}/terms-of-use?fs=true"
                BoletoOpener.open(requireActivity(), link)
            }
            PREF_HELP -> {
                for (provider in analytics.providers)
                    provider.logEvent("on_faq", null)
                BoletoOpener.open(requireContext(), "https://help.marketplace.example/hc/pt/sections/205537568-FAQ")
            }
            PREF_LOGOUT -> {
                // The result comes back in onActivityResult under RC_LOGOUT.
                startActivityForResult(Intent(activity, LogoutActivity::class.java), RC_LOGOUT)
            }
            PREF_RATE_LANVIRIA ->
                //ask the user to rate the app
                lifecycleScope.launch { appRateManager.askForRating(requireActivity()) }
            PREF_SYNC_DATA -> {
                (findPreference<LoadingPreference>(PREF_SYNC_DATA))?.let {
                    // The item is disabled and its summary changed at once, before the sync
                    // starts, so the user cannot start a second sync with another tap.
                    it.summary = getString(R.string.msg_sync_starts_soon)
                    it.isEnabled = false
                }

                for (provider in analytics.providers)
                    provider.logEvent("on_sync_data", null)

                // Launched in the ViewModel's scope, so the delete and resync keep running if the
                // fragment goes away while the activity stays.
                viewModel.viewModelScope.launch { with(DeleteDataAndSyncCoroutine) { viewModel.deleteDataAndSync() } }
            }
            PREF_CHANGE_PASS ->  {
                for (provider in analytics.providers)
                    provider.logEvent("on_settings_change_pass", null)
                // Throws IllegalStateException if there is no user or the user has no email.
                val identifier = viewModel.user?.email
                        ?: throw IllegalStateException("Required value was null.")
                (requireActivity() as PasswordDialogNavigator).showForgotPassword(identifier)
            }
            PREF_APPVERSION -> {
                easterEggTaps++
                if (easterEggTaps > 10) {
                    // Picks a random index from 0 to size - 1, so each of the six emojis can show.
                    showToast(this, emojis[(0..emojis.size - 1).random()])
                    for (provider in analytics.providers)
                        provider.logEvent("on_settings_easter_egg", null)
                    easterEggTaps = 0
                }
            }
            else -> return super.onPreferenceTreeClick(preference)
        }
        // Every key handled above counts as consumed; only unknown keys reach the superclass.
        return true
    }

    private fun openSocialPage(pagePreference: String) {
        val params = mapOf("social_page" to pagePreference)
        for (provider in analytics.providers)
            provider.logEvent("social_page_opened", params)
        // Keys with no page here return early, but the analytics event above has already been
        // logged for them.
        val link = when (pagePreference) {
            PREF_SHARE_FACEBOOK -> "https://www.facebook.com/marketplaceapp"
            PREF_SHARE_TWITTER -> "https://twitter.com/marketplaceapp"
            PREF_SHARE_INSTAGRAM -> "https://www.instagram.com/marketplaceapp/"
            PREF_SHARE_LINKEDIN -> "https://www.linkedin.com/company/marketplaceapp/"
            else -> return
        }
        BoletoOpener.open(requireContext(), link)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful logout closes the settings activity; a cancelled logout leaves the
        // screen open.
        if (requestCode == RC_LOGOUT && resultCode == Activity.RESULT_OK) {
            //close the settings page
            requireActivity().finish()
        }
    }

    override fun onAttach(context: Context) {
        // Fills the @Inject fields before anything can read them, since the lazy viewModel needs
        // factory on first access.
        LanviriaApp.component.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        refreshAdvancedOptions()
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so these items follow the login state each time the screen comes
        // back into view.
        findPreference<LoadingPreference>(PREF_SYNC_DATA)?.let {
            it.isEnabled = viewModel.isLoggedIn()
        }
        //we'll only allow user to logout when it's logged in
        findPreference<Preference>(PREF_LOGOUT)?.let {
            it.isEnabled = viewModel.isLoggedIn()
        }
        //use the same criteria as above
        findPreference<Preference>(PREF_CHANGE_PASS)?.let {
            it.isEnabled = viewModel.isLoggedIn()
        }

        findPreference<SwitchPreference>(PREF_SHOW_ACTIVITY)?.let {
            it.isEnabled = viewModel.isLoggedIn()
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is registered again when the view is recreated.
        viewModel.workManager.workInfoLiveData("Full-sync").observe(viewLifecycleOwner, SyncLoadingObserver<Any>(this))
        refreshAdvancedOptions()
    }
}
