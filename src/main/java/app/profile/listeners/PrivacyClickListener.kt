/*
 * Opens the localized privacy-policy page when the profile's privacy item is clicked, after
 * logging an analytics event to every provider.
 */
package app.profile.listeners

import android.view.View
import java.util.Locale

import app.payment.BoletoOpener
import lanviria.profile.myProfile.view.LoggedUserProfileFragment

class PrivacyClickListener(private val fragment: LoggedUserProfileFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.analytics.providers.forEach { it.logEvent("on_profile_privacy") }

        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        fragment.requireActivity().run {
            val locale = Locale.getDefault()
            // Only the language part of the default locale is read, so pt-PT still maps to pt-br,
            // and any other language, such as de, falls back to en-us.
            val language =
                when (locale.language) {
                    "es" -> "es-es"
                    "pt" -> "pt-br"
                    "fr" -> "fr-fr"
                    else -> "en-us"
                }
            val urlToOpen = "https://www.marketplace.example/$language/privacy-policy?fs=true"

            BoletoOpener.open(this, urlToOpen)
        }
    }

}
