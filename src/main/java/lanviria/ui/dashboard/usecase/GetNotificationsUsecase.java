/*
 * Gives the cursor base class an iterator over the current user's notifications that are visible
 * in the app and not dismissed, newest first by created date; unlike the count query, read
 * notifications are included. The query is built inside fromCallable on the given scheduler, so no
 * database work happens until subscription.
 */
package lanviria.ui.dashboard.usecase;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;

import lanviria.database.NotificationDBO;
import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.ui.common.usecase.GetCursorUseCase;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetNotificationsUsecase extends GetCursorUseCase<NotificationDBO> {

    private final Scheduler scheduler;

    /**
     * Defaults to the IO scheduler; the two-argument form lets the caller choose another one.
     */
    public GetNotificationsUsecase(Dao<NotificationDBO, ?> dao) {
        this(dao, Schedulers.io());
    }

    public GetNotificationsUsecase(Dao<NotificationDBO, ?> dao, Scheduler scheduler) {
        super(dao);
        this.scheduler = scheduler;
    }

    @Override
    protected Observable<CloseableIterator<NotificationDBO>> onCreateIterator(final Key<User> currentUser) {
        return Observable.fromCallable(() -> {
            final Where<NotificationDBO, ?> baseQuery = dao.queryBuilder()
                    .orderBy("created", false)//latest first
                    .where();
            final Where<NotificationDBO, ?> query;
            // A null user selects notifications with no account, otherwise only those tied to that
            // user; either branch yields a Where onto which the shared visibility and dismissed
            // filters are ANDed.
            if(currentUser != null) {
                query = baseQuery.eq("account", currentUser);
            } else {
                query = baseQuery.isNull("account");
            }
            // The returned CloseableIterator holds an open database cursor, so whoever consumes it
            // has to close it.
            return dao.iterator(query.and()
                    .eq("app_visibility", 1)
                    .and()
                    .isNull("dismissed")
                    .prepare());
        })
        .subscribeOn(scheduler);
    }
}
