/*
 * Turns a chain of linked result pages into one ordered stream, following each page's next URI
 * until it is null.
 */
package lanviria.backend

import io.reactivex.Observable
import io.reactivex.Single

import java.net.URI

import lanviria.models.Results

object PaginationUtils {
    fun <T> paginatedRequestOf(
        firstRequest: Single<Results<T>>, nextRequestProvider: (URI) -> Single<Results<T>>
    ): Observable<Results<T>> {
        // flatMap runs once per page, because the first request is a Single that emits exactly one
        // Results.
        return firstRequest.toObservable().flatMap { results ->
            val next = results.next
            if (next == null) {
                Observable.just(results)
            } else {
                // Recursion fetches the rest. Example: page 1 with a next link, then page 2 with
                // none, emits page 1, page 2, then completes. Each next request is subscribed to
                // only after its previous page arrives, and an error ends the whole stream.
                val followingResults = paginatedRequestOf(nextRequestProvider(next), nextRequestProvider)
                Observable.just(results).concatWith(followingResults)
            }
        }
    }
}
