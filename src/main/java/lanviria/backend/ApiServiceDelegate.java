/*
 * Implements ApiService by passing each call, with the same arguments, to the ApiService given at
 * construction and returning its Observable or Session untouched. The only state is that target,
 * so subclasses such as ApiServiceWithEvents override just the calls they decorate and inherit
 * plain forwarding for the rest.
 */
package lanviria.backend;

import java.util.Locale;

import com.neovisionaries.i18n.CountryCode;
import lanviria.models.Key;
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

import rx.Observable;

public class ApiServiceDelegate implements ApiService {

  /**
   * Set once and never replaced, so stacked wrappers keep the order in which they were built.
   */
  private final ApiService api;

  /**
   * There is no null check, so a null target only fails with a NullPointerException on the first
   * forwarded call.
   */
  public ApiServiceDelegate(ApiService api) {
    this.api = api;
  }

  @Override public Observable<User> user(Key<User> id, CachePolicy policy) {
    return api.user(id, policy);
  }

  @Override public Observable<User> me() {
    return api.me();
  }

  /**
   * This is the user-profile overload of update; the annonce overload forwards separately, so a
   * subclass must override each one it wants to change.
   */
  @Override public Observable<User> update(UserUpdate user) {
    return api.update(user);
  }

  /**
   * Only this first call goes through the wrapper; the next Observable inside each returned
   * RxResults was built by the wrapped service, so later pages bypass any override of this method.
   */
  @Override public Observable<RxResults<Annonce>> search(SearchQuery query, int page, int distance) {
    return api.search(query, page, distance);
  }

  @Override public Observable<Configuration> configuration() {
    return api.configuration();
  }

  @Override public Observable<CategoryInfo> categories(CountryCode code, Locale locale) {
    return api.categories(code, locale);
  }

  @Override public Observable<Annonce> annonce(Key<Annonce> key, CachePolicy policy) {
    return api.annonce(key, policy);
  }

  @Override public Observable<Annonce> annonces() {
    return api.annonces();
  }

  @Override public Observable<Reviews> reviews(Key<User> user, int page, CachePolicy policy) {
    return api.reviews(user, page, policy);
  }

  @Override public Observable<Review> insertOrUpdate(Key<User> receiver, FutureReview review) {
    return api.insertOrUpdate(receiver, review);
  }

  @Override public Observable<Review> reply(Key<Review> source, String message) {
    return api.reply(source, message);
  }

  @Override public Observable<Annonce> update(Key<Annonce> id, FutureAnnonce input) {
    return api.update(id, input);
  }

  @Override public Observable<Annonce> insert(FutureAnnonce input) {
    return api.insert(input);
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
    return api.favorites(policy);
  }

  @Override public Observable<FeedItem> feed(Long after) {
    return api.feed(after);
  }

  /**
   * Every wrapper around one service hands out that service's Session.
   */
  @Override public Session session() {
    return api.session();
  }


}
