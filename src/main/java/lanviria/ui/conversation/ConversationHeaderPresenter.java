/*
 * Drives a conversation's header. On creation it starts three background loads: the other user,
 * the optional listing, and that user's review average. Each result is pushed to the header view
 * on the view scheduler. The loaded user and listing are kept in fields so the click handlers can
 * choose where to navigate; until they arrive those handlers fall back or do nothing.
 */
package lanviria.ui.conversation;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.backend.CachePolicy;
import lanviria.bus.OnReviewInserted;
import lanviria.core.persistence.Bundle;
import lanviria.models.Key;
import lanviria.models.Reviews;
import lanviria.models.core.Annonce;
import lanviria.models.core.User;
import lanviria.system.Device;
import lanviria.ui.common.presenter.BasePresenter;
import lanviria.ui.common.usecase.GetReviewsUseCase;

import rx.schedulers.Schedulers;

public class ConversationHeaderPresenter extends BasePresenter<HeaderView> {

    private final Key<User> userKey;
    private final Key<Annonce> annonceKey;

    private User user;
    private Annonce annonce;
    @Inject
    Device device;

    public ConversationHeaderPresenter(Key<User> user, Key<Annonce> annonce) {
        super(HeaderView.class);
        this.userKey = user;
        this.annonceKey = annonce;
        // Injection runs in the constructor, so the injected fields are already set when onCreate
        // runs.
        App.get(App.getContext()).component().inject(this);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        add(api().user(userKey, CachePolicy.CACHE_THEN_NETWORK)
            .subscribeOn(Schedulers.io())
                .compose(this.<User>retryOnNetworkException())
            .observeOn(viewScheduler)
            .subscribe(this::setUser, this::onError));
        // Without a listing key no listing request is made and annonce stays null, so onClick
        // always opens the profile instead.
        if (annonceKey != null)
        add(api().annonce(annonceKey, CachePolicy.CACHE_ELSE_NETWORK)
            .subscribeOn(Schedulers.io())
                .compose(this.<Annonce>retryOnNetworkException())
            .observeOn(viewScheduler)
            .subscribe(this::setAnnonce, this::onError));

        // The method reference below binds to the view object held at this point, not to later
        // values of the field.
        final HeaderView view = this.view;
        add(new GetReviewsUseCase(api(), rxBus.get(OnReviewInserted.class))
                .get(userKey, 1)
                .compose(this.<Reviews>retryOnNetworkException())
                .observeOn(viewScheduler)
                .filter((r) -> r.count() > 0)
                .map((i) -> i.average)
                .subscribe(view::setReviews, this::onError));
    }

    public void reportAbuse() {
        if (user != null)
            view.navigateToAbuseReporter(user);
    }

    public void onCloseClick() {
        view.terminate();
    }

    public void onClick() {
        if (annonce != null)
            view.navigateToDetails(annonce);
        else
            view.navigateToProfile(userKey);
    }

    private void setUser(User user) {
        this.user = user;
        view.setLastActivity(user.lastSeen());
        view.setUsername(user.username());
    }

    private void setAnnonce(Annonce annonce) {
        this.annonce = annonce;
        view.setPrice(annonce.price());
        view.setImage(annonce.image(0));
        view.setTitle(annonce.title());
    }

}
