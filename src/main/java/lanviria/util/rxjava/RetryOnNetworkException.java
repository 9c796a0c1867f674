/*
 * Resubscribes to a source stream after network errors, pacing attempts with a BackOff and holding
 * each retry until a connectivity stream reports true. Each error is numbered and its delay is
 * taken from the BackOff. The retry fires after that delay and the next true connectivity value.
 * Any other error, or a delay of -1, ends the stream with that error.
 */
package lanviria.util.rxjava;

import java.util.concurrent.TimeUnit;

import lanviria.util.BackOff;
import lanviria.util.ExceptionUtils;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class RetryOnNetworkException<T> implements Observable.Transformer<T,T> {

    public static <T> RetryOnNetworkException<T> create(Observable<Boolean> connectivity, BackOff backOff) {
        // Without an explicit scheduler, retries resubscribe on the I/O scheduler.
        return create(connectivity, backOff, Schedulers.io());
    }

    public static <T> RetryOnNetworkException<T> create(Observable<Boolean> connectivity, BackOff backOff, Scheduler scheduler) {
        return new RetryOnNetworkException<>(connectivity, backOff, scheduler);
    }

    private final BackOff backoff;
    private final Observable<Boolean> connectivity;
    private final Scheduler retry;

    private RetryOnNetworkException(Observable<Boolean> connectivity, BackOff backOff,
                                    Scheduler retry) {

        this.backoff = backOff;
        this.connectivity = connectivity;
        this.retry = retry;
    }

    @Override
    public Observable<T> call(Observable<T> source) {

        // Zipping with range(1, MAX_VALUE) numbers the failures from 1, so the first failure asks
        // the BackOff for get(0), the second for get(1), and so on.
        return source.retryWhen(errors -> errors
                .zipWith(Observable.range(1, Integer.MAX_VALUE), (t, i) -> new Indexed<>(i,t))
                .flatMap(i -> {

                    final long interval = backoff.get(i.index -1);
                    // An interval of -1 is treated as the BackOff giving up. Emitting the error
                    // from this inner stream makes retryWhen end the source with it instead of
                    // resubscribing.
                    if(interval != -1 && isNetworkException(i.value) ) {
                        // Each item emitted here triggers one resubscription. first() emits
                        // exactly once when the connection is up, even if connectivity keeps
                        // emitting true. A null scheduler falls back to trampoline, which
                        // resubscribes on the current thread.
                        return Observable
                                // wait before retry
                                .timer(interval, TimeUnit.MILLISECONDS)
                                // then wait for connectivity
                                .flatMap(ignore -> connectivity.filter(cnx -> cnx).first())
                                // then retry in given scheduler
                                .observeOn(retry != null ? retry : Schedulers.trampoline());

                    } else {
                        return Observable.error(i.value);
                    }
                }));
    }

    /**
     * Decides which errors are retried by delegating to ExceptionUtils.
     */
    protected boolean isNetworkException(Throwable throwable) {
        return ExceptionUtils.isNetworkException(throwable);
    }

    /**
     * Pairs an error with its 1-based failure number.
     */
    private static class Indexed<T>{
        final int index;
        final T value;

        private Indexed(int index, T value) {
            this.index = index;
            this.value = value;
        }
    }


}
