package lanviria.rxjava.android.view;

import android.view.View;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Emits a {@link LayoutChangeEvent} every time the specified {@link View} is laid out again, and
 * removes its listener if unsubscribed.
 */
public class LayoutChangeObservable implements Observable.OnSubscribe<LayoutChangeObservable.LayoutChangeEvent> {

    public static Observable<LayoutChangeEvent> create(final View view) {
        return Observable.create(new LayoutChangeObservable(view));
    }

    private final View view;

    private LayoutChangeObservable(final View view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super LayoutChangeEvent> subscriber) {
        final View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(new LayoutChangeEvent(v, left, top, right, bottom));
                }
            }
        };

        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                view.removeOnLayoutChangeListener(listener);
            }
        }));

        view.addOnLayoutChangeListener(listener);
    }

    /**
     * The view's new bounds, relative to its parent.
     */
    public static final class LayoutChangeEvent {
        public final View view;
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        LayoutChangeEvent(View view, int left, int top, int right, int bottom) {
            this.view = view;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public int getHeight() {
            return bottom - top;
        }
    }
}
