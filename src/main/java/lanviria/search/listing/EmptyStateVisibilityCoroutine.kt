/*
 * Shows or hides the empty-state view and its button together, using VISIBLE for true and GONE,
 * which also frees their layout space, for false.
 */
package lanviria.search.listing

import android.view.View
import lanviria.search.results.view.SearchFragment

class EmptyStateVisibilityCoroutine(val fragment: SearchFragment) : suspend (Boolean) -> Unit {

    override suspend fun invoke(visible: Boolean) {
        fragment.viewEmptyBinding.root.visibility =
            if (visible) View.VISIBLE else View.GONE
        fragment.viewEmptyBinding.buttonView.visibility =
            if (visible) View.VISIBLE else View.GONE
    }
}
