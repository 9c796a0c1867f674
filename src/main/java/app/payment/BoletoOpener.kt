package app.payment

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a boleto, a help page or any other link in the browser.
 */
object BoletoOpener {
    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
