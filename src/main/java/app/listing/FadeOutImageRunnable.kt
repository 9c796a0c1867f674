/*
 * Fades an image view out over 500 ms after a 250 ms delay, then sets it GONE. Its alpha stays at
 * zero, so showing it again needs the alpha reset.
 */
package app.listing

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat

class FadeOutImageRunnable(private val view: ImageView) : Runnable {

    override fun run() {
        val animator = ViewCompat.animate(view)
        animator.withEndAction { view.visibility = View.GONE }
        animator.setStartDelay(250L)
        animator.setDuration(500L)
        animator.alpha(0f)
        animator.start()
    }

}
