/*
 * Counts notifications that are visible in the app, not dismissed and not read, and that belong to
 * the session's user, or to no account when nobody is signed in. The public method reads the user
 * from the session, and the private one builds and runs the count query on the IO scheduler,
 * emitting a single Long.
 */
package lanviria.ui.dashboard.usecase;

import com.j256.ormlite.stmt.Where;

import javax.inject.Provider;

import lanviria.backend.ApiService;
import lanviria.database.NotificationDao;
import lanviria.models.Key;
import lanviria.models.core.User;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetNotificationsCountUsecase {

    private final NotificationDao dao;
    private final Provider<ApiService> apiServiceProvider;

    public GetNotificationsCountUsecase(NotificationDao dao, Provider<ApiService> apiServiceProvider) {
        this.dao = dao;
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * The user is read when this method is called, not when the Observable is subscribed, so a
     * login or logout after this needs a new call.
     */
    public Observable<Long> getNotificationCount() {
        final User user = apiServiceProvider.get().session().getUser();
        return getNotificationCount(user != null ? user.key() : null);
    }

    private Observable<Long> getNotificationCount(final Key<User> currentUser) {
        return Observable.fromCallable(() -> {
                    final Where query = dao.queryBuilder()
                            .limit(10L)
                            .where()
                            .eq("app_visibility", 1)
                            .and()
                            .isNull("dismissed")
                            .and()
                            .isNull("read")
                            .and();
                    // The chain above ends with and(), so one account condition is appended here
                    // to close the clause; a null user matches rows whose account column is NULL.
                    if(currentUser == null) {
                        query.isNull("account");
                    } else {
                        query.eq("account", currentUser);
                    }
                    return query.countOf();
                })
                .subscribeOn(Schedulers.io());
    }
}
