/*
 * Opens a support article through BoletoOpener, with the article's locale segment chosen from the
 * default locale's language.
 */
package detail.support

import android.view.View
import app.payment.BoletoOpener
import lanviria.listing.detail.view.RejectedListingFragment
import java.util.Locale

class OpenHelpArticleListener(
    private val fragment: RejectedListingFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        BoletoOpener.open(
            fragment.requireActivity(),
            "https://support.example/${Locale.getDefault().language.getLocaleForArticle()}/articles/360061030932"
        )
    }


    /**
     * Maps a language code to a regional locale, e.g. "fr" gives "fr-fr"; any unlisted language,
     * such as "de", falls back to "en-us".
     */
    private fun String.getLocaleForArticle(): String =
        when (this) {
            "pt" -> "pt-br"
            "fr" -> "fr-fr"
            "es" -> "es-es"
            else -> "en-us"
        }
}
