/*
 * Backs a single conversation screen. initConversation loads the conversation, and each emitted
 * conversation fills the remote user, listing, last-seen time, rating and safety-check LiveData
 * that the screen observes. The message list is a paged list that is rebuilt whenever the
 * conversation value changes. Its boundary callback asks for quick-reply suggestions when the item
 * at the end of the list came from the other party. Sending, quick-reply clicks and deletion go
 * through use cases, and failures are reported silently. All Rx work shares one
 * CompositeDisposable, which is released in onCleared together with the bus registration made at
 * construction.
 */
package lanviria.conversation.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Provider
import lanviria.analytics.ErrorReporter
import lanviria.backend.ApiService
import lanviria.backend.isTheUserLogged
import lanviria.backend.loggedUser
import lanviria.bus.Bus
import lanviria.conversation.data.local.ConversationDbo
import lanviria.conversation.usecase.DeleteConversationUsecase
import lanviria.conversation.usecase.GetConversationItemDataSource
import lanviria.conversation.usecase.GetConversationUsecase
import lanviria.conversation.usecase.GetQuickReplyUseCase
import lanviria.conversation.usecase.SendSingleMessageUsecase
import lanviria.conversation.utils.listing
import lanviria.conversation.utils.user
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.logging.Logger
import lanviria.models.Key
import lanviria.models.core.User
import lanviria.push.notification.UnreadNotificationsHandler
import lanviria.usecases.GetUserReviewsUsecase
import lanviria.usecases.GetUserUsecase

class ConversationViewModel(
    private val apiProvider: Provider<ApiService>,
    private val quickReplyUseCase: GetQuickReplyUseCase,
    private val deleteConversationUsecase: DeleteConversationUsecase,
    private val getConversationUsecase: GetConversationUsecase,
    private val getConversationItemDataSource: GetConversationItemDataSource,
    private val unreadNotificationsHandler: UnreadNotificationsHandler,
    private val getUserUsecase: GetUserUsecase,
    private val getUserReviewsUsecase: GetUserReviewsUsecase,
    private val sendSingleMessageUsecase: SendSingleMessageUsecase,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val bus: Bus
) : ViewModel() {

    companion object {
        private val TAG = ConversationViewModel::class.java.simpleName
    }

    lateinit var conversationId: String
    private val subscriptions = CompositeDisposable()
    /**
     * Read once from the session when the view model is built, and never refreshed afterwards.
     */
    private val currentUser = MutableLiveData<User>().apply { value = apiProvider.get().session().user }
    private val remoteUser = MutableLiveData<SimpleUser>()
    private val remoteUserRating = MutableLiveData<Float>()
    private val remoteListing = MutableLiveData<SimpleListing>()
    private val quickReplies = MutableLiveData<List<String>>()
    private val conversation = MutableLiveData<ConversationDbo>()
    private val remoteUserLastSeen = MutableLiveData<Date>()
    private val validUserSafetyCheck = MutableLiveData<Boolean>()

    init {
        bus.register(this)
    }

    fun onMessagesPagedList(): LiveData<PagedList<ConversationItem>> {
        // Each new conversation value builds a fresh paged list with pages of 20 items. Every list
        // uses the same boundary callback.
        return conversation.switchMap {
            val dataSource = getConversationItemDataSource.get(it)
            LivePagedListBuilder(dataSource, 20)
                    .setBoundaryCallback(messagesBoundaryCallback)
                    .build()
        }
    }

    fun onRemoteUserLastSeen() = remoteUserLastSeen as LiveData<Date>
    fun onCurrentUser(): LiveData<User> = currentUser
    fun onRemoteUser(): LiveData<SimpleUser> = remoteUser
    fun onRemoteUserRating(): LiveData<Float> = remoteUserRating
    fun onRemoteListing(): LiveData<SimpleListing> = remoteListing
    fun onQuickReplies(): LiveData<List<String>> = quickReplies
    fun onValidUserSafetyCheck(): LiveData<Boolean> = validUserSafetyCheck

    /**
     * Must run before deleteConversation, because conversationId is lateinit and reading it
     * earlier throws.
     */
    fun initConversation(conversationId: String) {
        this.conversationId = conversationId
        subscriptions.add(
                getConversationUsecase.get(conversationId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Runs on every emission of the conversation stream. Each emission
                            // re-fetches the last-seen time and the rating, runs the safety check
                            // again and clears that listing's notification.
                            conversation.value = it
                            remoteUser.value = it.user()
                            remoteListing.value = it.listing()
                            fetchUpdatedUser(it.user().key)
                            fetchUserRating(it.user().key)
                            validateUser(it.user())
                            unreadNotificationsHandler.removeNotificationForConversation(it.listing().id.name())
                        }
        )
    }

    private val messagesBoundaryCallback = object : PagedList.BoundaryCallback<ConversationItem>() {

        override fun onItemAtEndLoaded(lastConversationItem: ConversationItem) {
            super.onItemAtEndLoaded(lastConversationItem)
            // Suggestions are requested only when the item at the end of the list was not sent by
            // the current user. They are based on that item's text.
            if (!lastConversationItem.isMine) {
                retrieveQuickReplies(lastConversationItem.message)
            }
        }
    }

    // A conversation is flagged as invalid when the remote user is the logged-in user
    private fun validateUser(remoteUser: SimpleUser) {
        // The result is false only when a user is logged in and the remote user's key equals the
        // logged-in user's key. With nobody logged in, the result is true.
        val validUser = !(apiProvider.get().isTheUserLogged() && remoteUser.key == apiProvider.get().loggedUser()?.key())
        validUserSafetyCheck.postValue(validUser)
        if (!validUser) {
            val errorMessage = "isLogged [${!apiProvider.get().isTheUserLogged()}, sameUser [${remoteUser.key == apiProvider.get().loggedUser()?.key()}]"
            errorReporter.handleSilentException("validateUser", RuntimeException(errorMessage))
        }
    }

    fun sendMessage(message: String) {
        val remoteUser = remoteUser.value
        val remoteListing = remoteListing.value
        // Both values arrive only through initConversation, so a send made before the conversation
        // has loaded takes the else branch and is reported instead of sent.
        if (remoteUser != null && remoteListing != null) {
            subscriptions.add(
                    sendSingleMessageUsecase.send(remoteUser, remoteListing, message)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ }, { error ->
                                errorReporter.handleSilentException("Unable to send the message", error)
                            })
            )
        } else {
            errorReporter.log(Thread.currentThread().stackTrace.toString())
            errorReporter.handleSilentException("sendMessage user null: ${this.remoteUser.value == null} listing null ${this.remoteListing.value == null} message $message", NullPointerException())
        }
    }

    fun onQuickReplyClicked(message: String) {
        sendMessage(message)
        // Cleared straight away while the send is still pending, so the suggestions disappear
        // whether or not the send later succeeds.
        quickReplies.value = null
    }

    fun deleteConversation() {
        // No observeOn is applied because success is ignored and the error handler touches no
        // LiveData.
        subscriptions.add(
                deleteConversationUsecase.delete(conversationId)
                        .subscribeOn(Schedulers.io())
                        .subscribe({ }, { error ->
                            errorReporter.handleSilentException("Unable to delete the conversation " + conversationId, error)
                        })
        )
    }

    private fun fetchUpdatedUser(key: Key<User>) {
        subscriptions.add(
                getUserUsecase.get(key)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ user ->
                            remoteUserLastSeen.postValue(user.lastSeen())
                        }, { error ->
                            errorReporter.handleSilentException("Unable to get the user " + key, error)
                        })
        )
    }

    private fun fetchUserRating(key: Key<User>) {
        subscriptions.add(
                getUserReviewsUsecase.get(key)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ reviews ->
                            remoteUserRating.value = reviews.average
                        }, { error ->
                            errorReporter.handleSilentException("Unable to get user's reviews from " + key, error)
                        })
        )
    }

    private fun retrieveQuickReplies(message: String) {
        // If no conversation has loaded yet, no request is made and the current suggestions stay
        // as they are.
        conversation.value?.let {
            subscriptions.add(
                    quickReplyUseCase.getReplies(message, Key(it.listingKey))
                            .subscribe({ quickReplies.value = it },
                                    { error ->
                                        quickReplies.value = null
                                        logger.error(TAG, "retrieveQuickReplies", error)
                                    }))
        }
    }

    /**
     * Unregisters from the bus and disposes every pending subscription, so no callback writes to
     * this view model after it is cleared.
     */
    override fun onCleared() {
        bus.unregister(this)
        subscriptions.clear()
        super.onCleared()
    }
}
