/*
 * Implements the notification repository over a RuntimeNotificationDao. Creating and updating rows
 * runs at once on the caller's thread and returns the stored object or id. Read, dismiss and
 * delete are wrapped as SQLRunnable tasks and pushed into a serialized subject whose single
 * subscriber runs them one after another on the RxJava io scheduler, so those calls return before
 * the database has changed. Each public method is synchronized on the repository, and changes()
 * exposes the DAO's write notifications as an Observable.
 */
package lanviria.database;

import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.Date;

import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.notifications.models.Notification;
import lanviria.util.rxjava.DaoObservable;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

class NotificationRepositoryImpl implements NotificationRepository {
    final RuntimeNotificationDao mDao;
    /**
     * Serializes onNext calls from different threads, and observeOn then runs the queued tasks one
     * at a time in submission order.
     */
    private SerializedSubject<Runnable, Runnable> mOffLoadSubject;

    NotificationRepositoryImpl(RuntimeNotificationDao dao) {
        mDao = dao;
        mOffLoadSubject = new SerializedSubject<>(PublishSubject.<Runnable>create());
        // A PublishSubject delivers only to subscribers already attached, so subscribing here in
        // the constructor means no task pushed later is dropped.
        mOffLoadSubject.observeOn(Schedulers.io()).subscribe(runnable -> {
            // A failing runnable must not end the subscription, or later queued work never runs.
            try {
                runnable.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Stores the notification for the given account.
     */
    @Override
    public synchronized NotificationDBO notify(Key<User> account, Notification notification) {
        NotificationDBO dbo = new NotificationDBO(notification);
        // Set after construction because the NotificationDBO constructor leaves the account empty.
        dbo.account = account;
        // A fresh object has id 0, so this inserts a row and ORMLite writes the generated id back
        // into dbo before it is returned.
        mDao.createOrUpdate(dbo);
        return dbo;
    }

    @Override
    public synchronized void read(long id) {
        mOffLoadSubject.onNext(new SQLRunnable() {
            @Override
            public void runSQL() throws SQLException {
                UpdateBuilder builder = mDao.updateBuilder();
                // Stamps the current time on every call, so reading an already read notification
                // moves its read time forward.
                builder.updateColumnValue("read", new Date());
                builder.where().idEq(id);
                builder.update();
            }
        });
    }


    /**
     * Dismiss notification for given account
     *
     * @param key user to direct notifications
     */
    @Override
    public synchronized void dismiss(Key<User> key) {
        mOffLoadSubject.onNext(new DismissForUser(key));
    }

    @Override
    public synchronized void dismiss(long id) {
        mOffLoadSubject.onNext(new DismissForId(id));
    }

    @Override
    public synchronized long update(NotificationDBO notificationDBO) {
        mDao.createOrUpdate(notificationDBO);
        return notificationDBO.id();
    }

    @Override
    public synchronized boolean delete(final long id) {
        mOffLoadSubject.onNext(new SQLRunnable() {
            @Override
            public void runSQL() throws SQLException {
                mDao.deleteById(id);
            }
        });
        // Returns true as soon as the delete is queued; the real row count from deleteById is not
        // known to the caller.
        return true;
    }

    @Override
    public synchronized NotificationDBO query(long id) {
        return mDao.queryForId(id);
    }

    @Override
    public synchronized Observable<Boolean> changes() {
        return DaoObservable.create(mDao);
    }

    private abstract class DismissRunnable extends SQLRunnable {

        @Override
        public void runSQL() throws SQLException {
            final UpdateBuilder builder = mDao.updateBuilder();
            final Where<NotificationDBO, Long> where = builder.where();
            // The isNull condition keeps the first dismissal time: rows that already have a
            // "dismissed" value are not matched and keep it.
            builder.updateColumnValue("dismissed", new Date());
            where.and(
                    clause(where),
                    where.isNull("dismissed")
            );
            builder.update();
        }

        protected abstract Where<NotificationDBO, Long> clause(Where<NotificationDBO, Long> where) throws SQLException;
    }

    private class DismissForUser extends DismissRunnable {
        private final Key<User> user;

        private DismissForUser(Key<User> user) {
            this.user = user;
        }

        @Override
        protected Where<NotificationDBO, Long> clause(Where<NotificationDBO, Long> where) throws SQLException {
            final Key<User> user = this.user;
            // A null key selects rows with no account, since an SQL equality test against NULL
            // never matches.
            if (user == null) {
                return where.isNull("account");
            } else {
                return where.eq("account", user);
            }
        }
    }

    private class DismissForId extends DismissRunnable {
        private final long id;

        private DismissForId(long id) {
            this.id = id;
        }

        @Override
        protected Where<NotificationDBO, Long> clause(Where<NotificationDBO, Long> where) throws SQLException {
            return where.idEq(id);
        }
    }

    /**
     * Wraps the checked SQLException in a RuntimeException so the task fits Runnable; the
     * subscriber's catch then prints it and keeps the queue alive.
     */
    static abstract class SQLRunnable implements Runnable {
        @Override
        public void run() {
            try {
                runSQL();
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        public abstract void runSQL() throws SQLException;
    }
}
