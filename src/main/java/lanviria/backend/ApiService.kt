/*
 * Contract of the backend facade built on RxJava 1 Observables: the session, users, listings of
 * type Annonce, reviews, feed, categories, search and favorites. Reads that take a CachePolicy let
 * the caller choose how cached data is used. Writes take input models such as FutureAnnonce,
 * FutureReview or UserUpdate and emit the stored result.
 */
package lanviria.backend

import java.util.Locale

import com.neovisionaries.i18n.CountryCode
import lanviria.models.Key
import lanviria.models.Reviews
import lanviria.models.core.Annonce
import lanviria.models.core.CategoryInfo
import lanviria.models.core.Configuration
import lanviria.models.core.Favoris
import lanviria.models.core.Review
import lanviria.models.core.User
import lanviria.models.feed.FeedItem
import lanviria.models.input.FutureAnnonce
import lanviria.models.input.FutureReview
import lanviria.models.input.UserUpdate
import lanviria.session.Session

import rx.Observable

/**
 * This interface uses RxJava 1 (rx.Observable). LanviriaRemoteService and PaginationUtils use RxJava
 * 2 types, so mixing them needs an interop conversion.
 */
interface ApiService {
    /**
     * session is the only member returning a plain value rather than an Observable; the
     * ApiServiceKt extensions read the signed-in user from it.
     */
    fun session(): Session
    fun me(): Observable<User>

    fun update(update: UserUpdate): Observable<User>

    fun user(user: Key<User>, cachePolicy: CachePolicy): Observable<User>

    fun annonce(annonce: Key<Annonce>, cachePolicy: CachePolicy): Observable<Annonce>

    /**
     * The Void type means the stream carries no data, only completion or an error.
     */
    fun deleteAnnonce(key: Key<Annonce>): Observable<Void>

    fun annonces(): Observable<Annonce>

    fun configuration(): Observable<Configuration>

    /**
     * This overload edits the listing named by key, while insert creates a new one from the same
     * FutureAnnonce input.
     */
    fun update(key: Key<Annonce>, annonce: FutureAnnonce): Observable<Annonce>

    fun insert(annonce: FutureAnnonce): Observable<Annonce>

    fun reviews(
        user: Key<User>,
        max: Int,
        cachePolicy: CachePolicy
    ): Observable<Reviews>

    /**
     * One call serves both creating and editing the caller's review of the given user.
     */
    fun insertOrUpdate(user: Key<User>, review: FutureReview): Observable<Review>

    fun reply(review: Key<Review>, replyText: String): Observable<Review>

    fun feed(time: Long?): Observable<FeedItem>

    fun categories(countryCode: CountryCode, locale: Locale): Observable<CategoryInfo>

    /**
     * offset and count page through results; a request with offset 40 and count 20 asks for the
     * window that starts at the 41st match.
     */
    fun search(
        parameters: SearchQuery,
        offset: Int,
        count: Int
    ): Observable<RxResults<Annonce>>

    fun favorites(cachePolicy: CachePolicy): Observable<Favoris>

    fun deleteFavorite(annonce: Key<Annonce>): Observable<Void>

    fun addFavorite(annonce: Key<Annonce>): Observable<Favoris>
}
