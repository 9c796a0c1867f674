/*
 * Coordinates sign-in, sign-up, logout and the current Session. Each sign-in method subscribes to
 * its API call on the io scheduler and observes on the main thread. On success it stores the user
 * through UserConsumer, lets AuthEventConsumer apply it and log analytics, then maps to
 * getSession's result. applyUser and logout reset cachedSession, so the next getSession rebuilds
 * it from the stored user; applyUser then posts a LoginEvent, starts or clears sync and refreshes
 * the analytics identity. UserEvents from the event bus patch the cached session and the stored
 * user.
 */
package app.auth;

import analytics.AnalyticsProvider;
import analytics.AnalyticsTracker;
import analytics.CrashReporter;

import app.api.AuthApi;

import database.DatabaseHolder;

import app.events.BusHolder;
import app.events.EventBusApi;
import app.events.UserEvent;

import app.identity.DeviceIdStore;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import lanviria.util.ExceptionUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanviria.auth.data.remote.BasicCredential;
import lanviria.auth.data.remote.EmailValidationResponse;
import lanviria.auth.data.remote.FacebookCredential;
import lanviria.auth.data.remote.GoogleCredential;
import lanviria.backend.model.User;
import lanviria.session.AccountNotFoundException;
import lanviria.session.WrongPasswordException;

import app.preferences.PreferencesProvider;
import app.preferences.PreferencesStore;

import app.presence.UserPresenceManager;

import lanviria.priority.PriorityInfoUsecase;

import app.sync2.SyncScheduler;

import util.CoroutineRx;

public class AuthRepository {

    public final AuthApi api;
    public final BusHolder busHolder;
    public final app.preferences.UserSession sessionStore;
    public final PreferencesProvider preferencesProvider;

    public final CrashReporter errorReporter;
    public final AnalyticsTracker analytics;

    public final DeviceIdStore deviceIdStore;
    public final PriorityInfoUsecase priorityInfoUsecase;
    public final DatabaseHolder databaseHolder;

    public final SyncScheduler syncFacade;
    public final UserPresenceManager presenceManager;

    /**
     * Built lazily by getSession and reset to null by applyUser; onEvent patches its user when it
     * is an OverridableUserSession.
     */
    public Session cachedSession;

    public AuthRepository(PreferencesProvider preferencesProvider, app.preferences.UserSession sessionStore,
                          AuthApi api, BusHolder busHolder, EventBusApi eventBus,
                          CrashReporter errorReporter, AnalyticsTracker analytics,
                          DeviceIdStore deviceIdStore, DatabaseHolder databaseHolder,
                          PriorityInfoUsecase priorityInfoUsecase, SyncScheduler syncFacade, UserPresenceManager presenceManager) {
        this.api = api;
        this.busHolder = busHolder;
        this.sessionStore = sessionStore;
        this.preferencesProvider = preferencesProvider;
        this.errorReporter = errorReporter;
        this.analytics = analytics;
        this.deviceIdStore = deviceIdStore;
        this.priorityInfoUsecase = priorityInfoUsecase;
        this.databaseHolder = databaseHolder;
        this.syncFacade = syncFacade;
        this.presenceManager = presenceManager;

        // Registering routes UserEvent to onEvent on the main thread. refreshSessionState calls
        // getSession, so the first session is built here from whatever user is already stored.
        eventBus.register(this);
        refreshSessionState();
    }

    /**
     * Builds a session only when none is cached. With no stored user it is a DefaultSession over
     * the "session-default" preferences; otherwise it is an OverridableUserSession over
     * preferences named "session-" followed by the user's key.
     */
    synchronized public Session getSession() {

        PreferencesStore preferencesStore;

        if (this.cachedSession != null) return this.cachedSession;

        final User logged = sessionStore.getUser();

        if (logged == null) {
            preferencesStore = preferencesProvider.get("session-default");
            return this.cachedSession = new DefaultSession(preferencesStore);
        }

        preferencesStore = preferencesProvider.get("session-" + logged.getKey());
        return this.cachedSession = new OverridableUserSession(preferencesStore, logged);
    }

    /**
     * Only errors that are neither network failures, WrongPasswordException nor
     * AccountNotFoundException go to the crash reporter. In every case the error still reaches the
     * subscriber, because the doOnError callers do not consume it.
     */
    public static void handleError(AuthRepository repository, Throwable e) {
        boolean isNetwork = ExceptionUtils.isNetworkException(e);
        boolean isPassword = e instanceof WrongPasswordException;
        boolean credentialsError = e instanceof AccountNotFoundException;

        if (!isNetwork && !isPassword && !credentialsError)
            repository.errorReporter.reportException("ErrorReporter", e);
    }

    public Single<Session> signInWithEmail(String email) {

        // doOnSuccess callbacks run in the order declared. UserConsumer stores the user before
        // AuthEventConsumer type 12 calls applyUser, which rebuilds the session from the store.
        // Errors go to type 11.
        return api.loginToken(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new AuthEventConsumer(this, 11))
                .doOnSuccess(new UserConsumer(sessionStore, 3))
                .doOnSuccess(new AuthEventConsumer(this, 12))
                .map(new SessionMapper(this, 4));
    }

    public Single<Session> signInWithBasic(BasicCredential params) {

        // onErrorResumeNext sits before doOnError, so type 5 sees the WrongPasswordException or
        // AccountNotFoundException that SessionMapper type 1 makes from HTTP 403 or 404.
        // handleError then leaves these unreported.
        return this.api.loginBasic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new SessionMapper(this, 1))
                .doOnError(new AuthEventConsumer(this, 5))
                .doOnSuccess(new UserConsumer(this.sessionStore, 1))
                .doOnSuccess(new AuthEventConsumer(this, 6))
                .map(new SessionMapper(this, 2));
    }

    /**
     * Only the argument's nullness is used; the new session's user comes from sessionStore, so the
     * caller stores or clears the user first.
     */
    public final synchronized void applyUser(User logged) {

        Map<String, String> properties = null;

        // Without this reset getSession would return the previous session, and the LoginEvent
        // would carry the old user.
        this.cachedSession = null;

        Session session = this.getSession();
        if (session != null) {
            // The LoginEvent is posted on sign-out too, then carrying the DefaultSession.
            this.busHolder.bus.post(new LoginEvent(session));
        }

        if (logged == null) {
            this.syncFacade.clearWork();
        } else {
            this.presenceManager.setOnline();
            User current = this.getSession().getUser();
            if (current != null) {
                // With no user in the session, properties stays null and the login event is logged
                // with null properties.
                properties = CoroutineRx.userProperties(current);
            }
            Iterator<AnalyticsProvider> iterator = this.analytics.providers.iterator();
            while (iterator.hasNext()) {
                iterator.next().logEvent("login", properties);
            }
            this.syncFacade.startSync();
        }

        // Runs last so the analytics identity matches the session just rebuilt.
        this.refreshSessionState();
    }

    public Single<Session> signInWithGoogle(GoogleCredential params) {

        // Type 3 applies the user, then type 4 may log signup_google for a new account; errors go
        // to type 2.
        return api.loginGoogle(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new AuthEventConsumer(this, 2))
                .doOnSuccess(new UserConsumer(sessionStore, 0))
                .doOnSuccess(new AuthEventConsumer(this, 3))
                .doOnSuccess(new AuthEventConsumer(this, 4))
                .map(new SessionMapper(this, 0));
    }

    /**
     * UserConsumer type 2 stores the user before type 9 applies it, as in the Google chain.
     */
    public Single<Session> login(FacebookCredential params) {

        // 8 reports errors, 9 applies the user, and 10 tracks a sign-up only for accounts created
        // within five minutes.
        return api.loginFacebook(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new AuthEventConsumer(this, 8))
                .doOnSuccess(new UserConsumer(sessionStore, 2))
                .doOnSuccess(new AuthEventConsumer(this, 9))
                .doOnSuccess(new AuthEventConsumer(this, 10))
                .map(new SessionMapper(this, 3));
    }

    /**
     * Signing up signs nobody in: the new account signs in afterwards.
     */
    public Completable signup(String username, String email, String password) {
        // Unlike the sign-in methods, no subscribeOn or observeOn is applied, so threading is left
        // to the API call and the subscriber.
        return api.register(username, email, password, Locale.getDefault())
                .doOnError(e -> handleError(this, e));
    }

    public Single<EmailValidationResponse> validateEmail(String email) {
        // Errors are filtered through handleError and still reach the subscriber.
        return api.validateEmail(email)
                .doOnError(e -> handleError(this, e));
    }

    /**
     * Forgets the stored user and clears the local database, then applies the signed-out session.
     * Logging out a signed-out session does nothing.
     */
    public synchronized void logout() {
        if (sessionStore.getUser() == null) return;
        // Clearing comes before applyUser(null), which rebuilds the session from the store; with
        // the user still stored, a user session would be rebuilt.
        sessionStore.clearSession();
        // The tables are emptied before the signed-out LoginEvent is posted and sync work is
        // cleared.
        databaseHolder.getDatabase().clearAllTables();
        applyUser(null);
    }

    /**
     * Tells analytics whether a user is signed in. A signed-in user is identified by the name of
     * their key, a signed-out one by the device UUID from deviceIdStore.
     */
    public final void refreshSessionState() {

        final User current = this.getSession().getUser();

        if (current != null) {
            this.analytics.trackUserRegistration(true);
            this.analytics.trackUserId(current.getKey().name());
        }
        else {
            this.analytics.trackUserRegistration(false);
            this.analytics.trackUserId(deviceIdStore.getOrCreateUuid());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final UserEvent event) {

        // The cached session's user is overridden whatever its key. The stored user is replaced
        // only when its key equals the event user's key. A DefaultSession, or no cached session,
        // is left unchanged.
        Session session = cachedSession;
        User persisted = sessionStore.getUser();

        if (session instanceof AuthRepository.OverridableUserSession) {
            ((OverridableUserSession) session).overrideUser = event.user;
        }

        if (persisted != null && persisted.getKey().equals(event.user.getKey()))
            sessionStore.setUser(event.user);
    }

    /**
     * Only getUser is overridden, so getCredentials still returns the credentials of the user the
     * session was built with, even after overrideUser is set.
     */
    public static class OverridableUserSession extends UserSession {

        public User overrideUser;

        public OverridableUserSession(PreferencesStore store, User user) {
            super(store, user);
        }

        @Override
        public User getUser() {
            if (overrideUser != null)
                return overrideUser;
            else
                return super.getUser();
        }
    }
}
