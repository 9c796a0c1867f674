/*
 * Builds the localized privacy policy address, opens it with BoletoOpener from the privacy policy
 * screen, then reports the tap through the activity's analytics.
 */
package app.privacy

import android.view.View
import app.payment.BoletoOpener
import java.util.Locale
import privacy.view.PrivacyPolicyActivity

class PrivacyPolicyLinkListener(
    val activity: PrivacyPolicyActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val base = StringBuilder().append("https://www.marketplace.example/")
        // Localized site section, falling back to English
        val sufix = when (Locale.getDefault().language) {
            "es" -> "es-es"
            "pt" -> "pt-br"
            "fr" -> "fr-fr"
            else -> "en-us"
        }
        // For example, device language "pt" gives the base followed by
        // "pt-br/privacy-policy?fs=true", while an unlisted language such as "de" gets "en-us".
        val url = base.append(sufix).append("/privacy-policy?fs=true").toString()
        BoletoOpener.open(activity, url)
        with(activity) {
            analytics.trackPrivacy()
        }
    }
}
