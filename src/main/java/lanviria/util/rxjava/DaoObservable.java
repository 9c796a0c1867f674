/*
 * Turns an ORMLite Dao's change notifications into an Observable that emits true on each change
 * and never completes. Each subscription registers its own observer with the Dao and removes it
 * when it unsubscribes.
 */
package lanviria.util.rxjava;

import com.j256.ormlite.dao.Dao;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class DaoObservable implements Observable.OnSubscribe<Boolean> {

    public static <T, ID> Observable<Boolean> create(Dao<T, ID> dao) {
        return Observable.create(new DaoObservable(dao));
    }

    private final Dao dao;

    private <T, ID> DaoObservable(Dao<T, ID> dao) {
        this.dao = dao;
    }

    @Override
    public void call(final Subscriber<? super Boolean> subscriber) {

        final Dao.DaoObserver observer = new Dao.DaoObserver() {
            @Override
            public void onChange() {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(true);
                } else {
                    // If a change arrives after unsubscribing, the observer removes itself here as
                    // a second way out.
                    dao.unregisterObserver(this);
                }
            }
        };

        // The removal hook is attached before registering, so once the subscriber unsubscribes the
        // observer is taken off the Dao.
        subscriber.add(Subscriptions.create(() -> DaoObservable.this.dao.unregisterObserver(observer)));
        dao.registerObserver(observer);
    }

}
