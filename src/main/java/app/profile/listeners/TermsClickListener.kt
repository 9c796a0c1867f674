/*
 * Opens the localized terms-of-use page when the profile's terms item is clicked, after logging an
 * analytics event to every provider.
 */
package app.profile.listeners

import android.view.View
import java.util.Locale

import app.payment.BoletoOpener
import lanviria.profile.myProfile.view.LoggedUserProfileFragment

class TermsClickListener(private val fragment: LoggedUserProfileFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.analytics.providers.forEach { it.logEvent("on_profile_terms") }

        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        fragment.requireActivity().run {
            val locale = Locale.getDefault()
            // Only the language part of the default locale is read, so es-MX still maps to es-es,
            // and any other language, such as de, falls back to en-us.
            val language =
                when (locale.language) {
                    "es" -> "es-es"
                    "pt" -> "pt-br"
                    "fr" -> "fr-fr"
                    else -> "en-us"
                }
            val urlToOpen = "https://www.marketplace.example/$language/terms-of-use?fs=true"

            BoletoOpener.open(this, urlToOpen)
        }
    }

}
