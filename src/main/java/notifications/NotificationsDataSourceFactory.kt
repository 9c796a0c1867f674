/*
 * Builds a NotificationsDataSource each time the paging library asks, passing every instance the
 * same disposables, error reporter, dependencies and state subject. Since stateSubject lives on
 * the factory, observers keep getting load states across recreated sources, and dataSource keeps
 * the latest one.
 */
package notifications

import analytics.CrashReporter
import androidx.paging.DataSource
import app.feed.FeedDependencies
import app.settings.NotificationItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import lanviria.network.ViewState

class NotificationsDataSourceFactory(
        private val disposables: CompositeDisposable,
        private val errorReporter: CrashReporter,
        private val useCase: FeedDependencies) : DataSource.Factory<Int, NotificationItem>() {

    val stateSubject: BehaviorSubject<ViewState> = BehaviorSubject.create()

    var dataSource: DataSource<Int, NotificationItem>? = null

    override fun create(): DataSource<Int, NotificationItem> {
        val dataSource = NotificationsDataSource(useCase, errorReporter, disposables, stateSubject)
        this.dataSource = dataSource
        return dataSource
    }
}
