/*
 * Runnable that sets the search bar container's translationY to the fragment's HIDDEN_OFFSET.
 */
package app.location.picker

import lanviria.location.view.picker.LocationPickerFragment

class SearchBarTranslateRunnable(private val fragment: LocationPickerFragment) : Runnable {

    override fun run() {
        fragment.binding.containerSearchBar.translationY = fragment.HIDDEN_OFFSET
    }
}
