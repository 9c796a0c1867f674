/*
 * Builds a network-error retry transformer whose connectivity signal comes from Android network
 * info, retrying on the default I/O scheduler.
 */
package lanviria.util.rxjava;

import android.content.Context;

import lanviria.rxjava.android.net.NetworkInfoObservable;
import lanviria.util.BackOff;

public class AndroidRetryOnNetworkException {

    public static <T> RetryOnNetworkException<T> create(Context context, BackOff backOff) {
        // A null NetworkInfo counts as disconnected, and repeated equal states are dropped.
        return RetryOnNetworkException.create(
                NetworkInfoObservable.create(context)
                        .map(ni -> ni != null && ni.isConnected())
                        .distinctUntilChanged(),
                backOff);
    }
}
