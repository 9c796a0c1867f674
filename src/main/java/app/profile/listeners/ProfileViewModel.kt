/*
 * Holds profile badge state as nullable Boolean state flows, where null means not yet computed.
 * Construction launches the conversation, delivery and favorites routines in viewModelScope, each
 * collecting its DAO flow and writing its flag until the scope is cancelled when the view model is
 * cleared. The listing flags are filled by CheckListingsStatusRoutine rather than here. Click
 * listeners reach the analytics providers through this object.
 */
package app.profile.listeners

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import app.auth.Session
import base.BaseViewModel
import app.conversation.sync.ConversationStore
import app.delivery2.LocalDeliveryUsecase
import javax.inject.Provider
import analytics.AnalyticsTracker
import favorites2.FavoritesDaoHolder
import lanviria.listing.data.ListingRepository

class ProfileViewModel(
    val listingRepository: ListingRepository,
    val getAllLocalConversationsUsecase: ConversationStore,
    val getLocalDeliveryUsecase: LocalDeliveryUsecase,
    val getAllFavoritesUsecase: FavoritesDaoHolder,
    val analytics: AnalyticsTracker,
    val session: Provider<Session>
) : BaseViewModel() {

    val hasPublishedListings = MutableStateFlow<Boolean?>(null)
    val hasUnpublishedListings = MutableStateFlow<Boolean?>(null)
    val hasConversations = MutableStateFlow<Boolean?>(null)
    val hasDeliveries = MutableStateFlow<Boolean?>(null)
    val hasFavorites = MutableStateFlow<Boolean?>(null)
    val refreshEvents = MutableStateFlow<Unit?>(null)

    init {
        viewModelScope.launch { CheckConversationsRoutine(this@ProfileViewModel).run() }
        viewModelScope.launch { CheckDeliveriesRoutine(this@ProfileViewModel).run() }
        viewModelScope.launch { CheckFavoritesRoutine(this@ProfileViewModel).run() }
    }

    /**
     * Null counts as false here: published null with unpublished true gives true, while both null
     * gives false.
     */
    fun hasListingAlert() = hasPublishedListings.value == true || hasUnpublishedListings.value == true

}
