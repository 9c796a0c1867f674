/*
 * Wraps a Glide bitmap request as an Observable that emits one bitmap and completes, or fails if
 * the load fails. Width and height default to SIZE_ORIGINAL. The load starts anew for each
 * subscriber, since call runs request.into every time.
 */
package lanviria.util.rxjava;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import rx.Observable;
import rx.Subscriber;

public class GlideObservable implements Observable.OnSubscribe<Bitmap> {

    public static Observable<Bitmap> create(RequestBuilder<Bitmap> request) {
        // SIZE_ORIGINAL on both sides asks Glide for the image at its source dimensions.
        return create(request, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    public static Observable<Bitmap> create(RequestBuilder<Bitmap> request, int width, int height) {
        return Observable.create(new GlideObservable(request, width, height));
    }

    private final RequestBuilder<Bitmap> request;
    private final int width;
    private final int height;

    private GlideObservable(RequestBuilder<Bitmap> request, int width, int height) {
        this.request = request;
        this.width = width;
        this.height = height;
    }

    @Override
    public void call(final Subscriber<? super Bitmap> subscriber) {

        // The target carries the requested width and height, and Glide sizes the load from them.
        final SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A result that arrives after unsubscription is dropped.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(resource);
                    subscriber.onCompleted();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (!subscriber.isUnsubscribed()) {
                    // A failed load reaches the subscriber as a NullPointerException with no
                    // message; the error drawable is ignored.
                    subscriber.onError(new NullPointerException());
                }
            }
        };

        // Starts the load; the subscriber hears back only through the two callbacks above.
        request.into(target);
    }

}
