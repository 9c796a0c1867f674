/*
 * Loads a user's reviews, then reloads them whenever a review addressed to that user is inserted.
 * The first load prefers the cache and later reloads prefer the network. switchMap keeps only the
 * newest request.
 */
package lanviria.ui.common.usecase;

import lanviria.backend.ApiService;
import lanviria.backend.CachePolicy;
import lanviria.bus.OnReviewInserted;
import lanviria.models.Key;
import lanviria.models.Reviews;
import lanviria.models.core.User;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetReviewsUseCase {

    private final ApiService                 api;
    private final Observable<OnReviewInserted> event;

    public GetReviewsUseCase(ApiService api, Observable<OnReviewInserted> event) {
        this.api = api;
        this.event = event;
    }

    public Observable<Reviews> get(Key<User> user, int max) {
        // Events for other recipients are dropped by comparing Key equality, so only this user's
        // new reviews cause a refetch.
        Observable<CachePolicy>   refresh = event
                .filter(e -> e.recipient.equals(user))
                .map(e -> CachePolicy.NETWORK_ELSE_CACHE);

        return refresh.startWith(CachePolicy.CACHE_ELSE_NETWORK)
                .switchMap(p -> api.reviews(user, max, p).subscribeOn(Schedulers.io()));
    }
}
