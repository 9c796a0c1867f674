package app.listing

import android.view.View
import android.widget.ImageView

class FadeOutImageRunnable(private val view: ImageView) : Runnable {

    override fun run() {
        val animator = m0.q_2.b(view)
        // GONE rather than INVISIBLE, so the image frees its layout space.
        animator.o { view.visibility = View.GONE }
        animator.j(250L)
        animator.f(500L)
        animator.a(0f)
        animator.l()
    }

}
