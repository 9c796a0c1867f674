/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to one request, and
 * each returns an RxJava 1 Observable that a caller subscribes to in order to run it. Users,
 * classifieds, favorites, reviews, the feed, configuration and per-country categories are covered.
 * Several calls come in pairs: one builds a fixed path from a limit or offset, and the other
 * requests whatever URI the caller already holds. A nullable CacheControl argument lets the caller
 * pick the cache policy for each call. Some other methods pin "no-cache" through a fixed header.
 */
package lanviria.api;

import androidx.annotation.Nullable;

import java.net.URI;
import java.util.Map;

import okhttp3.CacheControl;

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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

@Deprecated
public interface ApiInterface {

  /**
   * When cacheControl is null, Retrofit leaves the Cache-Control header out. The request then
   * follows the client's default caching; otherwise the header carries the CacheControl text.
   */
  @GET("/api/v1/users/{user}")
  Observable<User> user(@Path("user") Key<User> id, @Header("Cache-Control") @Nullable CacheControl cacheControl);

  @GET("/api/v1/users/me")
  Observable<User> me(@Header("Cache-Control") @Nullable CacheControl cacheControl);

  @PUT("/api/v1/users/me")
  Observable<User> update(@Body UserUpdate user);

  /**
   * The fixed no-cache header asks for a fresh response every time; callers cannot override it on
   * this overload.
   */
  @GET("/api/v1/users/me/classifieds")
  @Headers("Cache-Control: no-cache")
  Observable<Results<Annonce>> annonces(@Query("limit") int limit);

  /**
   * Retrofit resolves the given URI against the client's base URL in place of a fixed path, so the
   * caller supplies the complete target.
   */
  @GET
  Observable<Results<Annonce>> annonces(@Url URI url);

  @GET("/api/v1/classifieds/{id}")
  Observable<Annonce> annonce(@Path("id") Key<Annonce> id, @Header("Cache-Control") @Nullable CacheControl cacheControl);

  /**
   * Every entry of options is added as an extra query parameter next to offset and limit.
   */
  @GET("/api/v1/classifieds/search")
  Observable<Results<Annonce>> search(@Query("offset") int offset, @Query("limit") int limit, @QueryMap Map<String, String> options);

  @GET
  Observable<Results<Annonce>> search(@Url URI uri);

  @GET("/api/v1/users/me/favorites")
  Observable<Results<Favoris>> favorites(@Query("limit") int limit, @Header("Cache-Control") @Nullable CacheControl cacheControl);

  @GET
  Observable<Results<Favoris>> favorites(@Url URI url);

  /**
   * Adding and removing a favorite share one path keyed by the classified's key; only the HTTP
   * verb differs.
   */
  @POST("/api/v1/users/me/favorites/{id}")
  Observable<Favoris> addFavorite(@Path("id") Key<Annonce> id);

  @DELETE("/api/v1/users/me/favorites/{id}")
  Observable<Void> deleteFavorite(@Path("id") Key<Annonce> id);

  @GET("/api/v1/configuration")
  Observable<Configuration> configuration();

  @GET("/api/v1/countries/{country}")
  Observable<CategoryInfo> categories(@Path("country") CountryCode country, @Query("lc") String languageCode);

  @POST("/api/v1/classifieds")
  Observable<Annonce> insert(@Body FutureAnnonce annonce);

  @PUT("/api/v1/classifieds/{id}")
  Observable<Annonce> update(@Path("id") Key<Annonce> id, @Body FutureAnnonce annonce);

  /**
   * Both parameters are boxed, so passing null leaves that query parameter out of the URL. For
   * example, feed(null, 20) sends only limit=20.
   */
  @GET("/api/v1/users/me/feed")
  @Headers("Cache-Control: no-cache")
  Observable<Results<FeedItem>> feed(@Query("start") Long startTime, @Query("limit") Integer limit);

  /**
   * This overload also pins no-cache, like the path-based feed call, so following a given feed URI
   * also skips cached copies.
   */
  @GET
  @Headers("Cache-Control: no-cache")
  Observable<Results<FeedItem>> feed(@Url URI uri);

  /**
   * The reply text goes in the query string, not the body, under the name "reply".
   */
  @POST("/api/v1/users/me/reviews/{id}")
  Observable<Review> review(@Path("id") Key<Review> classifiedId, @Query("reply") String message);

  @POST("/api/v1/users/{user}/reviews")
  Observable<Review> review(@Path("user") Key<User> userId, @Body FutureReview review);

  /**
   * Unlike the other cache-aware calls, cacheControl is not marked nullable here.
   */
  @GET("/api/v1/users/{user}/reviews")
  Observable<Reviews> reviews(@Path("user") Key<User> userId, @Query("limit") int limit,
                          @Header("Cache-Control") CacheControl cacheControl);

  @DELETE("/api/v1/classifieds/{id}")
  Observable<Void> deleteAnnonce(@Path("id") Key<Annonce> annonceKey);
}
