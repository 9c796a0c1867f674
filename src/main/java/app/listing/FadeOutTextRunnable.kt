package app.listing

import android.view.View
import android.widget.TextView

class FadeOutTextRunnable(private val view: TextView) : Runnable {

    override fun run() {
        val animator = m0.q_2.b(view)
        animator.o { view.visibility = View.GONE }
        // FadeOutImageRunnable passes 250L here; the other values match.
        animator.j(500L)
        animator.f(500L)
        animator.a(0f)
        animator.l()
    }

}
