/*
 * Reports a view's vertical scroll offset to a callback each time its view tree signals a scroll
 * change. Registration follows the lifecycle it is added to: attached on resume and detached on
 * destroy.
 */
package lanviria.util

import kotlin.Unit
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class VerticalScrollObserver(
    private val view: View,
    private val callback: (Int) -> Unit,
) : LifecycleObserver {
    private val listener = ViewTreeObserver.OnScrollChangedListener {
        callback.invoke(view.scrollY)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        view.viewTreeObserver.removeOnScrollChangedListener(listener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Removing first means repeated resumes leave a single registration, not duplicates.
        view.viewTreeObserver.removeOnScrollChangedListener(listener)
        view.viewTreeObserver.addOnScrollChangedListener(listener)
    }
}
