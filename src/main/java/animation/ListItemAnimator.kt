package animation

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The item animator of the screens' lists: items fade and move in place, and a changed item is
 * redrawn without a cross-fade.
 */
class ListItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
