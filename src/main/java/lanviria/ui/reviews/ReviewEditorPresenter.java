package lanviria.ui.reviews;

import lanviria.app.App;
import lanviria.core.persistence.Bundle;
import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.models.input.FutureReview;
import lanviria.ui.common.presenter.BasePresenter;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class ReviewEditorPresenter extends BasePresenter<ReviewEditorView> {

    /**
     * Serialized so emissions from the click handler cannot overlap.
     */
    private final Subject<FutureReview, FutureReview> subject = PublishSubject.<FutureReview>create().toSerialized();
    private final Key<User> recipient;

    public ReviewEditorPresenter(Key<User> recipient) {
        super(ReviewEditorView.class);
        this.recipient = recipient;
        App.get(App.getContext()).component().inject(this);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        view.setLoading(false);
        // Consecutive reviews that are equal are dropped, so resending the same content does not
        // send a new request unless the last one failed. switchMap drops a request still in flight
        // when a newer review arrives.
        add(subject.asObservable()
                .distinctUntilChanged()
                .doOnNext(review -> view.setLoading(true))
                .switchMap(review -> api().insertOrUpdate(recipient, review).subscribeOn(Schedulers.io()))
                .doOnError(e -> {
                    view.setLoading(false);
                    view.showError(e);
                })
                .retry()
                .subscribe(review -> view.terminate()));
    }


    /**
     * Throws before emitting anything if validation fails.
     */
    public void onSendClicked(String title, String description, int rating)
            throws MultiReviewValidationException {
        FutureReview review = new FutureReviewMapper().map(title, description, rating).build();
        subject.onNext(review);
    }
}
