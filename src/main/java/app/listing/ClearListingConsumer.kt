/*
 * Ignores the received value and only re-notifies observers of the view model's state.
 */
package app.listing

import io.reactivex.functions.Consumer
import lanviria.extensions.notifyObserver

class ClearListingConsumer<T>(private val viewModel: ListingViewModel) : Consumer<T> {

    override fun accept(t: T) {
        viewModel.state.notifyObserver()
    }

}
