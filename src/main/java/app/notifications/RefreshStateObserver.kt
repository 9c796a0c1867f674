/*
 * Scales the fragment's progress bar in or out according to the refresh state.
 */
package app.notifications

import androidx.lifecycle.Observer
import lanviria.network.ViewState
import lanviria.dashboard.view.NotificationsFragment
import androidx.core.view.ViewCompat

class RefreshStateObserver<T>(private val fragment: NotificationsFragment) : Observer<T> {

    override fun onChanged(refreshState: T) {
        // Only Idle with no active swipe refresh counts as idle and scales the bar to full size.
        // Any other state, a null state or an active swipe scales it to zero.
        val isIdle = (refreshState as ViewState?)?.let { it == ViewState.Idle && fragment.binding.containerSwipe.isRefreshing.not() } ?: false

        if (isIdle) {
            ViewCompat.animate(fragment.binding.progressBar).apply {
                scaleX(1f)
                scaleY(1f)
                start()
            }
        }

        if (isIdle.not()) {
            ViewCompat.animate(fragment.binding.progressBar).apply {
                scaleX(0f)
                scaleY(0f)
                start()
            }
        }
    }
}
