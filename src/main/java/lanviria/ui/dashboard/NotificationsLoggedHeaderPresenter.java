/*
 * Fills the signed-in header view with a user's image, name, email and review rating, and turns
 * header clicks into view navigation calls. The constructor stores the user and then runs
 * injection, so viewScheduler is set before onCreate builds its streams. onCreate starts two
 * streams. The first presents the starting user and any later bus update for the same key. The
 * second fetches the review average once and shows it only when it is positive.
 */
package lanviria.ui.dashboard;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.backend.CachePolicy;
import lanviria.bus.OnUserUpdated;
import lanviria.core.persistence.Bundle;
import lanviria.models.Key;
import lanviria.models.Reviews;
import lanviria.models.core.User;
import lanviria.session.SessionManager;
import lanviria.ui.common.presenter.BasePresenter;
import lanviria.util.rxjava.ViewScheduler;

import rx.schedulers.Schedulers;

public class NotificationsLoggedHeaderPresenter extends BasePresenter<LoggedHeaderView> {

    @Inject SessionManager sessionManager;
    @Inject ViewScheduler viewScheduler;

    private User user;

    NotificationsLoggedHeaderPresenter(User user) {
        super(LoggedHeaderView.class);
        this.user = user;
        App.get(App.getContext()).component().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // startWith emits the constructor's user first, so the view is filled before any bus event
        // arrives. distinctUntilChanged then drops an update equal to the last one shown. The key
        // filter compares against this.user, which is never reassigned, so updates for other users
        // are ignored.
        add(this.bus(OnUserUpdated.class)
                .map(it -> it.user)
                .startWith(this.user)
                .distinctUntilChanged()
                .filter(user -> user != null)
                .filter(user -> this.user.key().equals(user.key()))
                .observeOn(viewScheduler)
                .subscribeOn(Schedulers.io())
                .subscribe(this::present));
        requestUserReviews(user.key());
    }

    private void requestUserReviews(Key<User> userKey) {
        // When the average is zero or below, the filter drops the result and the view's rating is
        // left untouched; failures go to showUploadError.
        add(this.api().reviews(userKey, 1, CachePolicy.CACHE_ELSE_NETWORK)
                .subscribeOn(Schedulers.io())
                .observeOn(viewScheduler)
                .filter(reviews -> reviews.average > 0)
                .subscribe(this::onReviewsReceived, this.view::showUploadError));
    }

    private void onReviewsReceived(Reviews reviews) {
        this.view.setReviewsRating(reviews.average);
    }

    private void present(User user) {
        this.view.setUserImage(user.image().url());
        this.view.setUserName(user.username());
        this.view.setSubtitle(user.email());
    }

    void onHelpClick() {
        this.view.navigateToHelp();
    }

    void onUserImagesClick() {
        // Does nothing when the presenter was built without a user.
        if (user != null) {
            view.navigateToProfile(user.key());
        }
    }

    void onLogoutClick() {
        this.view.navigateToLogout();
    }
}
