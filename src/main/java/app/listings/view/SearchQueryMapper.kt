/*
 * Rx Function that turns a String query into a Flowable emitting one delivery-listings data
 * source, matched on title with % on both sides (bike becomes %bike%) and mapped through
 * DefaultDeliveryStatusMapper.
 */
package app.listings.view

import app.listing.post.DefaultDeliveryStatusMapper
import io.reactivex.Flowable
import io.reactivex.functions.Function

class SearchQueryMapper<T : Any, R : Any>(
    private val viewModel: ListingsViewModel
) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(query: T): R = Flowable.just(
        viewModel.localPagedListingsUsecase.get()
            .listingsDao
            .deliveryListingsDataSourceByPartOfTitle("%${query as String}%")
            .map(DefaultDeliveryStatusMapper)
    ) as R
}
