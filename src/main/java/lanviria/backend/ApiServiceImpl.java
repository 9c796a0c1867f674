/*
 * Implements ApiService over ApiInterface by turning each CachePolicy into OkHttp CacheControl
 * headers and gathering paged results. Reads that take a policy go through handlePolicy, which
 * runs the request stub under one or more cache controls and combines the Observables; writes go
 * straight to ApiInterface. List endpoints either follow every full page of 100 through walk and
 * flatten the arrays into single items, or, for search, return one page at a time with a lazily
 * built request for the next.
 */
package lanviria.backend;

import java.net.URI;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;

import lanviria.api.ApiInterface;
import com.neovisionaries.i18n.CountryCode;
import lanviria.models.Key;
import lanviria.models.Results;
import lanviria.models.Reviews;
import lanviria.models.core.Annonce;
import lanviria.models.core.CategoryInfo;
import lanviria.models.core.Configuration;
import lanviria.models.core.Favoris;
import lanviria.models.core.Review;
import lanviria.models.core.User;
import lanviria.models.feed.FeedItem;
import lanviria.models.input.FutureAnnonce;
import lanviria.models.input.FutureReview;
import lanviria.models.input.UserUpdate;
import lanviria.session.Session;
import lanviria.util.rxjava.OnHttpExceptionResume;

import retrofit2.HttpException;

import rx.Observable;
import rx.functions.Func1;

import static rx.Observable.defer;
import static rx.Observable.empty;
import static rx.Observable.just;

public class ApiServiceImpl implements ApiService {

  /**
   * A request max-age of 0 lets no stored copy count as fresh, so each use of this control goes to
   * the server, conditionally when a copy is stored.
   */
  private static final CacheControl REVALIDATE =
      new CacheControl.Builder().maxAge(0, TimeUnit.SECONDS).build();

  private final ApiInterface api;
  private final Session mSession;

  public ApiServiceImpl(ApiInterface api, Session session) {
    this.api = api;
    mSession = session;
  }

  @Override public Observable<User> user(Key<User> id, CachePolicy policy) {
    return handlePolicy(policy, cacheControl -> api.user(id, cacheControl));
  }

  @Override public Observable<User> me() {
    return api.me(CacheControl.FORCE_NETWORK);
  }

  @Override public Observable<User> update(UserUpdate user) {
    return api.update(user);
  }

  @Override public Observable<RxResults<Annonce>> search(SearchQuery query, int page, int distance) {
    // When the page carries a next URI, next is a deferred call to the private overload, so
    // nothing is requested until someone subscribes to it; a null next marks the last page.
    return api.search(page, distance, query.toMap()).map(results -> new RxResults<>(results.results,
        results.next == null ? null : defer(() -> search(results.next))));
  }

  private Observable<RxResults<Annonce>> search(URI next) {
    return api.search(next).map(results -> new RxResults<>(results.results,
        results.next == null ? null : defer(() -> search(results.next))));
  }

  @Override public Observable<Configuration> configuration() {
    return api.configuration();
  }

  @Override public Observable<CategoryInfo> categories(CountryCode country, Locale locale) {
    // Locale.toString() joins language and country with an underscore, for example fr_FR, or gives
    // just fr when the locale has no country.
    return api.categories(country, locale.toString());
  }

  @Override public Observable<Annonce> annonce(Key<Annonce> id, CachePolicy policy) {
    return handlePolicy(policy, cacheControl -> api.annonce(id, cacheControl));
  }

  @Override public Observable<Annonce> annonces() {
    // Fetches pages of 100 through walk, then splits each page's results array into separate
    // emissions, one Annonce at a time across all pages.
    return walk(api.annonces(100), api::annonces, 100).map(annoncesResults -> annoncesResults.results)
        .flatMap(Observable::from);
  }

  @Override public Observable<Reviews> reviews(Key<User> id, int type, CachePolicy cachePolicy) {
    return handlePolicy(cachePolicy, cacheControl -> api.reviews(id, type, cacheControl));
  }

  @Override public Observable<Review> reply(Key<Review> source, String message) {
    return api.review(source, message);
  }

  @Override public Observable<Annonce> update(Key<Annonce> id, FutureAnnonce input) {
    return api.update(id, input);
  }

  @Override public Observable<Annonce> insert(FutureAnnonce input) {
    return api.insert(input);
  }

  @Override public Observable<Review> insertOrUpdate(Key<User> receiver, FutureReview review) {
    return api.review(receiver, review);
  }

  @Override public Observable<Void> deleteAnnonce(Key<Annonce> id) {
    return api.deleteAnnonce(id);
  }

  @Override public Observable<Favoris> addFavorite(Key<Annonce> id) {
    return api.addFavorite(id);
  }

  @Override public Observable<Void> deleteFavorite(Key<Annonce> id) {
    return api.deleteFavorite(id);
  }

  @Override public Observable<Favoris> favorites(CachePolicy policy) {
    // The given cache control only reaches the first page request; later pages are fetched by URI
    // through api::favorites.
    return handlePolicy(policy,
        cacheControl -> walk(api.favorites(100, cacheControl), api::favorites, 100).map(
            favoritesResults -> favoritesResults.results).flatMap(Observable::from));
  }

  @Override public Observable<FeedItem> feed(Long after) {
    return walk(api.feed(after, 100), api::feed, 100).map(feedItemResults -> feedItemResults.results)
        .flatMap(Observable::from);
  }

  @Override public Session session() {
    return mSession;
  }

  /**
   * stub makes the request under a given CacheControl. For every policy except NETWORK_ONLY, a
   * forced-cache Observable is built first and then used as a fallback or as the first source.
   */
  private static <T> Observable<T> handlePolicy(CachePolicy policy, Func1<CacheControl, Observable<T>> stub) {
    if (policy == CachePolicy.NETWORK_ONLY) {
      return stub.call(CacheControl.FORCE_NETWORK);
    }

    @SuppressWarnings("CheckResult")
    Observable<T> cache = stub.call(CacheControl.FORCE_CACHE);

    if (policy == CachePolicy.CACHE_ONLY) {
      return cache;
    }

    // A null policy behaves like NETWORK_ELSE_CACHE, and any error from the revalidating request,
    // not only an HTTP one, switches to the cached copy.
    if (policy == null || policy == CachePolicy.NETWORK_ELSE_CACHE) {
      return stub.call(REVALIDATE).onErrorResumeNext(cache);
    }

    // Emits the cached value if one exists, then the network value; distinct compares with equals
    // and drops the second when it matches the first.
    if (policy == CachePolicy.CACHE_THEN_NETWORK) {
      // a 504 from the forced cache only means nothing is cached yet
      return cache.compose(OnHttpExceptionResume.only(o -> empty(), 504))
          .concatWith(stub.call(CacheControl.FORCE_NETWORK))
          .distinct();
    }

    if (policy instanceof CachePolicy.CacheElseNetwork) {
      final int maxAge = ((CachePolicy.CacheElseNetwork) policy).maxAge;
      final TimeUnit unit = ((CachePolicy.CacheElseNetwork) policy).unit;
      // A negative maxAge or a null unit, as in CACHE_ELSE_NETWORK with -1, leaves control null;
      // otherwise the request accepts a copy up to maxAge old and sets an unlimited max-stale.
      final CacheControl control = maxAge >= 0 && unit != null ? new CacheControl.Builder()
          .maxAge(maxAge, unit)
          .maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS)
          .build() : null;
      // When this request fails, the forced cache is tried; if the cache answers 504 because
      // nothing is stored, the original failure t is emitted instead of that 504.
      return stub.call(control).onErrorResumeNext(t -> cache.compose(OnHttpExceptionResume.only(
          new Func1<HttpException, Observable<T>>() {
            @Override public Observable<T> call(HttpException httpException) {
              return Observable.error(t);
            }
          }, 504)));
    }

    // Reached for any other CachePolicy, because the checks above compare by identity except for
    // the CacheElseNetwork type test.
    throw new IllegalArgumentException("unknown policy: " + policy);
  }

  // keeps following the next page while pages come back full
  private static <T> Observable<Results<T>> walk(Observable<Results<T>> first,
                                                 Func1<URI, Observable<Results<T>>> next, int size) {
    // With size 100, pages of 100, 100 and 37 items are emitted in order and the walk stops after
    // the third; a full page whose next is null also ends it. Each following request is made only
    // once the page before it arrives.
    return first.flatMap(annoncesResults -> {
      if (annoncesResults.count() == size && annoncesResults.next != null) {
        return just(annoncesResults).concatWith(walk(next.call(annoncesResults.next), next, size));
      }
      return just(annoncesResults);
    });
  }
}
