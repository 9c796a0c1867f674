/*
 * Builds the history query for one user key and emits an ORMLite closeable iterator over it,
 * produced on the given scheduler. Rows are ordered by the created column, newest first. They are
 * filtered to that account, or to rows whose account is null when no user is given.
 */
package lanviria.ui.home.history.usecase;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;

import lanviria.database.HistoryRepository.HistoryDBO;
import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.ui.common.usecase.GetCursorUseCase;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetHistoryUseCase extends GetCursorUseCase<HistoryDBO> {

    private final Scheduler scheduler;

    public GetHistoryUseCase(final Dao<HistoryDBO, ?> dao) {
        // Defaults to the RxJava io scheduler, so the query runs on an io thread.
        this(dao, Schedulers.io());
    }

    public GetHistoryUseCase(final Dao<HistoryDBO, ?> dao, final Scheduler scheduler) {
        super(dao);
        this.scheduler = scheduler;
    }

    @Override
    protected Observable<CloseableIterator<HistoryDBO>> onCreateIterator(final Key<User> user) {
        return Observable.fromCallable(() -> {
            Where<HistoryDBO, ?> where = dao.queryBuilder()
                    .orderBy("created", false)
                    .where();

            if (user == null) {
                where.isNull("account");
            } else {
                where.eq("account", user);
            }

            return dao.iterator(where.prepare());
        }).subscribeOn(scheduler);
    }


}
