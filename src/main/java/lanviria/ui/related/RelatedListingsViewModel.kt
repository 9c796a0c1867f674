/*
 * Holds the related listings shown to the user and the set of keys chosen among them. It sends a
 * default availability question to the owner of each chosen listing. setRelatedListings must be
 * called first: it selects every listing and returns the list's LiveData. onListingClicked then
 * edits the selected set in place, so getSelectedListingsCount emits the new size. submitMessages
 * needs a signed-in user, sends one message per selected listing found in the current list, and
 * reports the count to app events.
 */
package lanviria.ui.related

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.mypopsy.android.R
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import lanviria.analytics.ErrorReporter
import lanviria.app.App
import lanviria.backend.ApiService
import lanviria.bus.AppEvents
import lanviria.conversation.usecase.SendSingleMessageUsecase
import lanviria.conversation.utils.toSimpleListing
import lanviria.conversation.utils.toSimpleUser
import lanviria.models.Key
import lanviria.models.core.Annonce
import lanviria.util.notifyObserver

class RelatedListingsViewModel(apiProvider: Provider<ApiService>,
                               private val errorReporter: ErrorReporter,
                               private val appEvents: AppEvents,
                               private val sendSingleMessageUsecase: SendSingleMessageUsecase)
    : ViewModel() {

    /**
     * The message text is resolved once from the app context when the ViewModel is built.
     */
    private val defaultMessageToSend = App.getContext().getString(R.string.msg_question_availability)
    /**
     * The user key is captured at construction; if it is null, submitMessages only reports an
     * error.
     */
    private val currentUserKey = apiProvider.get().session().user?.key()
    private val relatedListings = MutableLiveData<List<Annonce>>()
    /**
     * The LiveData wraps a mutable set, and editing the set in place does not by itself tell
     * observers.
     */
    private val selectedListings = MutableLiveData<MutableSet<Key<Annonce>>>()

    fun setRelatedListings(listings: List<Annonce>) : LiveData<List<Annonce>> {
        // Every listing starts selected, matching the adapter, whose boxes start checked.
        selectedListings.value = listings.map(Annonce::key).toMutableSet()
        relatedListings.value = listings
        return relatedListings
    }

    fun onListingClicked(annonceKey: Key<Annonce>, isSelected: Boolean) = with(selectedListings) {
        if (isSelected) {
            value?.add(annonceKey)
        } else {
            value?.remove(annonceKey)
        }
        // The set was changed in place, so this call is needed to pass the change on to observers.
        notifyObserver(this)
    }

    /**
     * With three listings set and one unchecked, this emits 2.
     */
    fun getSelectedListingsCount(): LiveData<Int> = selectedListings.map {
        it.size
    }

    fun submitMessages() {
        currentUserKey?.let {
            selectedListings.value?.let { listings ->
                listings.forEach { listingKey ->
                    relatedListings.value?.find { it.key() == listingKey }?.let {
                        sendMessage(it)
                    }
                }
                // The selected set's size is reported, including any key that was skipped above.
                appEvents.onRelatedListingsUsed(listings.size)
            }
        } ?: errorReporter.handleSilentException("$TAG submitMessages", NullPointerException("Null user"))
    }

    override fun onCleared() {
        selectedListings.value?.clear()
    }

    private fun sendMessage(listing: Annonce) {
        // Each send runs on the io scheduler; success is ignored, and errors are wrapped and
        // reported silently.
        sendSingleMessageUsecase.send(listing.user().toSimpleUser(), listing.toSimpleListing(), defaultMessageToSend)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { errorReporter.handleSilentException("$TAG sendMessage", RuntimeException(it)) })
    }

    companion object {
        @JvmStatic
        private val TAG = RelatedListingsViewModel::class.java.simpleName
    }
}
