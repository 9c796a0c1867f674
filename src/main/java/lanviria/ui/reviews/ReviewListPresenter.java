/*
 * Loads and presents the reviews received by one user. onCreate wires four subscriptions: the
 * profile fills the header, pushed cache policies drive the review query, login changes push a
 * cached reload, and review bus events push a network reload. present(Reviews) rebuilds the list,
 * placing the viewer's own review first.
 */
package lanviria.ui.reviews;

import java.util.List;

import lanviria.app.App;
import lanviria.backend.CachePolicy;
import lanviria.bus.OnReviewInserted;
import lanviria.bus.OnReviewReply;
import lanviria.core.persistence.Bundle;
import lanviria.models.Key;
import lanviria.models.Reviews;
import lanviria.models.core.Review;
import lanviria.models.core.User;
import lanviria.ui.common.presenter.AbstractListPresenter;
import lanviria.ui.common.view.LceView;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class ReviewListPresenter extends AbstractListPresenter<Review, ReviewListView> {


    private final Key<User> user;
    private final int max;
    /**
     * Each pushed CachePolicy triggers one reload of the reviews. The subject is serialized so
     * onNext may be called from more than one thread.
     */
    private final Subject<CachePolicy, CachePolicy> subject = PublishSubject.<CachePolicy>create().toSerialized();

    ReviewListPresenter(Key<User> user, int max) {
        super(ReviewListView.class);
        this.user = user;
        this.max = max;
        App.get(App.getContext()).component().inject(this);
    }


    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The profile header tries the cache before the network. A failure marks the content as
        // ERROR through onError.
        add(api().user(user, CachePolicy.CACHE_ELSE_NETWORK)
                .subscribeOn(Schedulers.io())
                .observeOn(viewScheduler)
                .subscribe(this::present, e -> onError("ReviewListPresenter userObservable ", e)));

        // Errors are handled inside switchMap and replaced by an empty stream, so a failed load
        // shows ERROR while the outer subscription stays alive for the next policy. switchMap also
        // drops a load still running when a newer policy arrives.
        add(subject.asObservable()
                .doOnNext(policy -> view.setContentStatus(LceView.Status.LOADING))
                .switchMap(policy -> api().reviews(user, max, policy).subscribeOn(Schedulers.io())
                        .observeOn(viewScheduler)
                        .doOnError(e -> onError("ReviewListPresenter reviews ", e))
                        .onErrorResumeNext(Observable.empty()))
                .observeOn(viewScheduler)
                .subscribe(this::present, e -> onError("ReviewListPresenter reviews ", e)));


        // Emits only when the logged user's key changes, with null meaning logged out. The view
        // learns whether the viewer owns this list, via the "me" key name or an equal key. Reloads
        // are pushed only here and by bus events, so without an emission here no reviews load.
        add(user().distinctUntilChanged(user -> user == null ? null : user.key())
                .observeOn(viewScheduler)
                .doOnNext(user -> view.setLoggedUser(user, user != null
                        && ("me".equals(this.user.name()) || this.user.equals(user.key()))))
                .subscribe(user -> subject.onNext(CachePolicy.CACHE_ELSE_NETWORK)));


        // force refresh when a review is inserted or updated
        // it may impact this particular user reviews, the logged user review or both
        add(Observable.merge(
                bus(OnReviewInserted.class).map(inserted -> inserted.recipient.equals(this.user)),
                bus(OnReviewReply.class).map(reply -> true))
                .filter(b -> b)
                .observeOn(viewScheduler)
                .subscribe(b -> subject.onNext(CachePolicy.NETWORK_ELSE_CACHE)));
    }



    private void present(User user) {
        view.setUsername(user.username());
        view.setUserImage(user.image());
    }

    /**
     * Clears first, so each result replaces the previous list instead of appending to it. Zero
     * reviews shows EMPTY and leaves the average unset.
     */
    private void present(Reviews reviews) {
        clear();
        if (reviews.count() == 0)
            view.setContentStatus(LceView.Status.EMPTY);
        else {
            // present average rating
            view.setRating(reviews.average);

            // With mine set, results are filtered by key and mine is prepended. Over a list this
            // chain runs synchronously, so addAll finishes before present returns. Example:
            // results A, M, B with mine M become M, A, B. A mine absent from results still goes
            // first, adding one row.
            if (reviews.mine == null)
                // there is no user logged or he/she maight not have reviewed
                addAll(reviews.results);
            else {
                // place the user's review first, only once
                Observable.from(reviews.results)
                        .filter(review -> !review.key().equals(reviews.mine.key()))
                        .startWith(reviews.mine)
                        .toList()
                        .subscribe(new Action1<List<Review>>() {
                            @Override
                            public void call(List<Review> list) {
                                addAll(list);
                            }
                        });
            }
        }
    }


    /**
     * Every failure routed here, profile or reviews, also switches the content to ERROR after the
     * base handling.
     */
    @Override
    public void onError(String message, Throwable e) {
        super.onError(message, e);
        view.setContentStatus(LceView.Status.ERROR);
    }

    /**
     * Each row presenter gets this list's owner key so it can decide whether replying is allowed.
     */
    public ReviewPresenter onCreateItemPresenter() {
        return new ReviewPresenter(user);
    }

}
