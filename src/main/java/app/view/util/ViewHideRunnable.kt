/*
 * Runnable that sets a view to GONE and then runs an optional callback.
 */
package app.view.util

import android.view.View

class ViewHideRunnable(private val view: View, private val callback: (() -> Unit)? ): Runnable {

    override fun run() {
        view.visibility = View.GONE
        callback?.invoke()
    }

}
