package lanviria.ui.reviews;

import lanviria.app.App;
import lanviria.core.data.validation.CompositeValidator;
import lanviria.core.data.validation.NotNullValidator;
import lanviria.core.data.validation.SizeValidator;
import lanviria.core.data.validation.ValidationException;
import lanviria.core.data.validation.Validator;
import lanviria.core.persistence.Bundle;
import lanviria.models.Key;
import lanviria.models.core.Review;
import lanviria.ui.common.presenter.BasePresenter;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Sends the owner's reply to a review, as ReviewEditorPresenter sends a review.
 */
public class ReviewReplyEditorPresenter extends BasePresenter<ReviewEditorView> {

    /**
     * A null or empty reply is refused.
     */
    private static final Validator<String> REPLY = new CompositeValidator<>(
            new NotNullValidator<>(), new SizeValidator<>(1L, Long.MAX_VALUE));

    private final Subject<String, String> subject = PublishSubject.<String>create().toSerialized();
    private final Key<Review> review;

    public ReviewReplyEditorPresenter(Key<Review> review) {
        super(ReviewEditorView.class);
        this.review = review;
        App.get(App.getContext()).component().inject(this);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        view.setLoading(false);
        add(subject.asObservable()
                .distinctUntilChanged()
                .doOnNext(reply -> view.setLoading(true))
                .switchMap(reply -> api().reply(review, reply).subscribeOn(Schedulers.io()))
                .subscribe(reply -> view.terminate(),
                        e -> {
                            view.setLoading(false);
                            view.showError(e);
                        }));
    }

    /**
     * Throws before sending anything when the reply is empty.
     */
    public void onSendClicked(String reply) throws ValidationException {
        subject.onNext(REPLY.validateOrThrow(reply));
    }
}
