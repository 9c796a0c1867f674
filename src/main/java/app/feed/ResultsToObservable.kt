package app.feed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableFromIterable
import lanviria.dashboard.data.remote.Notification
import results.DashboardResult

object ResultsToObservable : Function<DashboardResult, ObservableSource<Notification>> {
    override fun apply(result: DashboardResult): ObservableSource<Notification> {
        // Copies the results into a list so each notification is emitted as its own item; an empty
        // result emits none.
        return ObservableFromIterable(result.results.toList())
    }
}
