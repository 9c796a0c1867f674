/*
 * Hides the view as GONE, then restores full alpha for later showing.
 */
package app.anim

import android.view.View

class HideResetRunnable(private val view: View) : Runnable {

    override fun run() {
        view.visibility = View.GONE
        view.alpha = 1f
    }

}
