/*
 * Consumes Boolean values and starts the fragment's show-toolbar animator for true or its
 * hide-toolbar animator for false.
 */
package app.listing.edit

import io.reactivex.functions.Consumer
import lanviria.listing.edit.view.EditListingFragment

class AnimationToggleConsumer(private val editFragment : EditListingFragment) : Consumer<Boolean> {
    /**
     * Each call starts the animator as it is and does not stop the other one first.
     */
    override fun accept(show : Boolean) {
        if (show) {
            editFragment.showToolbarAnimator.value.start()
        } else {
            editFragment.hideToolbarAnimator.value.start()
        }
    }
}
