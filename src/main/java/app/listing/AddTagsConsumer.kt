/*
 * Casts the received value to a list of strings and adds each entry as a tag on the view model, in
 * list order.
 */
package app.listing

import io.reactivex.functions.Consumer

class AddTagsConsumer<T>(private val viewModel: ListingViewModel) : Consumer<T> {

    override fun accept(t: T) {
        val tags: List<String> = t as List<String>
        for (tag in tags) {
            viewModel.addTag(tag)
        }
    }

}
