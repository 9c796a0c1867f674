/*
 * Shows the find-more button only while the activity has a seller key; if the button is absent,
 * nothing happens.
 */
package search.featured.support

import androidx.core.view.isVisible
import lanviria.search.featured.view.FeaturedActivity

internal class FindMoreVisibilityRunnable(
    private val activity: FeaturedActivity,
) : Runnable {
    override fun run() {
        activity.binding.content.buttonFindMore?.isVisible = activity.sellerKey != null
    }
}
