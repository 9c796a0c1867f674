/*
 * Emits the review for a pair of users: first cache-then-network, then again network-first each
 * time an OnReviewInserted for this recipient arrives. switchMap drops an older fetch when a newer
 * one starts, and an HTTP 404 becomes a null item instead of an error.
 */
package lanviria.ui.conversation.usecase;

import lanviria.backend.ApiService;
import lanviria.backend.CachePolicy;
import lanviria.bus.OnReviewInserted;
import lanviria.models.Key;
import lanviria.models.core.Review;
import lanviria.models.core.User;
import lanviria.util.rxjava.OnHttpExceptionResume;

import rx.Observable;
import rx.schedulers.Schedulers;

import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static lanviria.backend.CachePolicy.CACHE_ELSE_NETWORK;
import static lanviria.backend.CachePolicy.NETWORK_ELSE_CACHE;
import static rx.Observable.just;

public class GetReviewUseCase {

    private final ApiService api;
    private final Observable<OnReviewInserted> event;

    public GetReviewUseCase(ApiService api, Observable<OnReviewInserted> event) {
        this.api = api;
        this.event = event;
    }

    public Observable<Review> get(Key<User> author, Key<User> recipient) {
        // Only insert events whose recipient equals this recipient trigger a refetch.
        Observable<CachePolicy> refresh = event.filter(e -> e.recipient.equals(recipient)).map(e -> NETWORK_ELSE_CACHE);
        return refresh.startWith(CACHE_ELSE_NETWORK).switchMap(p -> api.review(recipient, author, p)
                .compose(OnHttpExceptionResume.only(t -> just(null), HTTP_NOT_FOUND))
                .subscribeOn(Schedulers.io()));
    }
}
