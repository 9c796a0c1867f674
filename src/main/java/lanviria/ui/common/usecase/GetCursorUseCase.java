package lanviria.ui.common.usecase;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;

import java.util.concurrent.TimeUnit;

import lanviria.database.Cursor;
import lanviria.database.OrmLiteCursor;
import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.util.rxjava.DaoObservable;
import lanviria.util.rxjava.Throttle;

import rx.Observable;

/**
 * An usecase for getting cursors from the database.
 *
 * @param <T> Type of the data in the cursor.
 */
public abstract class GetCursorUseCase<T> {


    protected final Dao<T, ?> dao;

    /**
     * @param dao The dao used to create Cursors
     */
    public GetCursorUseCase(Dao<T, ?> dao) {
        this.dao = dao;
    }

    public Observable<Cursor<T>> get(Observable<Key<User>> userObservable) {
        // An interval of 0 with a null unit disables throttling.
        return  get(userObservable, 0, null);
    }
    /**
     * Gets a cursor for a given user, updating the
     * Cursor whenever the database changes.
     * <p>
     * the returned cursor may be null if no user key is emitted.
     *
     * @param userObservable An emitter of the user Key. The cursor will be
     *                       forwarded when the key is emitted or when the
     *                       database emits something.
     * @return An Observable of Cursor, or of null if no user was found.
     * The cursor may be a new instance every time the emitter emits.
     */
    public Observable<Cursor<T>> get(
                Observable<Key<User>> userObservable,
                int updateIntervalValue,
                final TimeUnit updateIntervalUnit) {

        Observable<Object> notifier = DaoObservable.create(dao).cast(Object.class);
        // Throttling applies only when the interval is positive and a unit is given.
        if (updateIntervalValue > 0 && updateIntervalUnit != null) {
            notifier = notifier.compose(Throttle.<Object>create(updateIntervalValue, updateIntervalUnit));
        }
        // The initial value lets combineLatest emit as soon as the first user key arrives, without
        // waiting for a database change.
        notifier = notifier.startWith(true);

        // Emits again for every user key and every database notification, passing only the latest
        // key.
        return Observable.combineLatest(userObservable, notifier, (u, o) -> u)
                .flatMap(k -> {
                    // A null key gives a null cursor instead of a query.
                    if (k == null) return Observable.just(null);

                    return onCreateIterator(k)
                            .map(OrmLiteCursor::new);
                });
    }

    /**
     * A helper to get the Closeable iterator depending on a User key.
     * @param key The user ID.
     * @return A closeable iterator.
     */
    protected abstract Observable<CloseableIterator<T>> onCreateIterator(Key<User> key);

}
