/*
 * ViewModel for a chat screen between the signed-in user and one other user about one listing.
 * `conversationId` must be set before `loadConversation`, which reads the stored conversation with
 * Rx, on the io scheduler and back on the main thread. On success it fills `conversation`,
 * `otherUser` and `listing`, then starts presence, purchasability, delivery watching, message
 * fetching and read marking, and dismisses matching notifications. When no conversation is stored,
 * it creates an empty one and loads again. Rx subscriptions live in `compositeDisposable` until
 * `onCleared`, and coroutines run in `viewModelScope`; the user and listing from
 * `initWithUserAndListing` stand in for sending until the conversation loads.
 */
package app.conversation

import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.auth.Session
import app.conversation.sync.ConversationSyncUsecase
import app.conversation.sync.FetchMessagesAction
import app.conversation.sync.MarkConversationReadAction
import app.conversation.sync.ConversationSyncUseCase
import app.conversation.sync.MessageRepository
import app.conversation.sync.MessagesRepository
import app.conversation.sync.MessagingUsecases
import app.conversation.sync.QuickRepliesProvider
import app.conversation2.ConversationDbo
import app.location.PositionRepository
import app.mapper.ListingMappers
import app.notification.push.NotificationHandler
import app.presence.UserPresenceManager
import app.session.isUserLogged
import analytics.CrashReporter
import delivery.data.Delivery
import delivery.data.DeliveryRepository
import delivery.data.DeliveryStatus
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import lanviria.analytics.AnalyticsSource
import lanviria.app.LanviriaApp
import lanviria.backend.model.User
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import lanviria.conversation.usecase.DeleteConversationUsecase
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.extensions.hasValue
import lanviria.extensions.isNetworkException
import lanviria.extensions.requireValue
import lanviria.push.notification.NotificationPayload
import lanviria.priority.UserUsecase
import search.suggestions.data.SearchDataSourceHolder
import timber.log.Timber
import javax.inject.Provider

/**
 * Several collaborators come in as separate constructor parameters and are kept apart by role,
 * such as `conversationUsecase` for loading and creating, `updateConversationMessagesUsecase` for
 * fetching messages and `conversationReadUsecase` for read marking.
 */
class ConversationViewModel(private val currentSession: Provider<Session>,
                            private val quickRepliesProvider: QuickRepliesProvider,
                            val deleteConversationUsecase: DeleteConversationUsecase,
                            val conversationUsecase: ConversationSyncUsecase,
                            private val updateConversationMessagesUsecase: MessagesRepository,
                            val conversationSyncUsecase: MessageRepository,
                            private val notificationPushHandler: NotificationHandler,
                            val deliveryRepository: DeliveryRepository,
                            val searchListingRepository: SearchDataSourceHolder,
                            private val positionRepository: PositionRepository,
                            private val sendSingleMessageUsecase: MessagingUsecases,
                            private val conversationReadUsecase: ConversationSyncUseCase,
                            private val userPresenceManager: UserPresenceManager,
                            val userUsecase: UserUsecase,
                            val errorReporter: CrashReporter) : ViewModel() {

    /**
     * Holds the quick-reply, load, create, fetch, read and send subscriptions, so that disposing
     * it in `onCleared` stops all of them.
     */
    private val compositeDisposable = CompositeDisposable()
    val currentUser: MutableLiveData<User?> = MutableLiveData()
    /**
     * Set only by a successful `loadConversation`. Setting it drives `messages` through
     * `switchMap` and `moderationData` through `map`, and `sendMessage` checks whether it has a
     * value.
     */
    private val conversation: MutableLiveData<ConversationDbo> = MutableLiveData()
    val quickReplies: MutableLiveData<List<String>?> = MutableLiveData()
    val refreshEvent: MutableLiveData<Unit?> = MutableLiveData()
    val clearEvent: MutableLiveData<Unit?> = MutableLiveData()
    val userInvalid: MutableLiveData<Boolean> = MutableLiveData()
    val deleteEvent: MutableLiveData<Unit> = MutableLiveData()
    /**
     * Must be assigned before `loadConversation` runs, because reading a lateinit property before
     * assignment throws `UninitializedPropertyAccessException`.
     */
    lateinit var conversationId: String

    val messageListener = object : PagedList.BoundaryCallback<ConversationItem>() {
        override fun onItemAtEndLoaded(itemAtEnd: ConversationItem) {
            // Quick replies are only asked for when the last loaded item came from the other
            // party; before the conversation loads, `conversation.value` is null and nothing
            // happens.
            if (!itemAtEnd.isMine) {
                conversation.value?.let {
                    val message = itemAtEnd.message
                    val listingKey = it.listingKey
                    // Results and errors go to consumers that get this ViewModel and the message,
                    // and the subscription is kept so it ends with the ViewModel.
                    quickRepliesProvider.fetchQuickReplies(message, listingKey)
                            .subscribe(QuickRepliesConsumer(this@ConversationViewModel,
                                    message),
                                    QuickRepliesErrorConsumer(this@ConversationViewModel,
                                            message))
                            .addTo(compositeDisposable)
                }
            }
        }
    }

    init {
        // Read once from the session at construction and not refreshed later;
        // `loadEmptyConversation` needs it to be non-null.
        currentUser.value = currentSession.get().user
        viewModelScope.launch {
            // Runs in `viewModelScope`, so the sync is cancelled if the ViewModel is cleared
            // first.
            deliveryRepository.syncRemote()
        }
    }

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val otherUser: MutableLiveData<SimpleUser?> = MutableLiveData()
    val listing: MutableLiveData<SimpleListing> = MutableLiveData()
    /**
     * Written only by `initWithUserAndListing`. `sendMessage` and `buy` fall back to these values
     * while the loaded ones are missing.
     */
    private val fallbackOtherUser: MutableLiveData<SimpleUser> = MutableLiveData()
    private val fallbackListing: MutableLiveData<SimpleListing> = MutableLiveData()

    val purchasableState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val purchasableResult: MutableStateFlow<Pair<Delivery, Boolean>?> = MutableStateFlow(null)
    val currentDelivery: MutableStateFlow<Delivery?> = MutableStateFlow(null)

    val presenceState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val notFoundState: MutableStateFlow<Unit?> = MutableStateFlow(null)

    /**
     * `otherUserLive` and `listingLive` expose the fallback values, not `otherUser` and `listing`,
     * so they do not change when the stored conversation loads.
     */
    val isLoadingLive: LiveData<Boolean> = isLoading
    val otherUserLive: LiveData<SimpleUser?> = fallbackOtherUser
    val listingLive: LiveData<SimpleListing?> = fallbackListing

    /**
     * The messages of the loaded conversation; reaching the end of the list asks for quick
     * replies through messageListener.
     */
    val messages: LiveData<PagedList<ConversationItem>> = conversation.switchMap(ConversationPagingMapper(this)::apply)

    /**
     * The user and listing the screen was opened with. They stand in until the stored
     * conversation is loaded, and let a first message create it.
     */
    fun initWithUserAndListing(user: SimpleUser, listing: SimpleListing) {
        // The fallbacks are replaced on every call. `otherUser` and `listing` are filled only when
        // empty, so values from a loaded conversation win: if the load finished first, a later
        // call leaves them as loaded.
        fallbackOtherUser.value = user
        fallbackListing.value = listing
        if (!otherUser.hasValue()) {
            otherUser.value = user
        }
        if (!this.listing.hasValue()) {
            this.listing.value = listing
        }
    }

    /**
     * A quick reply is sent as a message, and the replies offered are cleared.
     */
    fun onQuickReplyClicked(message: String) {
        sendMessage(message)
        // The offered replies are cleared as soon as the send is started, whatever its outcome.
        quickReplies.value = null
    }

    /**
     * When `onUserPresence` returns null, the coroutine ends without touching `presenceState`;
     * otherwise every emission is reduced to its `isActive` flag.
     */
    fun fetchUserPresence(userKey: String) = viewModelScope.launch {
        userPresenceManager.onUserPresence(userKey)?.map { it.isActive }?.collect {
            presenceState.value = it
        }
    }

    fun loadConversation() {
        conversationUsecase.getConversation(conversationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // `isLoading` is set to false only on success; the error branch leaves
                            // it unchanged.
                            isLoading.value = false
                            // The other participant must not be the signed-in user
                            if (isUserLogged(currentSession.get()) && ListingMappers.toSimpleUser(it).key == currentSession.get().user?.key) {
                                val reasonMessage = buildString {
                                    append("isLogged [")
                                    append(!isUserLogged(currentSession.get()))
                                    append(", ")
                                    append("sameUser [")
                                    append(ListingMappers.toSimpleUser(it).key == currentSession.get().user?.key)
                                    append("]")
                                }
                                errorReporter.reportException("validateUser", RuntimeException(reasonMessage))
                                userInvalid.postValue(true)
                            } else {
                                // Everything from here on runs only when the conversation's other
                                // user differs from the session user.
                                fetchUserPresence(ListingMappers.toSimpleUser(it).key.name())
                                // This assignment starts paging `messages` for the conversation
                                // and feeds `moderationData`.
                                conversation.value = it
                                otherUser.value = ListingMappers.toSimpleUser(it)
                                listing.value = ListingMappers.toSimpleListing(it)
                                // This launch and the next are kept separate because
                                // `subscribeDeliveryChanges` keeps collecting while the scope
                                // lives. In one coroutine, anything after it would never run.
                                viewModelScope.launch {
                                    loadConversationContinuation(it)
                                }

                                viewModelScope.launch {
                                    subscribeDeliveryChanges(ListingMappers.toSimpleListing(it).id.name())
                                }
                                // Messages are fetched on io with the `true` flag; the result is
                                // dropped, and errors go only to the reporter.
                                Completable.fromAction(FetchMessagesAction(updateConversationMessagesUsecase, it, true))
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(EmptyRunnable,
                                                SilentExceptionReporter(errorReporter))
                                        .addTo(compositeDisposable)
                                // Read marking also runs on io, and its errors are handed to
                                // `SilentExceptionHandler`.
                                Completable.fromAction(MarkConversationReadAction(conversationReadUsecase, it))
                                        .subscribeOn(Schedulers.io())
                                        .subscribeBy(onError = SilentExceptionHandler(errorReporter))
                                        .addTo(compositeDisposable)

                                // Dismiss the notifications that link to this listing and keep the rest
                                val listingId = ListingMappers.toSimpleListing(it).id.name()
                                // A payload is dismissed when its link contains the listing id
                                // anywhere as text, for example id "12" inside a link ending
                                // "/123". The cancelled notification id is `link.hashCode()`. Null
                                // or blank links are always kept.
                                val remainingNotifications = ArrayList<NotificationPayload>()
                                for (payload in notificationPushHandler.unreadNotifications) {
                                    val link = payload.link
                                    if (!link.isNullOrBlank() && link.contains(listingId)) {
                                        notificationPushHandler.cancelNotification(link.hashCode())
                                    } else {
                                        remainingNotifications.add(payload)
                                    }
                                }
                                // The kept payloads replace the stored unread list.
                                notificationPushHandler.storeUnreadNotifications(remainingNotifications)
                            }

                        }, {
                    // `NoSuchElementException` means no conversation is stored under
                    // `conversationId`; any other error is only logged.
                    when (it) {
                        is NoSuchElementException -> viewModelScope.launch {
                            // Opened by id alone, the user and listing are looked up first
                            if (!otherUser.hasValue()) LoadEmptyConversationCoroutine(this@ConversationViewModel).loadEmptyConversation(this)
                            // Creates an empty conversation under `conversationId`. This does
                            // nothing unless both `otherUser` and `currentUser` hold values.
                            loadEmptyConversation(conversationId)
                        }
                        else -> Timber.e(it)
                    }
                })
                .addTo(compositeDisposable)
    }

    /**
     * Computed once per load. Unlike currentDelivery, this is not updated when the delivery
     * changes later.
     */
    private suspend fun loadConversationContinuation(conversation: ConversationDbo) {
        // Any error from `isPurchasable` other than a network error escapes this coroutine.
        purchasableState.value = isPurchasable(ListingMappers.toSimpleListing(conversation))
    }

    private suspend fun subscribeDeliveryChanges(listingId: String) {
        // Every emission, null included, replaces `currentDelivery`, until `viewModelScope` is
        // cancelled.
        deliveryRepository.observeDelivery(listingId).collect {
            currentDelivery.value = it
        }
    }

    private fun loadEmptyConversation(conversationKey: String) {
        // When the other user or the current user is missing, nothing is created and no error is
        // raised. `listing.requireValue()` relies on `listing` being filled whenever `otherUser`
        // is, as both setters do.
        if (otherUser.hasValue() && currentUser.value != null) {
            val simpleUser = otherUser.requireValue()
            val listing = listing.requireValue()
            try {
                // Participants are listed with the current user first. On success
                // `loadConversation` runs again and should now find the stored conversation; a
                // failure is only logged.
                conversationUsecase.createEmptyConversation(
                        conversationKey,
                        fromSimpleListing(listing),
                        listOf(currentUser.value!!, fromSimpleUser(simpleUser)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ loadConversation() }, { Timber.e(it) })
                        .addTo(compositeDisposable)
            } catch (e: UninitializedPropertyAccessException) {
                // Only this exception type is caught here; others raised while building the call
                // propagate.
                Timber.e(e)
            }
        }

    }

    /**
     * Takes the position or its fallback to get a country code, loads that country's delivery
     * restrictions, and looks the listing up by id. A missing listing or key gives false. Network
     * failures count as not purchasable, and every other failure is rethrown.
     */
    suspend fun isPurchasable(simpleListing: SimpleListing): Boolean {
        return try {
            val positionOrFallback = positionRepository.positionOrFallback()
            val restrictions = deliveryRepository.restrictions(positionOrFallback.countryCode2)
            val listing = searchListingRepository.dataSource.search(simpleListing.id.name())
            listing?.key?.let {
                deliveryRepository.isPurchasable(
                        listing.price,
                        it,
                        listing.category,
                        sellerKey = listing.owner.key.name(),
                        deliveryRestrictions = restrictions)
            } ?: false
        } catch (ex: Throwable) {
            if (ex.isNetworkException()) {
                false
            } else {
                throw ex
            }
        }
    }

    /**
     * Returns the same read-only view of `currentDelivery` as `findDelivery`.
     */
    fun currentDeliveryState() = currentDelivery.asStateFlow()

    val showMessageApprovedPopup: MutableLiveData<String> = MutableLiveData()
    val showDialogError: MutableLiveData<String> = MutableLiveData()
    val showWarningMessageAlert: MutableLiveData<String> = MutableLiveData()
    val customerPhoneMsgVisibility: MutableLiveData<Boolean> = MutableLiveData()
    val deliverySoonMsgVisibility: MutableLiveData<Boolean> = MutableLiveData()
    val showTooltipPhoneMsg: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only `setIsMessageEdited` changes this, and only to true.
     */
    var isMessageEdited = false
        private set

    /**
     * The loaded conversation, under its id, for moderation and reports.
     */
    val moderationData: LiveData<ModerationData> = conversation.map { ModerationData(it.id) }

    /**
     * Whether a delivery of this listing exists and the signed-in user is its seller.
     */
    val itemSold: LiveData<Boolean> = purchasableResult.asStateFlow().filterNotNull().map { it.second }.asLiveData()
    /**
     * Null deliveries are skipped, so observers keep the last non-null delivery.
     */
    val deliveryProgress: LiveData<Delivery> = currentDelivery.filterNotNull().asLiveData()
    val deliveryStatusVisible = currentDelivery.map {
        // Visible for any non-null delivery unless its status is `FAILED` or `CANCELLED`; for
        // example, a `FAILED` delivery gives `GONE`.
        if (it != null && it.status != DeliveryStatus.FAILED && it.status != DeliveryStatus.CANCELLED) View.VISIBLE else View.GONE
    }
    /**
     * A null result, or one whose second value is false, gives `GONE`.
     */
    val deliverySellerBannerVisible = purchasableResult.map { if (it?.second == true) View.VISIBLE else View.GONE }
    val deliveryInProgressVisible = MutableStateFlow(false)
    /**
     * `combine` emits only after both LiveData have produced a value, then on every change of
     * either.
     */
    val state = combine(isLoading.asFlow(), otherUser.asFlow()) { loading, user -> ConversationState(loading, user) }

    fun findDelivery(): StateFlow<Delivery?> = currentDelivery.asStateFlow()

    fun setIsMessageEdited() {
        isMessageEdited = true
    }

    /**
     * Opens the delivery wizard for the conversation's listing, as the chat's buy banner does.
     */
    fun buy() {
        // Prefers the loaded listing, then the fallback; with neither, the wizard is not opened.
        val simpleListing = listing.value ?: fallbackListing.value ?: return
        deliveryInProgressVisible.value = true
        val context = LanviriaApp.context
        // Started from the application context, which is not an Activity, so Android requires
        // `FLAG_ACTIVITY_NEW_TASK`.
        context.startActivity(Intent(context, CreateDeliveryWizardActivity::class.java)
                .putExtra("extra_listing", simpleListing)
                .putExtra("extra_trigger", AnalyticsSource.CHAT)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        deliveryInProgressVisible.value = false
    }

    fun sendMessage(message: String) {
        when {
            // With neither a loaded nor a fallback user, nothing is sent and only a report is
            // made.
            otherUser.value == null && fallbackOtherUser.value == null -> {
                errorReporter.log(Thread.currentThread().stackTrace.toString())
                errorReporter.reportException("sendMessage user null: ${otherUser.value == null} listing null ${listing.value == null} message $message"
                        , NullPointerException())
            }
            else -> {
                // Loaded values are preferred over fallbacks, for the user and the listing
                // separately.
                val simpleUser = otherUser.value ?: fallbackOtherUser.requireValue()
                val simpleListing = listing.value ?: fallbackListing.requireValue()
                sendSingleMessageUsecase.sendMessage(simpleUser, simpleListing, message)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = SilentExceptionHandler(errorReporter))
                        .addTo(compositeDisposable)
                // `loadConversation` is called right away, not after the send completes; if
                // nothing is stored yet, it goes through the empty-conversation path.
                if (!conversation.hasValue()) {
                    loadConversation()
                }
            }
        }
    }

    override fun onCleared() {
        // Disposing first stops Rx callbacks from writing to LiveData after the ViewModel is
        // cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
