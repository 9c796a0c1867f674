/*
 * Loads notification items into the paging library from the remote service, filtering and mapping
 * each page and reporting load progress on a shared state subject. Both load callbacks go through
 * fetchNotifications. The subject moves to Idle on subscribe and to Finished on success, and a
 * failure is reported and moves it to Content. Each subscription is added to the injected
 * CompositeDisposable, so disposing it cancels loads still in flight.
 */
package notifications

import analytics.CrashReporter
import androidx.paging.PositionalDataSource
import app.feed.FeedDependencies
import app.feed.NotificationFeedFilter
import app.feed.NotificationItemMapper
import app.feed.PredicateAdapter
import app.feed.ResultsToObservable
import app.session.isUserLogged
import app.settings.NotificationItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import lanviria.network.ViewState

class NotificationsDataSource(private val notificationsUsecase: FeedDependencies,
                              private val errorReporter: CrashReporter,
                              private val disposables: CompositeDisposable,
                              private val notificationsStateSubject: BehaviorSubject<ViewState>) :
        PositionalDataSource<NotificationItem>() {

    /**
     * The logged-in check runs when the page is built, not per subscriber, and gives an empty list
     * with no network call. The state side effects wrap both branches, so even that empty page
     * emits Idle then Finished.
     */
    private fun fetchNotifications(page: Int, perPage: Int): Single<List<NotificationItem>> {
        return (if (!notificationsUsecase.currentSession.get().isUserLogged()) {
            Single.just(emptyList<NotificationItem>())
        } else notificationsUsecase.remoteService
                .getNotifications(perPage, page)
                .flatMapObservable(ResultsToObservable)
                .filter(PredicateAdapter(NotificationFeedFilter(notificationsUsecase)))
                .map { NotificationItemMapper(it) }
                .toList()
                .subscribeOn(Schedulers.io()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { notificationsStateSubject.onNext(ViewState.Idle) }
                .doOnSuccess { notificationsStateSubject.onNext(ViewState.Finished) }
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<NotificationItem>) {
        // No total count is given: it is not known up front, because filtered items are dropped.
        fetchNotifications(0, params.requestedLoadSize).subscribe({ list ->
            callback.onResult(list, 0)
        }, {

            // On failure the callback is not called, so the paging list gets no items for this
            // load, and the state moves to Content rather than Finished.
            errorReporter.reportException("ErrorReporter", it)
            notificationsStateSubject.onNext(ViewState.Content())
        }).addTo(disposables)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<NotificationItem>) {
        // startPosition is passed as the page argument and loadSize as perPage; the returned items
        // are handed back without a position.
        fetchNotifications(params.startPosition, params.loadSize).subscribe({
            callback.onResult(it)
        }, {
            errorReporter.reportException("ErrorReporter", it)
            notificationsStateSubject.onNext(ViewState.Content())
        }).addTo(disposables)
    }
}
