/*
 * Drives a multi-step selling wizard: it keeps a WizardSellState with image, title, description,
 * price and category, and after each image, price or category change tells the view the furthest
 * step the user may reach. Images given to recognize go through a serialized subject whose
 * switchMap runs recognition on the io scheduler and hands results back on the view scheduler to
 * fill in the title and sometimes the description. onCreate must run before the other handlers,
 * since it creates the state and the single recognition subscription. On submission, a user
 * without a login is first sent to log in; then an annonce is built with the current position and
 * stored.
 */
package lanviria.ui.sell;

import com.google.common.base.Optional;
import com.mypopsy.android.R;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Provider;

import lanviria.app.App;
import lanviria.core.persistence.Bundle;
import lanviria.database.AnnonceRepository;
import lanviria.models.core.Annonce;
import lanviria.models.core.Category;
import lanviria.models.core.Image;
import lanviria.models.core.Position;
import lanviria.models.core.Price;
import lanviria.models.core.User;
import lanviria.models.input.FutureAnnonce;
import lanviria.ui.common.presenter.BasePresenter;
import lanviria.usecases.RecognizeImageUsecase;
import lanviria.usecases.RecognizeImageUsecase.RecognitionResult;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class WizardSellPresenter extends BasePresenter<WizardSellView> {

    /**
     * restartState swaps in a fresh instance, so a reference taken earlier stops tracking the
     * presenter once an image is removed.
     */
    public WizardSellState state;

    @Inject RecognizeImageUsecase recognizeImageUsecase;
    @Inject GetPositionUsecase getPositionUsecase;
    @Inject AnnonceRepository repository;
    @Inject Provider<User> user;

    /**
     * Serialized so concurrent onNext calls are delivered one at a time; it feeds both real images
     * and the cancel sentinel into the recognition stream.
     */
    private final SerializedSubject<Image, Image> recognizeImageSubject = PublishSubject.<Image>create().toSerialized();
    /**
     * Absent until the first onCreate; once set, later onCreate calls on the same instance do not
     * subscribe a second time.
     */
    private Optional<Subscription> recognitionSubscription = Optional.absent();

    public WizardSellPresenter() {
        super(WizardSellView.class);
        // Field injection happens here, so every @Inject field is set once the constructor
        // returns.
        App.get(App.getContext()).component().inject(this);
    }

    @Override
    public void onCreate(Bundle savedState) {
        // Reads back what onSaveState stored under "state"; on first creation, or when that key is
        // missing, a blank state is used.
        state = savedState != null && savedState.contains("state")
                ? (WizardSellState) savedState.getSerializable("state")
                : new WizardSellState();

        if (!recognitionSubscription.isPresent()) {
            // switchMap drops the previous recognition when a new image or the cancel sentinel
            // arrives, so only the latest input's results reach onTitleRecognitionResult.
            Observable<RecognitionResult> result = recognizeImageSubject.observeOn(Schedulers.io())
                    .switchMap(recognizeImageUsecase::recognize).observeOn(viewScheduler);
            recognitionSubscription = Optional.of(result.subscribe(this::onTitleRecognitionResult));
            // Passed to add so it is tracked with the presenter's other subscriptions.
            add(recognitionSubscription.get());
        }
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // Each newly attached view gets the reachable step from the current state, including a
        // state restored in onCreate.
        updateMaxWizardStep();
    }

    @Override
    public void onSaveState(Bundle state) {
        super.onSaveState(state);
        state.put("state", this.state);
    }

    public void onImageAdded(Image image) {
        state.setImage(image);
        updateMaxWizardStep();
    }

    public void recognize(Image image) {
        recognizeImageSubject.onNext(image);
    }

    /**
     * Only COMPLETED and FAILED reach the view; NOT_STARTED and RUNNING results are ignored.
     */
    private void onTitleRecognitionResult(RecognitionResult result) {
        if (result.getProgress() == RecognizeImageUsecase.Progress.COMPLETED) {
            String recognition = result.getRecognition().get();
            // Long recognitions are also kept as the description
            if(recognition.length() >= 80) {
                // An 80-character result becomes the description as well as the title; a
                // 79-character one is only passed on as a title.
                state.setDescription(recognition);
            }
            view.onTitleRecognized(recognition);
        } else if (result.getProgress() == RecognizeImageUsecase.Progress.FAILED) {
            // FAILED also arrives after onImageRemoved sends the cancel sentinel, so the view gets
            // this message on removal too.
            view.onTitleRecognizedError("Skipped");
        }
    }

    public void onPriceChanged(Price price) {
        state.setPrice(price);
        updateMaxWizardStep();
    }

    public void onCategoryPicked(Category category) {
        state.setCategory(category);
        updateMaxWizardStep();
    }

    public void onAnnonceSubmission() {
        // Without a user, saveAnnonce is handed to the view as the action to run after login;
        // otherwise it runs at once.
        if (!isTheUserLogged()) {
            view.navigateToLogin(this::saveAnnonce);
        } else {
            saveAnnonce();
        }
    }

    public void onUserTitle(String title) {
        // The title plays no part in which step is reachable, so the step is not recomputed here.
        state.setTitle(title);
    }

    public RecognitionResult getRecognitionResult() {
        // Reads the use case's latest stored result directly, so it can report RUNNING while a
        // request is still in flight.
        return recognizeImageUsecase.getResult();
    }

    private void saveAnnonce() {
        // Waits for a position, then on the view scheduler builds the annonce from the current
        // state, creates it under the logged-in user's key and closes the wizard with the title.
        add(getPositionUsecase.get()
                .observeOn(viewScheduler)
                .map(this::buildFutureAnnonce)
                .subscribe(annonce -> {
                    repository.create(user.get().key(), annonce);
                    view.terminate(state.getTitle());
                }));
    }

    /**
     * Wraps the single image in a list and sends the category key; a null description becomes the
     * localized empty-description string. The category is dereferenced, so it must be set before
     * submission.
     */
    private FutureAnnonce buildFutureAnnonce(Position position) {
        return FutureAnnonce.builder()
                .images(Collections.singletonList(state.getImage()))
                .title(state.getTitle())
                .description(state.getDescription() != null ? state.getDescription() : App.getContext().getString(R.string.msg_empty_description))
                .price(state.getPrice())
                .category(state.getCategory().key())
                .position(position)
                .status(Annonce.Status.PUBLISHED)
                .build();
    }

    /**
     * Picks the first missing item in the order image, price, category. For example, with image
     * and price set but no category the view gets CATEGORY; with all three set it gets SUMMARY.
     */
    private void updateMaxWizardStep() {
        NavigatorIndex index;
        if (state.getImage() == null) {
            index = NavigatorIndex.CAMERA;
        } else if (state.getPrice() == null) {
            index = NavigatorIndex.PRICE;
        } else if (state.getCategory() == null) {
            index = NavigatorIndex.CATEGORY;
        } else {
            index = NavigatorIndex.SUMMARY;
        }
        view.enableMaxWizardStep(index);
    }

    private boolean isTheUserLogged() {
        // A user counts as logged in when the provider yields a non-null User.
        return user.get() != null;
    }

    public void onImageRemoved() {
        // The state is reset before the step update so the view is sent CAMERA, and the cancel
        // sentinel then replaces any recognition of the removed image.
        restartState();
        updateMaxWizardStep();
        cancelCurrentRecognition();
    }

    private void cancelCurrentRecognition() {
        // The use case recognizes this exact instance by reference and answers with FAILED.
        recognizeImageSubject.onNext(RecognizeImageUsecase.CANCEL_RECOGNITION);
    }

    private void restartState() {
        state = new WizardSellState();
        // The view receives the new empty state object itself.
        view.restartProcess(state);
    }
}
