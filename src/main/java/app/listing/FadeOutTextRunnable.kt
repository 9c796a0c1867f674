/*
 * Fades a text view out over 500 ms after a 500 ms delay, then sets it GONE. Its alpha is left at
 * zero.
 */
package app.listing

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat

class FadeOutTextRunnable(private val view: TextView) : Runnable {

    override fun run() {
        val animator = ViewCompat.animate(view)
        animator.withEndAction { view.visibility = View.GONE }
        animator.setStartDelay(500L)
        animator.setDuration(500L)
        animator.alpha(0f)
        animator.start()
    }

}
