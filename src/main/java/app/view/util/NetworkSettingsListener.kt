/*
 * Dialog button listener that runs a caller's callback or, without one, opens network settings.
 */
package app.view.util

import android.content.Context
import android.content.DialogInterface
import navigation.Intents

class NetworkSettingsListener(
    private val callback: (() -> Unit)?,
    private val context: Context
): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The fallback runs only when callback is null, because invoke returns Unit, which is
        // non-null. A supplied callback therefore replaces opening settings. The dialog is not
        // dismissed here.
        callback?.invoke() ?: context.startActivity(Intents.networkSettingsIntent())
    }

}
