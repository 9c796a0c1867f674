/*
 * Turns connectivity broadcasts into an RxJava 1 Observable. Each subscription registers its own
 * receiver on the application context, emits the current active network at once, emits again on
 * each broadcast, and unregisters that receiver when it unsubscribes.
 */
package lanviria.rxjava.android.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * Emits the active network's info, null when there is none: at once, and again on each
 * connectivity change.
 */
public class NetworkInfoObservable implements Observable.OnSubscribe<NetworkInfo> {

    public static Observable<NetworkInfo> create(Context context) {
        // Keeps the application context, so a subscription holds no activity.
        return Observable.create(new NetworkInfoObservable(context.getApplicationContext()));
    }

    private final Context context;

    private NetworkInfoObservable(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void call(final Subscriber<? super NetworkInfo> subscriber) {
        final ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast that arrives after unsubscribing emits nothing.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(manager.getActiveNetworkInfo());
                }
            }
        };

        // Each subscriber owns its receiver; unsubscribing removes only that one.
        subscriber.add(Subscriptions.create(() -> context.unregisterReceiver(receiver)));
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The first value is read straight from the manager, so a subscriber gets it without
        // waiting for a change.
        subscriber.onNext(manager.getActiveNetworkInfo());
    }
}
