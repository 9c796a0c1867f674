/*
 * Adapts a downstream Boolean collector to favorite lists, forwarding true for a non-empty list
 * and false for an empty one.
 */
package app.profile.listeners

import kotlinx.coroutines.flow.FlowCollector
import lanviria.listing.data.local.FavoriteDbo

class NonEmptyFavoritesCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<List<FavoriteDbo>> {

    override suspend fun emit(value: List<FavoriteDbo>) {
        downstream.emit(value.isNotEmpty())
    }

}
