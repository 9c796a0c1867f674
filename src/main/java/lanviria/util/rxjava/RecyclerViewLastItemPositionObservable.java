/*
 * Emits the highest visible adapter position each time the RecyclerView scrolls, for linear and
 * staggered-grid layout managers. Each subscription adds its own scroll listener and removes it on
 * unsubscription, and nothing is emitted before the first scroll event. The positions buffer
 * belongs to the instance, so all its subscribers reuse one array.
 */
package lanviria.util.rxjava;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class RecyclerViewLastItemPositionObservable implements Observable.OnSubscribe<Integer> {

    public static Observable<Integer> create(RecyclerView recyclerView) {
        return Observable.create(new RecyclerViewLastItemPositionObservable(recyclerView));
    }

    private final RecyclerView recyclerView;
    /**
     * Buffer for staggered-grid positions, reused between calls and replaced only when the span
     * count changes.
     */
    private int[] positions;

    private RecyclerViewLastItemPositionObservable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void call(final Subscriber<? super Integer> subscriber) {
        final RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(getLastVisiblePosition(view.getLayoutManager()));
                } else {
                    // A scroll that arrives after unsubscription removes the listener here as a
                    // second way out.
                    view.removeOnScrollListener(this);
                }
            }
        };

        // The removal hook is attached before adding the listener, so unsubscribing always takes
        // it off the view.
        subscriber.add(Subscriptions.create(() -> RecyclerViewLastItemPositionObservable.this.recyclerView.removeOnScrollListener(listener)));
        this.recyclerView.addOnScrollListener(listener);
    }

    private int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {

        // GridLayoutManager extends LinearLayoutManager, so grid layouts take this branch too.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            // Any other manager type throws here; a null layout manager fails with
            // NullPointerException when its class is read.
            throw new UnsupportedOperationException("unsupported layout manager: " + layoutManager.getClass().getSimpleName());
        }

        final StaggeredGridLayoutManager gridManager = ((StaggeredGridLayoutManager) layoutManager);

        final int spanCount = gridManager.getSpanCount();
        if (this.positions == null || spanCount != this.positions.length) {
            this.positions = new int[gridManager.getSpanCount()];
        }

        // Fills one last-visible position per span; a span with nothing visible reports
        // RecyclerView.NO_POSITION (-1).
        gridManager.findLastVisibleItemPositions(this.positions);
        Arrays.sort(this.positions);

        // After sorting, the last entry is the maximum: spans giving [12, 15, 13] sort to [12, 13,
        // 15] and return 15.
        return this.positions[this.positions.length - 1];
    }

}
