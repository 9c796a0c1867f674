package lanviria.util

import kotlin.Unit
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Hands listener this view's vertical scroll position after each scroll, until owner is destroyed.
 */
fun View.onVerticalScrollChanged(owner: LifecycleOwner, listener: (Int) -> kotlin.Unit) {
    val onScroll = ViewTreeObserver.OnScrollChangedListener { listener(scrollY) }
    viewTreeObserver.addOnScrollChangedListener(onScroll)
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) viewTreeObserver.removeOnScrollChangedListener(onScroll)
    })
}
