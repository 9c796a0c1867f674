/*
 * Turns a RecyclerView adapter's item count into an RxJava stream. Each subscription gets its own
 * data observer, which is registered on the adapter and unregistered when that subscriber
 * unsubscribes. The current count is emitted right after registration, so a subscriber never waits
 * for a first change.
 */
package lanviria.util.rxjava;

import androidx.recyclerview.widget.RecyclerView;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * Emits the adapter's item count at once, and again after every change of its data.
 */
public class AdapterItemCountObservable implements Observable.OnSubscribe<Integer> {

    public static Observable<Integer> create(RecyclerView.Adapter<?> adapter) {
        return Observable.create(new AdapterItemCountObservable(adapter));
    }

    private final RecyclerView.Adapter<?> adapter;

    private AdapterItemCountObservable(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(final Subscriber<? super Integer> subscriber) {
        // A whole change, a range insert and a range remove each emit the new count. Moves and
        // item-range changes keep AdapterDataObserver's empty defaults and emit nothing.
        final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(adapter.getItemCount());
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        };

        // The unregister action is attached before registering, so an unsubscribe at any later
        // point removes this observer and leaves other subscribers' observers in place.
        subscriber.add(Subscriptions.create(() -> adapter.unregisterAdapterDataObserver(observer)));
        adapter.registerAdapterDataObserver(observer);
        subscriber.onNext(adapter.getItemCount());
    }
}
