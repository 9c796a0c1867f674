/*
 * Loads the listing shown on the delivery summary and streams its owner's presence. On creation it
 * searches the repository by listingKey and maps a result into a DeliverySummaryListingItem posted
 * to listing. It raises notFound when the search returns null or fails with an HttpException.
 * Presence is separate: fetchUserPresence must be called to start filling userPresence.
 */
package app.delivery.summary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.presence.Presence
import app.presence.UserPresenceManager
import retrofit2.HttpException
import search.suggestions.data.SearchDataSourceHolder
import base.BaseViewModel

class CreateDeliverySummaryViewModel(
    private val userPresenceManager: UserPresenceManager,
    private val searchListingRepository: SearchDataSourceHolder,
    private val listingKey: String
) : BaseViewModel() {

    interface ViewModelComponent

    val listing = MutableLiveData<DeliverySummaryListingItem>()
    val userPresence: MutableStateFlow<Presence?> = MutableStateFlow(null)

    /**
     * Stays null until the listing is found missing, then holds Unit; only this class writes it,
     * and others read it through notFound.
     */
    private val notFoundSignal: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val notFound: StateFlow<Unit?> = notFoundSignal.asStateFlow()

    init {
        viewModelScope.launch {
            searchListingRepository.runCatching { search(listingKey) }.onSuccess {
                // Expects a non-null key and at least one image, and only the first image is kept;
                // the owner key is taken through its name() call.
                it?.let { listing ->
                    this@CreateDeliverySummaryViewModel.listing
                        .postValue(
                            DeliverySummaryListingItem(
                                listing.key!!,
                                listing.title,
                                listing.price,
                                listing.images.first(),
                                listing.owner.key.name(),
                                listing.owner.userName,
                                listing.owner.image
                            )
                        )
                } ?: run {
                    notFoundSignal.value = Unit
                }
            }.onFailure {
                // HTTP errors are reported as not found, anything else is rethrown
                when (it) {
                    is HttpException -> notFoundSignal.value = Unit
                    else -> throw it
                }
            }
        }
    }

    fun fetchUserPresence(userKey: String) {
        viewModelScope.launch {
            // A null flow from the manager leaves userPresence unchanged; otherwise each presence
            // is forwarded until viewModelScope is cancelled.
            userPresenceManager.onUserPresence(userKey)?.collect {
                userPresence.emit(it)
            }
        }
    }
}
