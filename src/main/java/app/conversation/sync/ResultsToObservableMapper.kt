/*
 * Flattens a page into an Observable of its results; its body matches MessagesResultsMapper.
 */
package app.conversation.sync

import paging.Page as Results
import io.reactivex.Observable
import io.reactivex.functions.Function

object ResultsToObservableMapper : Function<Results<*>, Observable<*>> {
    override fun apply(page: Results<*>): Observable<*> {
        // The results array is turned into a list so that fromIterable can emit it.
        return page.results.toList().run {
            Observable.fromIterable(this)
        }
    }
}
