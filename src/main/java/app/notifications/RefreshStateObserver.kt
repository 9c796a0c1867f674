package app.notifications

import androidx.lifecycle.Observer
import lanviria.network.ViewState
import m0.ViewCompat
import lanviria.dashboard.view.NotificationsFragment

class RefreshStateObserver<T>(private val fragment: NotificationsFragment) : Observer<T> {

    override fun onChanged(refreshState: T) {
        // Idle needs ViewState.Idle and a false containerSwipe.c. A null state counts as not idle.
        val isIdle = (refreshState as ViewState?)?.let { it == ViewState.Idle && fragment.binding.containerSwipe.c.not() } ?: false

        if (isIdle) {
            ViewCompat.animate(fragment.binding.progressBar).apply {
                d(1f)
                e(1f)
                l()
            }
        }

        // Exactly one of the two branches runs on each change.
        if (isIdle.not()) {
            ViewCompat.animate(fragment.binding.progressBar).apply {
                d(0f)
                e(0f)
                l()
            }
        }
    }
}
