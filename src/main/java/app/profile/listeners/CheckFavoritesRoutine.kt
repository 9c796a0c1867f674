/*
 * Feeds the view model's hasFavorites flag from the favorites change flow, with
 * NonEmptyFavoritesCollector reducing each emitted list to whether it has entries; run suspends
 * while collecting.
 */
package app.profile.listeners

import kotlinx.coroutines.flow.FlowCollector

class CheckFavoritesRoutine(private val viewModel: ProfileViewModel) {

    suspend fun run() {
        viewModel.getAllFavoritesUsecase.favoritesDao.favoriteChanges()
            .collect(NonEmptyFavoritesCollector(object: FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    viewModel.hasFavorites.emit(value)
                }

            }))
    }

}
