package app.conversation

import kotlinx.coroutines.CoroutineScope
import lanviria.conversation.data.remote.Conversation
import lanviria.extensions.toSimpleUser
import app.delivery.switchmaps.toSimpleListing

@Suppress("TooGenericExceptionCaught")
class LoadEmptyConversationCoroutine(
    private val viewModel: ConversationViewModel
) {
    /**
     * If either lookup fails or returns null, notFoundState fires and the screen closes. Otherwise the
     * user and listing are published.
     */
    suspend fun loadEmptyConversation(scope: CoroutineScope) = with(viewModel) {
        val listingId = Conversation.extractListingFromId(conversationId)
        val userId = Conversation.extractUserFromId(conversationId)
        // Any exception from the lookup is swallowed into null, so a failure is handled the same
        // as a missing user.
        val otherUser = runCatching { userUsecase.getUserOrNull(userId) }.getOrNull()
        val retrievedListing = runCatching {
            searchListingRepository.search(listingId)
        }.getOrNull()
        if (otherUser == null || retrievedListing == null) {
            notFoundState.value = Unit //  this will make the activity finish
        } else {
            this.otherUser.value = otherUser.toSimpleUser()
            listing.value = retrievedListing.toSimpleListing()
        }
        isLoading.value = false
    }
}
