/*
 * Flattens a page into an Observable that emits its results one by one. FetchMessagesAction uses
 * it after paging.
 */
package app.conversation.sync

import paging.Page as Results
import io.reactivex.Observable
import io.reactivex.functions.Function

object MessagesResultsMapper : Function<Results<*>, Observable<*>> {
    override fun apply(page: Results<*>): Observable<*> {
        return page.results.toList().run {
            Observable.fromIterable(this)
        }
    }
}
