package lanviria.ui.common.presenter;

import com.google.common.base.Optional;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.backend.ApiService;
import lanviria.bus.Event;
import lanviria.bus.RxBus;
import lanviria.core.Mvp;
import lanviria.core.NoLifecyclePresenter;
import lanviria.logging.Logger;
import lanviria.models.core.User;
import lanviria.session.Session;
import lanviria.session.SessionManager;
import lanviria.system.Device;
import lanviria.util.ExceptionUtils;
import lanviria.util.rxjava.ViewScheduler;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A base presenter that allow easier binding on the Bus.
 */
public abstract class BasePresenter<V extends Mvp.View> extends NoLifecyclePresenter<V> {

    /**
     * Public so BasePresenter_MembersInjector can assign them; all must be set before user(),
     * api() or onError are used.
     */
    public Provider<Session> sessionProvider;

    public Device device;

    public ViewScheduler viewScheduler;

    public RxBus rxBus;

    /**
     * @param tag Should be the class of the interface that extends the view.
     *
     * @see Mvp.View
     */
    public BasePresenter(Class<V> tag) {
        super(tag);
    }

    /**
     * Volatile so a reset made by user() on one thread is seen by api() on another.
     */
    private volatile ApiService api;
    protected Observable<User> user() {
        // The current session is emitted first, so subscribers get a user at once. The api is
        // reset for every distinct user, the first one included, so the next api() call builds one
        // with that user's properties.
        return rxBus.get(SessionManager.OnLogin.class) // Listen for logins
                .map(login -> login.session) // Grab the session from the event
                .startWith(sessionProvider.get()) // Revert to the current session value if there is no event
                .map(Session::getUser) // Grab the user
                .distinctUntilChanged() // Emit only if the user has changed
                .doOnNext(user -> api = null); // Invalidate the current api (with old user properties)
    }

    protected Optional<User> loggedUser() {
        // The user may be null, so absence is returned as an empty Optional.
        return Optional.fromNullable(sessionProvider.get().getUser());
    }

    protected <T extends Event> Observable<T> bus(Class<T> clazz) {
        return rxBus.get(clazz);
    }
    protected ApiService api() {
        // Built lazily from apiProvider and cached until user() resets it.
        if (api == null) {
            api = apiProvider.get();
        }
        return api;
    }

    public Provider<ApiService> apiProvider;
    protected void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public ErrorReporter errorReporter;
    public Logger logger;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onDestroy() {
        // Once a CompositeSubscription is unsubscribed, any later add() is unsubscribed at once.
        subscriptions.unsubscribe();
    }

    public void onError(String tag, Throwable throwable) {
        tag = "BasePresenter " + tag;
        logger.error(tag, throwable.getMessage(), throwable);
        // Network and HTTP errors are only logged; all others are also reported silently.
        if (!ExceptionUtils.isNetworkException(throwable) && !(throwable instanceof HttpException)) {
            errorReporter.handleSilentException(tag, throwable);
        }
    }
}
