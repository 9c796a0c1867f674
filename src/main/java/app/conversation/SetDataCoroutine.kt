/*
 * Publishes whether the given listing is purchasable, as computed by the view model, to its
 * purchasable state.
 */
package app.conversation

import lanviria.database.room.models.SimpleListing

class SetDataCoroutine(
    private val viewModel: ConversationViewModel,
    private val listing: SimpleListing
) {
    suspend fun setData() {
        viewModel.purchasableState.value = viewModel.isPurchasable(listing)
    }
}
