package animation

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The item animator of the app's lists: rows fade in and out, and a changed row is redrawn in place
 * rather than cross-faded.
 */
class ListItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
