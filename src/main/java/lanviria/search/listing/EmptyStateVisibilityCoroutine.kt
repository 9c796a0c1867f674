package lanviria.search.listing

import android.view.View
import lanviria.search.results.view.SearchFragment

class EmptyStateVisibilityCoroutine(val fragment: SearchFragment) {

    /**
     * The root and the retry button always share one visibility. GONE also frees their layout
     * space.
     */
    operator fun invoke(visible: Boolean) {
        fragment.viewEmptyBinding.root.visibility =
            if (visible) View.VISIBLE else View.GONE
        fragment.viewEmptyBinding.btnTryAgain.visibility =
            if (visible) View.VISIBLE else View.GONE
    }
}
