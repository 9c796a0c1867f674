/*
 * Flattens one page of notifications into an observable that emits each result in order. toList()
 * takes a snapshot of the results before emission starts.
 */
package app.feed

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableFromIterable
import lanviria.dashboard.data.remote.Notification
import paging.Page

object ResultsToObservable : Function<Page<Notification>, ObservableSource<Notification>> {
    override fun apply(result: Page<Notification>): ObservableSource<Notification> {
        return ObservableFromIterable(result.results.toList())
    }
}
