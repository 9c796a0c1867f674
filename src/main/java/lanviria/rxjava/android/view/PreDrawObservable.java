/*
 * Turns a View's pre-draw callbacks into an Observable: each subscription registers its own
 * OnPreDrawListener on the view's current ViewTreeObserver and emits the view on every callback.
 * Unsubscribing runs a cleanup that removes the listener. The listener also removes itself if it
 * fires after unsubscription.
 */
package lanviria.rxjava.android.view;

import android.view.View;
import android.view.ViewTreeObserver;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Emits the specified {@link View} on every {@link ViewTreeObserver.OnPreDrawListener} callback, or completes
 * when its {@link android.view.ViewTreeObserver} is no longer alive,
 * and removes its listener if unsubscribed.
 */
public class PreDrawObservable implements Observable.OnSubscribe<View> {

    public static Observable<View> create(final View view) {
        return Observable.create(new PreDrawObservable(view));
    }

    private final View view;

    private PreDrawObservable(final View view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super View> subscriber) {
        final ViewTreeObserver.OnPreDrawListener observer = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (subscriber.isUnsubscribed()) {
                    remove(this);
                    // Returning false cancels the current drawing pass, as the OnPreDrawListener
                    // contract defines.
                    return false;
                }
                subscriber.onNext(view);
                // True lets the drawing pass continue after the view has been emitted.
                return true;
            }
        };

        // Removing the listener on unsubscribe stops the view tree from calling into a subscriber
        // that has finished.
        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                remove(observer);
            }
        }));

        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().addOnPreDrawListener(observer);
        } else {
            // A dead observer cannot take listeners, so the stream ends without emitting.
            subscriber.onCompleted();
        }

    }

    private void remove(final ViewTreeObserver.OnPreDrawListener observer) {
        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // A ViewTreeObserver that is no longer alive throws IllegalStateException when modified,
        // so removal is skipped.
        if (!viewTreeObserver.isAlive()) {
            return;
        }
        viewTreeObserver.removeOnPreDrawListener(observer);
    }
}
