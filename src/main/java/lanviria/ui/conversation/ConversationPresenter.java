/*
 * Runs one conversation screen between the injected user and a participant, optionally tied to a
 * listing. onCreate starts parallel loads: the participant's name, and a local message cursor that
 * is handed to a CursorManager. It also checks whether the injected user owns the listing and
 * fetches a review, delivering each result on the view scheduler. While a view is attached, a
 * timer keeps asking the sync scheduler to sync. Sending a message writes it to the repository,
 * not straight to the network.
 */
package lanviria.ui.conversation;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.backend.CachePolicy;
import lanviria.bus.OnReviewInserted;
import lanviria.core.persistence.Bundle;
import lanviria.database.MessageDBO;
import lanviria.database.MessageDao;
import lanviria.database.MessageRepository;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Review;
import lanviria.models.core.User;
import lanviria.models.input.FuturMessage;
import lanviria.sync.SyncScheduler;
import lanviria.system.Device;
import lanviria.text.TextUtils;
import lanviria.ui.common.CursorManager;
import lanviria.ui.common.presenter.BasePresenter;
import lanviria.ui.common.view.LceView;
import lanviria.ui.conversation.usecase.GetConversationUseCase;
import lanviria.ui.conversation.usecase.GetReviewUseCase;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class ConversationPresenter extends BasePresenter<ConversationView> {
    private final Key<User> participant;
    private final Key<Annonce> annonceKey;
    private final CursorManager<MessageDBO> cursorManager;
    private Subscription timer;

    @Inject
    Device device;
    @Inject
    MessageDao dao;
    @Inject
    MessageRepository repository;
    @Inject
    User user;
    @Inject
    SyncScheduler sync;


    public ConversationPresenter(Key<User> user, Key<Annonce> annonce) {
        super(ConversationView.class);
        this.participant = user;
        this.annonceKey = annonce;
        this.cursorManager = new CursorManager<>(this, view);
        App.get(App.getContext()).component().inject(this);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        view.setContentStatus(LceView.Status.LOADING);
        // Here user is the injected User, the local side of the conversation, not the participant.
        view.setOwnImage(user.image());

        // The participant profile uses a cache-else-network policy with a one-day window.
        add(api().user(participant, CachePolicy.cacheElseNetwork(1, TimeUnit.DAYS))
                .subscribeOn(Schedulers.io())
                .compose(this.<User>retryOnNetworkException())
                .observeOn(viewScheduler)
                .subscribe(this::onUser, this::onError));

        add(new GetConversationUseCase(dao, user.key()).get(participant, annonceKey)
                .observeOn(viewScheduler)
                .subscribe((c) -> cursorManager.setCursor(c)));

        if (annonceKey != null) add(api().annonce(annonceKey, CachePolicy.CACHE_ELSE_NETWORK)
                .subscribeOn(Schedulers.io())
                .compose(this.<Annonce>retryOnNetworkException())
                .observeOn(viewScheduler)
                .map((annonce) -> annonce.user().key().equals(user.key()))
                .subscribe(view::setSeller, view::showNetworkError));

        add(new GetReviewUseCase(api(), rxBus.get(OnReviewInserted.class))
                .get(user.key(), participant)
                .compose(this.<Review>retryOnNetworkException())
                .observeOn(viewScheduler)
                .subscribe(view::setReview, this::onError));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        enablePolling(true);
        cursorManager.onViewAttached();
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        enablePolling(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After a detach the timer is already null, so this second call does nothing.
        enablePolling(false);
        cursorManager.onDestroy();
    }

    public void onUserClick() {
        view.navigateToProfile(participant);
    }

    public boolean onSendClick(String message) {
        // Nothing is stored when TextUtils.isEmpty reports the text empty. Otherwise the message
        // is created under the injected user's key, with a listing key that may be null. True is
        // returned either way.
        if (!TextUtils.isEmpty(message)) repository.create(user.key(), FuturMessage.builder()
                .message(message)
                .annonce(annonceKey)
                .recipient(participant)
                .build());
        return true;
    }


    /**
     * The parameter shadows the injected user field, so this sets the participant's name, not the
     * local user's.
     */
    private void onUser(User user) {
        view.setUsername(user.username());
    }

    // Requests a message sync every two seconds while enabled.
    private void enablePolling(boolean enabled) {
        if (enabled) {
            // The null check stops repeated attaches from starting a second timer.
            // Observable.interval emits on RxJava's computation scheduler, so requestSync is
            // called off the view thread.
            if (timer == null) timer = Observable.interval(2000, TimeUnit.MILLISECONDS)
                    .subscribe((r) -> sync.requestSync(4));
        } else {
            if (timer != null) {
                timer.unsubscribe();
                // Clearing the field lets the next enable start a fresh timer instead of being
                // skipped.
                timer = null;
            }
        }
    }

}
