/*
 * End action for translateAnimator: after a hide it applies the requested visibility, and after a
 * show it does nothing.
 */
package app.view.util

import android.view.View

class VisibilityRunnable (
    private val view: View,
    private val visible: Boolean,
    private val visibility: Int
): Runnable {

    override fun run() {
        if (!visible) view.visibility = visibility
    }
}
