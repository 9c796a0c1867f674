/*
 * Wraps another ApiService so that each successful write also reports to AppEvents, while reads
 * pass through ApiServiceDelegate unchanged. Each override attaches doOnNext, so the event fires
 * once per emitted result on each subscription and never when the call errors.
 */
package lanviria.backend;

import lanviria.bus.AppEvents;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Favoris;
import lanviria.models.core.Review;
import lanviria.models.core.User;
import lanviria.models.input.FutureAnnonce;
import lanviria.models.input.FutureReview;
import lanviria.models.input.UserUpdate;

import rx.Observable;

public class ApiServiceWithEvents extends ApiServiceDelegate {
  private final AppEvents appEvents;

  public ApiServiceWithEvents(ApiService api, AppEvents appEvents) {
    super(api);
    this.appEvents = appEvents;
  }

  @Override public Observable<User> update(UserUpdate user) {
    return super.update(user)
        .doOnNext(appEvents::onUserUpdated);
  }

  @Override public Observable<Review> insertOrUpdate(Key<User> receiver, FutureReview review) {
    return super.insertOrUpdate(receiver, review)
        .doOnNext(source -> appEvents.onReviewInserted(receiver, source));
  }

  @Override public Observable<Review> reply(Key<Review> source, String message) {
    return super.reply(source, message)
        .doOnNext(appEvents::onReviewReply);
  }

  @Override public Observable<Annonce> insert(FutureAnnonce input) {
    return super.insert(input).doOnNext(appEvents::onAnnonceCreated);
  }

  @Override public Observable<Annonce> update(Key<Annonce> id, FutureAnnonce input) {
    return super.update(id, input).doOnNext(appEvents::onAnnonceUpdated);
  }

  @Override public Observable<Void> deleteAnnonce(Key<Annonce> id) {
    // The Observable emits Void, so the event uses the id argument; if the call completes without
    // any onNext, no deletion event is sent.
    return super.deleteAnnonce(id).doOnNext(aVoid -> appEvents.onAnnonceDeleted(id));
  }

  @Override public Observable<Favoris> addFavorite(Key<Annonce> id) {
    // The event takes the annonce from the returned Favoris rather than the id argument.
    return super.addFavorite(id).doOnNext(favoris -> appEvents.onFavoriteInserted(favoris.annonce()));
  }

  @Override public Observable<Void> deleteFavorite(Key<Annonce> id) {
    return super.deleteFavorite(id).doOnNext(aVoid -> appEvents.onFavoriteDeleted(id));
  }
}
