/*
 * Used with flatMap, flattens linked pages into one ordered stream, fetching each next link
 * through the provider until a page has none.
 */
package lanviria.network

import paging.Page
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import java.net.URI

class PaginationMapper<T, R>(
        private val nextRequestProvider: (URI) -> Single<Page<T>>
): Function<Page<T>, ObservableSource<Page<T>>> {

    // Emits this page, then every following page fetched through its next link
    override fun apply(results: Page<T>): ObservableSource<Page<T>> {
        val next = results.next ?: return Observable.just(results)

        return nextRequestProvider(next)
                .toObservable()
                .flatMap(PaginationMapper<T, R>(nextRequestProvider))
                .let { Observable.concatArray(Observable.just(results), it) }
    }
}
