/*
 * Handles the favorite and "interested" message actions for listing items, running each one at
 * once for a logged-in user or handing it to a LoginActionDispatcher to run after login.
 * setFavorite wraps the repository write in a Completable run on the IO scheduler, then on the
 * main thread schedules a favorites sync and calls the view back. sendMessage sends a fixed
 * availability question in the background and opens the conversation screen. The dispatcher is
 * cleared on ON_DESTROY, but only if the controller is registered as a lifecycle observer.
 */
package lanviria.ui.common.listings

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.mypopsy.android.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import lanviria.backend.ApiService
import lanviria.backend.loggedUser
import lanviria.conversation.data.local.ConversationDbo
import lanviria.conversation.usecase.SendSingleMessageUsecase
import lanviria.conversation.utils.toSimpleListing
import lanviria.conversation.utils.toSimpleUser
import lanviria.conversation.view.ConversationActivity
import lanviria.database.FavoritesRepository
import lanviria.jobv2.SyncFavoritesJob
import lanviria.models.Key
import lanviria.models.core.Annonce
import lanviria.models.core.User
import lanviria.ui.listing.ListingInfoProvider
import lanviria.utils.LoginActionDispatcher

class BasicListingItemController(
    private val resources: Resources,
    private val favoritesRepository: FavoritesRepository,
    private val sendSingleMessageUsecase: SendSingleMessageUsecase,
    private val apiServiceProvider: Provider<ApiService>
) : ListingItemController {

    /**
     * While this is null and nobody is logged in, requested actions are dropped without notice.
     */
    private var dispatcher: LoginActionDispatcher? = null

    /**
     * The string is read only when the first message is sent.
     */
    private val interestedMessage: String by lazy {
        resources.getString(R.string.msg_question_availability)
    }

    override fun addLoginActionDispatcher(dispatcher: LoginActionDispatcher) {
        this.dispatcher = dispatcher
    }

    /**
     * An unknown favorite state counts as not a favorite.
     */
    override fun isFavorite(listing: ListingInfoProvider): Boolean = listing.isFavorite() ?: false

    override fun setFavorite(
        listing: ListingInfoProvider,
        favorite: Boolean,
        viewCallback: () -> Unit
    ) {
        runOrDispatchAfterLogin { loggedUser ->
            val markAsRead = if (favorite) markFavorite(loggedUser.key(), listing)
            else if (!favorite) unMarkFavorite(loggedUser.key(), listing)
            else throw IllegalStateException()
            // The empty error handler swallows failures, so viewCallback runs only when the
            // repository write succeeds.
            markAsRead.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    SyncFavoritesJob.scheduleJob()
                    viewCallback()
                }, { })
        }
    }

    override fun sendMessage(
        context: Context,
        listing: ListingInfoProvider,
        viewCallback: () -> Unit
    ) {
        runOrDispatchAfterLogin {
            // The listing must be an Annonce with a non-null user, or this throws before anything
            // is sent.
            val realListing = listing as Annonce
            val simpleUser = listing.user()!!.toSimpleUser()
            val simpleListing = realListing.toSimpleListing()
            sendSingleMessageUsecase
                .send(simpleUser, simpleListing, interestedMessage)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
            // The callback and navigation do not wait for the send to finish.
            viewCallback()
            ConversationActivity.start(context, ConversationDbo.generateId(simpleUser, simpleListing))
        }
    }

    internal fun markFavorite(
        user: Key<User>,
        listing: ListingInfoProvider
    ): Completable = Completable.fromAction {
        // A null remoteListing throws inside the Completable, so it reaches the subscriber's error
        // handler rather than the caller.
        favoritesRepository.add(user, listing.remoteListing()!!)
        SyncFavoritesJob.scheduleJob()
    }

    internal fun unMarkFavorite(
        user: Key<User>,
        listing: ListingInfoProvider
    ): Completable = Completable.fromAction {
        favoritesRepository.remove(user, listing.key()!!)
        SyncFavoritesJob.scheduleJob()
    }

    /**
     * When no user is logged in, the same action is handed to the dispatcher, which receives the
     * logged-in user later.
     */
    private fun runOrDispatchAfterLogin(loggedAction: (User) -> Unit) {
        val user = loggedUser()
        if (user != null) loggedAction.invoke(user)
        else dispatcher?.doLoginAnd(loggedAction)
    }

    private fun loggedUser(): User? = loggedUser(apiServiceProvider.get())


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dispatcher = null
    }
}
