/*
 * Builds a database iterator over one account's favourite rows, newest first and skipping rows
 * whose status is DELETED, for the cursor base class to consume. The query runs lazily inside
 * fromCallable on the given scheduler, which is the io scheduler when none is passed.
 */
package lanviria.ui.favorites.usecase;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import lanviria.database.DBO;
import lanviria.database.FavorisDBO;
import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.ui.common.usecase.GetCursorUseCase;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetFavoritesUseCase extends GetCursorUseCase<FavorisDBO> {

    private final Scheduler scheduler;

    public GetFavoritesUseCase(Dao<FavorisDBO, ?> dao) {
        this(dao, Schedulers.io());
    }

    public GetFavoritesUseCase(Dao<FavorisDBO, ?> dao, Scheduler scheduler) {
        super(dao);
        this.scheduler = scheduler;
    }

    @Override
    protected Observable<CloseableIterator<FavorisDBO>> onCreateIterator(Key<User> user) {
        return Observable.fromCallable(() -> {
            QueryBuilder<FavorisDBO, ?> queryBuilder = dao.queryBuilder();
            // false sorts descending, so the most recently added favourite comes first.
            queryBuilder.orderBy("added", false);
            Where<FavorisDBO, ?> where = queryBuilder.where();
            return dao.iterator(where
                    .eq("account", user)
                    .and()
                    .ne("status", DBO.Status.DELETED)
                    .prepare());
        }).subscribeOn(scheduler);
    }
}
