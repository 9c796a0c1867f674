package lanviria.network

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import java.net.URI
import paging.Page

/**
 * Turns a first page into that page and every page after it, each fetched by nextPage from the
 * previous page's next link, until a page has none.
 */
class PaginateFunction<T>(private val nextPage: (URI?) -> Single<Page<T>>) : Function<Page<T>, ObservableSource<Page<T>>> {

    override fun apply(page: Page<T>): ObservableSource<Page<T>> {
        val next = page.next ?: return Observable.just(page)
        return Observable.just(page).concatWith(nextPage(next).toObservable().concatMap(this))
    }
}
