/*
 * Holds the app's login state. It caches the active Session and rebuilds it on demand from the
 * user saved in LanviriaPreferences. Each login path saves the returned user, drops the cache,
 * fires a login event and refreshes analytics. Calls through LoginInterface run on the IO
 * scheduler and deliver on the Android main thread, and errors that are not network errors are
 * also reported silently. getActiveSession, logout and onLogin synchronize on the instance while
 * touching currentSession, and user updates from the bus refresh both the cached session and the
 * saved user.
 */
package lanviria.session;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanviria.analytics.ErrorReporter;
import lanviria.analytics.FirebaseAnalytics;
import lanviria.api.LoginInterface;
import lanviria.api.entities.EmailValidationResponse;
import lanviria.bus.AppEvents;
import lanviria.bus.Bus;
import lanviria.bus.OnUserUpdated;
import lanviria.logging.Logger;
import lanviria.models.Acknowledge;
import lanviria.models.auth.BasicCredential;
import lanviria.models.auth.FacebookCredential;
import lanviria.models.core.User;
import lanviria.preferences.LanviriaPreferences;
import lanviria.preferences.Preferences;
import lanviria.preferences.PreferencesFactory;
import lanviria.system.Device;
import lanviria.util.ExceptionUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SessionManagerImpl implements SessionManager {

    private final LoginInterface service;
    private final AppEvents appEvents;
    private final LanviriaPreferences preferences;
    private final PreferencesFactory factory;
    private final ErrorReporter errorReporter;
    private final Logger logger;
    private final FirebaseAnalytics firebaseAnalytics;
    private final Device device;

    /**
     * Cached active session; null means the next getActiveSession call rebuilds it from the saved
     * user.
     */
    private Session currentSession;

    SessionManagerImpl(PreferencesFactory factory,
                       LanviriaPreferences preferences,
                       LoginInterface service,
                       AppEvents appEvents,
                       Bus bus,
                       ErrorReporter errorReporter,
                       Logger logger,
                       FirebaseAnalytics firebaseAnalytics,
                       Device device) {
        this.service = service;
        this.appEvents = appEvents;
        this.preferences = preferences;
        this.factory = factory;
        this.errorReporter = errorReporter;
        this.logger = logger;
        this.firebaseAnalytics = firebaseAnalytics;
        this.device = device;

        // Subscribes this instance to OnUserUpdated events, which onEvent handles.
        bus.register(this);

        // Calls getActiveSession, so the session cache is already filled when construction ends.
        updateAnalytics();
    }

    @Override
    public synchronized Session getActiveSession() {
        if (currentSession != null) return currentSession;
        User user = preferences.getCurrentUser();
        if (user == null) {
            // Each session gets its own preferences store, "session-default" when nobody is logged
            // in and otherwise "session-" followed by the user's key, so stored tokens of
            // different users stay apart.
            return currentSession = new AnonymousSession(factory.get("session-default"));
        } else {
            return currentSession = new UpdatingSession(factory.get("session-" + user.key()), user);
        }
    }

    @Override
    public synchronized void logout() {

        // Logout does nothing for an anonymous session, for a session without a user, or when the
        // two sessions' user keys differ.
        Session activeSession = getActiveSession();
        if (activeSession instanceof AnonymousSession) return;
        if (currentSession == null || currentSession instanceof AnonymousSession) return;

        final User activeSessionUser = activeSession.getUser();
        if (activeSessionUser == null) return;

        final User currentSessionUser = currentSession.getUser();
        if (currentSessionUser == null) return;

        if (!activeSessionUser.key().equals(currentSessionUser.key())) return;

        // The cache and the saved user are cleared before onLogin(null), so it rebuilds and
        // announces an anonymous session; the logout event then carries the old session.
        currentSession = null;
        preferences.setCurrentUser(null);
        onLogin(null);
        appEvents.onLogout(activeSession);
        updateAnalytics();
    }

    @Override
    public Observable<Session> login(FacebookCredential credential) {
        // The user is saved before onLogin runs so the rebuilt session belongs to that user, and
        // map then returns that same cached session.
        return service.login(credential)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onError)
                .doOnNext(preferences::setCurrentUser)
                .doOnNext(this::onLogin)
                .doOnNext(user -> { // an account created within the last five minutes counts as a sign-up
                    long ageInMillis = System.currentTimeMillis() - user.created().getTime();
                    // The limit is 300,000 ms, so an account 299,000 ms old fires a sign-up event
                    // while one 301,000 ms old does not.
                    boolean freshlyCreated = ageInMillis <= TimeUnit.MINUTES.toMillis(5);
                    if (freshlyCreated) {
                        this.appEvents.onSignup(user, LoginMethod.FACEBOOK);
                    }
                })
                .map(user -> getActiveSession());
    }

    @Override
    public Observable<Session> login(BasicCredential credential) {
        // Same chain as the Facebook login, but with no sign-up detection.
        return service.login(credential)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onError)
                .doOnNext(preferences::setCurrentUser)
                .doOnNext(this::onLogin)
                .map(user -> getActiveSession());
    }

    @Override
    public Observable<Session> login(String token) {
        // Same chain as the credential logins, but authenticating with a token.
        return service.login(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onError)
                .doOnNext(preferences::setCurrentUser)
                .doOnNext(this::onLogin)
                .map(user -> getActiveSession());
    }

    @Override
    public Observable<Acknowledge> register(String name, String email, String password) {
        // The device's default locale is sent along with the registration.
        return service.register(name, email, password, Locale.getDefault())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onError)
                .doOnNext(acknowledge -> this.appEvents.onSignup(null, LoginMethod.EMAIL));
    }

    @Override
    public Observable<Acknowledge> resetPassword(String email) {
        return service.resetPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onError);
    }

    @Override
    public Observable<EmailValidationResponse> validateEmail(String email) {
        return service.validateEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onError);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnUserUpdated event) {
        // The cached session is offered the update first, and maybeUpdate checks the key itself;
        // the saved user is replaced only when its key matches the event's user.
        final Session session = currentSession;

        final User currentUser = preferences.getCurrentUser();

        if (session instanceof UpdatingSession) {
            ((UpdatingSession) session).maybeUpdate(event.user);
        }

        if (currentUser == null || !currentUser.key().equals(event.user.key())) {
            return;
        }

        preferences.setCurrentUser(event.user);
    }

    private synchronized void onLogin(User user) {
        // Dropping the cache forces getActiveSession to rebuild from whatever user is saved now,
        // so callers must save or clear the user first.
        currentSession = null;
        appEvents.onLogin(getActiveSession());
        updateAnalytics();
    }

    private void onError(Throwable throwable) {
        logger.error("SessionManagerImpl", throwable.getMessage(), throwable);
        // Every error is logged, and errors that are not network failures also go to the error
        // reporter.
        if (!ExceptionUtils.isNetworkException(throwable)) {
            errorReporter.handleSilentException(throwable);
        }
    }

    private void updateAnalytics() {
        // A logged-in user is identified by the name of its key, or by the device UUID when the
        // key is null; without a user the device UUID is used and the user is marked unregistered.
        final User currentUser = getActiveSession().getUser();
        if (currentUser != null) {
            firebaseAnalytics.setUserAsRegistered(true);
            if (currentUser.key() != null) {
                firebaseAnalytics.setUserUniqueId(currentUser.key().name());
            } else {
                firebaseAnalytics.setUserUniqueId(device.uuid());
            }
        } else {
            firebaseAnalytics.setUserAsRegistered(false);
            firebaseAnalytics.setUserUniqueId(device.uuid());
        }
    }

    /**
     * Session whose user can be swapped for a newer copy with the same key, while its credentials
     * stay those of the constructor's user.
     */
    private static class UpdatingSession extends PreferencesSession {
        private User user;

        UpdatingSession(Preferences preferences, User user) {
            super(preferences, user);
            // The superclass accepts a null user, so this check is what makes a user mandatory
            // here.
            if (user == null) {
                throw new IllegalArgumentException("user cant be null");
            }
        }

        void maybeUpdate(User user) {
            // Compares against the constructor's user, so an update for any other key is dropped.
            if (!super.getUser().key().equals(user.key())) {
                return;
            }

            this.user = user;
        }

        @Override
        public User getUser() {
            // Until maybeUpdate accepts a newer copy, the constructor's user is returned.
            if (user == null) {
                return super.getUser();
            }

            return user;
        }
    }
}
