/*
 * Emits pages loaded as the user nears the end of a RecyclerView. On subscription it watches the
 * last visible position and the adapter's item count, requests a page from the factory whenever
 * the end comes within the threshold, and runs those requests one at a time in arrival order. Both
 * inner subscriptions are attached to the subscriber, so unsubscribing stops both.
 */
package lanviria.util;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lanviria.util.rxjava.AdapterItemCountObservable;
import lanviria.util.rxjava.RecyclerViewLastItemPositionObservable;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class FetchOnScrollHelper<T> implements Observable.OnSubscribe<List<T>> {

    private static final String TAG = "FetchOnScrollHelper";

    private final RecyclerView mRecyclerView;
    private final Func1<Integer, Observable<List<T>>> mFactory;
    private final int mThreshold;

    public static <T> Observable<List<T>> create(RecyclerView recyclerView, Func1<Integer, Observable<List<T>>> factory, int threshold) {
        return Observable.create(new FetchOnScrollHelper<T>(recyclerView, factory, threshold));
    }

    private FetchOnScrollHelper(RecyclerView recyclerView, Func1<Integer, Observable<List<T>>> factory, int threshold) {
        this.mRecyclerView = recyclerView;
        this.mFactory = factory;
        this.mThreshold = threshold;
    }

    @Override
    public void call(Subscriber<? super List<T>> subscriber) {
        // Serialized so that request observables pushed from scroll callbacks are delivered
        // safely; concatMap subscribes to each one only after the previous one completes.
        final Subject<Observable<List<T>>, Observable<List<T>>> requests = new SerializedSubject<>(PublishSubject.<Observable<List<T>>>create());
        final Observable<List<T>> results = requests.asObservable().<List<T>>concatMap(list -> list)
                .doOnNext(value -> {
                });

        final Observable<Integer> itemCount = AdapterItemCountObservable.create(mRecyclerView.getAdapter());
        // Emits the item count once the last visible position comes within mThreshold of the end
        final Observable<Integer> filters = Observable
                .combineLatest(
                        RecyclerViewLastItemPositionObservable.create(mRecyclerView),
                        itemCount,
                        (position, count) -> position < count - mThreshold ? null : count)
                .filter(what -> what != null)
                .distinctUntilChanged()
                .doOnNext(value -> {
                });

        // Subscribed before the scroll watcher, because the PublishSubject does not replay and an
        // early request would otherwise be lost.
        subscriber.add(results.subscribe(
                subscriber::onNext,
                subscriber::onError,
                subscriber::onCompleted));

        // With threshold 5 and 20 items, position 14 emits nothing, and position 15 passes 20 to
        // the factory. distinctUntilChanged stops further scrolling at a count of 20 from
        // requesting again. Watcher errors go to requests and reach the subscriber.
        subscriber.add(filters.subscribe(filter -> {
            final Observable<List<T>> call = mFactory.call(filter);
            requests.onNext(call);
        }, requests::onError));
    }
}
