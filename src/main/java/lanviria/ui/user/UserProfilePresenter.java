/*
 * Drives the user profile screen by combining the signed-in user with the profile fetched from the
 * API for userKey. From the pair it decides owner mode and passes the newer record to the view.
 * Pushing a CachePolicy into userSubject triggers the fetch, and onCreate starts one with
 * cache-else-network. Verified Facebook credentials go through a second subject as a profile
 * update that only reports failures. Account deletion and image upload run as RxJava 2 use cases
 * held in disposables, which onDestroy clears. Injection runs in the constructor, so the injected
 * fields are set before onCreate.
 */
package lanviria.ui.user;

import android.net.Uri;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import lanviria.app.App;
import lanviria.backend.CachePolicy;
import lanviria.bus.OnUserUpdated;
import lanviria.core.persistence.Bundle;
import lanviria.models.Key;
import lanviria.models.auth.FacebookCredential;
import lanviria.models.core.User;
import lanviria.models.input.UserUpdate;
import lanviria.session.SessionManager;
import lanviria.ui.common.presenter.BasePresenter;
import lanviria.ui.user.usecase.DeleteAccountUsecase;
import lanviria.ui.user.usecase.UpdateProfileImageUsecase;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class UserProfilePresenter extends BasePresenter<UserProfileView> {

    @Inject
    SessionManager sessionManager;
    @Inject
    DeleteAccountUsecase deleteAccountUsecase;
    @Inject
    UpdateProfileImageUsecase updateProfileImageUsecase;

    /**
     * Each CachePolicy pushed here starts a new API fetch of the profile, and switchMap drops a
     * fetch still in flight. toSerialized allows onNext from any thread.
     */
    private final Subject<CachePolicy, CachePolicy> userSubject = PublishSubject.<CachePolicy>create().toSerialized();
    private final Subject<FacebookCredential, FacebookCredential> userFacebookUpdateSubject = PublishSubject.<FacebookCredential>create().toSerialized();

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final Key<User> userKey;

    /**
     * The user most recently passed to present; it stays null until the first combined emission,
     * so getCurrentEmail returns null until then.
     */
    private User user;

    public UserProfilePresenter(Key<User> userKey) {
        super(UserProfileView.class);
        this.userKey = userKey;
        App.get(App.getContext()).component().inject(this);
    }

    public String getCurrentEmail() {
        return user != null ? user.email() : null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final UserProfilePresenter presenter = this;

        add(Observable.combineLatest(
                // current user if exists
                Observable.merge(user(), bus(OnUserUpdated.class).map(event -> event.user))
                        .observeOn(viewScheduler).share(),
                // online user
                userSubject.asObservable()
                        .switchMap(policy -> presenter.api().user(userKey, policy).subscribeOn(Schedulers.io()))
                        .distinctUntilChanged()
                        .observeOn(viewScheduler),
                // merge both
                (currentUser, onlineUser) -> {
                    // Owner mode needs a signed-in user whose key equals the fetched profile's
                    // key, so a null current user always gives false. combineLatest runs this only
                    // after both sources have emitted at least once.
                    boolean ownerMode = (currentUser != null && onlineUser.key().equals(currentUser.key()));
                    presenter.view.setOwnerMode(ownerMode);
                    presenter.view.setFacebook(onlineUser.facebook());

                    // The local copy wins only in owner mode and only when it is strictly newer.
                    // For example, a local edit modified after the server record is kept, while
                    // equal timestamps pick the online user.
                    if (ownerMode && currentUser.modified().after(onlineUser.modified())) {
                        return currentUser;
                    } else {
                        return onlineUser;
                    }
                })
                .distinctUntilChanged()
                .observeOn(viewScheduler)
                .subscribe(presenter::present,
                        (e) -> presenter.onError("UserProfilePresenter currentUser, query ", e))
        );

        // This must follow the subscription above because a PublishSubject does not replay, so an
        // earlier emission would be lost and no fetch would start.
        userSubject.onNext(CachePolicy.CACHE_ELSE_NETWORK);

        // update user facebook
        userFacebookUpdateSubject.asObservable()
                .switchMap(facebook -> presenter.api()
                        .update(UserUpdate.builder().facebook(facebook).build())
                        .map(user -> new FacebookUpdateResult(null))
                        .onErrorResumeNext(e -> Observable.just(new FacebookUpdateResult(e)))
                        .subscribeOn(Schedulers.io()))
                .observeOn(viewScheduler)
                .subscribe(result -> {
                    // Errors are turned into a result value inside switchMap so a failed update
                    // does not end this subscription, and later credentials are still sent. A null
                    // error means success, which shows nothing.
                    if (result.error != null) {
                        presenter.view.showError(result.error);
                    }
                });
    }

    @Override
    public void onError(String tag, Throwable e) {
        super.onError(tag, e);
        // Any error on the combined profile stream closes the screen after the base handling.
        this.view.terminate(e);
    }

    /**
     * This runs after the combine step has already set owner mode and the online user's Facebook
     * data. It then sets Facebook data again from whichever record was chosen.
     */
    private void present(User user) {
        this.user = user;
        view.setUsername(user.username());
        view.setDescription(user.description());
        view.setDate(user.created());
        view.setEmail(user.email());
        view.setImage(user.image());
        view.setLastActivity(user.lastSeen());
        view.setPosition(user.position());
        view.setFacebook(user.facebook());
        view.setReportData(user.username(), user.key());
    }

    void onFacebookVerified(FacebookCredential facebook) {
        userFacebookUpdateSubject.onNext(facebook);
    }

    public void onDeleteAccount() {
        User user = sessionManager.getActiveSession().getUser();
        // Only the account for userKey may be deleted, matched by key name. The check throws
        // synchronously, before any request, when there is no active user or the user is a
        // different account.
        if (user == null || !user.key().name().equals(userKey.name())) {
            throw new IllegalStateException("Trying to delete a different account");
        }

        // On success, terminate() closes the screen.
        disposables.add(deleteAccountUsecase.run()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::terminate, view::showError));
    }

    public void updateProfilePicture(Uri uri) {
        // On success, the view receives the uploaded image.
        disposables.add(updateProfileImageUsecase.run(uri)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setImage, view::showError));
    }

    @Override
    public void onDestroy() {
        // Clearing disposes any pending delete or upload so it cannot call the view after
        // destruction.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Wraps the outcome of one Facebook update, where a null error means success.
     */
    private class FacebookUpdateResult {
        public Throwable error;

        FacebookUpdateResult(Throwable error) {
            this.error = error;
        }
    }

}
