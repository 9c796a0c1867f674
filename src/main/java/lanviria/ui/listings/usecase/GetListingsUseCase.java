/*
 * Supplies the cursor for one account's listings. A query runs on a scheduler and yields a
 * closeable iterator over that account's AnnonceDBO rows, newest modification first, with deleted
 * ones left out.
 */
package lanviria.ui.listings.usecase;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;

import lanviria.database.AnnonceDBO;
import lanviria.database.DBO;
import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.ui.common.usecase.GetCursorUseCase;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetListingsUseCase extends GetCursorUseCase<AnnonceDBO> {

    private final Scheduler scheduler;

    /**
     * Runs the query on the RxJava IO scheduler unless another scheduler is passed to the second
     * constructor.
     */
    public GetListingsUseCase(Dao<AnnonceDBO, ?> dao) {
        this(dao, Schedulers.io());
    }

    public GetListingsUseCase(Dao<AnnonceDBO, ?> dao, Scheduler scheduler) {
        super(dao);
        this.scheduler = scheduler;
    }

    @Override
    protected Observable<CloseableIterator<AnnonceDBO>> onCreateIterator(Key<User> key) {
        // fromCallable defers building and running the query until subscription, so the database
        // is not touched on the subscribing thread. orderBy with false sorts modified descending.
        // A row is dropped if either status or item_status equals DELETED.
        return Observable.fromCallable(() ->
                dao.iterator(dao.queryBuilder()
                        .orderBy("modified", false)
                        .where()
                        .eq("account", key)
                        .and()
                        .ne("status", DBO.Status.DELETED)
                        .and().ne("item_status", DBO.Status.DELETED).prepare())
        ).subscribeOn(scheduler);
    }
}
