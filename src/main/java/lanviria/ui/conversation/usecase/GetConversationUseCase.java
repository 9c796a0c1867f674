/*
 * Streams the message thread between the signed-in account and another user as a cursor over
 * MessageDBO rows, optionally limited to one annonce. Each DAO change signal is throttled, and
 * startWith(true) forces a first query before any change arrives. switchMap runs each query on the
 * scheduler and drops an older query's result once a newer signal comes in.
 */
package lanviria.ui.conversation.usecase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;

import java.util.concurrent.TimeUnit;

import lanviria.database.Cursor;
import lanviria.database.DBO;
import lanviria.database.MessageDBO;
import lanviria.database.OrmLiteCursor;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.User;
import lanviria.util.rxjava.DaoObservable;
import lanviria.util.rxjava.Throttle;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetConversationUseCase {

    private final Dao<MessageDBO, Long> dao;
    private final Key<User> account;
    private final Scheduler scheduler;

    public GetConversationUseCase(Dao<MessageDBO, Long> dao, Key<User> account) {
        // Uses the io scheduler when the caller gives none.
        this(dao, account, Schedulers.io());
    }

    public GetConversationUseCase(Dao<MessageDBO, Long> dao, Key<User> account, Scheduler scheduler) {
        this.dao = dao;
        this.account = account;
        this.scheduler = scheduler;
    }

    public Observable<Cursor<MessageDBO>> get(final Key<User> user, final Key<Annonce> annonce) {
        // Uses a one-second throttle window.
        return get(user, annonce, 1, TimeUnit.SECONDS);
    }

    public Observable<Cursor<MessageDBO>> get(final Key<User> user, final Key<Annonce> annonce, int debounce, TimeUnit unit) {
        return DaoObservable.create(dao)
                .compose(Throttle.create(debounce, unit))
                .startWith(true)
                .switchMap(b -> Observable.fromCallable(() -> {
                    // Keeps rows for this account that are not DELETED, oldest first by created,
                    // with either user as sender and the other as recipient; a null annonce
                    // matches only messages with no annonce.
                    Where<MessageDBO, Long> where = dao.queryBuilder().orderBy("created", true).where();
                    where.and(where.eq("account", account),
                            where.ne("status", DBO.Status.DELETED),
                            annonce == null ?  where.isNull("annonce") : where.eq("annonce", annonce),
                            where.or(where.and(where.eq("sender", user), where.eq("recipient", account)),
                                    where.and(where.eq("sender", account), where.eq("recipient", user))));
                    return new OrmLiteCursor<>(dao.iterator(where.prepare()));
                }).subscribeOn(scheduler));
    }
}
