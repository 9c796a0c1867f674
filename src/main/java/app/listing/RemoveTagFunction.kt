/*
 * Removes the tag at the given index from the current state and re-notifies observers. An index
 * outside the list throws IndexOutOfBoundsException.
 */
package app.listing

import lanviria.extensions.notifyObserver

class RemoveTagFunction(private val viewModel: ListingViewModel) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        viewModel.state.value?.tags?.removeAt(index)
        viewModel.state.notifyObserver()
    }

}
