/*
 * Transformer that resubscribes to the source after each error, waiting as long as the BackOff
 * gives for the zero-based retry number. Retrying stops and the error goes downstream when the
 * back-off returns -1 or the predicate rejects the error.
 */
package lanviria.util.rxjava;

import java.util.concurrent.TimeUnit;

import lanviria.util.BackOff;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public final class RetryWithBackOff<T> implements Observable.Transformer<T, T> {

    public static <T> Observable.Transformer<T, T> create(BackOff backoff) {
        // The default predicate accepts every error, so only the back-off limits retries.
        return create(backoff, e -> true);
    }

    public static <T> Observable.Transformer<T, T> create(BackOff backoff, Func1<Throwable, Boolean> logic) {
        return new RetryWithBackOff<T>(backoff, logic);
    }

    private final BackOff backoff;
    private final Func1<Throwable, Boolean> predicate;

    private RetryWithBackOff(BackOff backoff, Func1<Throwable, Boolean> predicate) {
        this.backoff = backoff;
        this.predicate = predicate;
    }

    @Override
    public Observable<T> call(Observable<T> observable) {

        // Each error is zipped with a counter from 1, so the first error asks the back-off for
        // attempt 0, the second for attempt 1, and so on.
        return observable
                .retryWhen(observer -> observer
                        .zipWith(Observable.range(1, Integer.MAX_VALUE),
                                (Func2<Throwable, Integer, Indexed<Throwable>>) (throwable, i) -> new Indexed<>(i, throwable))
                        .flatMap(indexed -> {

                            // a delay of -1 means the back-off gives up
                            final long time = backoff.get(indexed.index - 1);
                            // The back-off is always asked first; with -1 the predicate is not
                            // called at all, because the or short-circuits.
                            if (time == -1L || !predicate.call(indexed.value)) {
                                return  Observable.error(indexed.value);
                            }

                            // The wait runs on the trampoline scheduler, which sleeps the thread
                            // that delivered the error; first() takes the timer's single tick, and
                            // that tick triggers the resubscription.
                            return Observable
                                    .timer(time, TimeUnit.MILLISECONDS, Schedulers.trampoline())
                                    .first();
                        }));
    }

    /**
     * Pairs an error with its 1-based count among the errors seen so far.
     */
    private static class Indexed<T> {
        final int index;
        final T value;

        private Indexed(int index, T value) {
            this.index = index;
            this.value = value;
        }
    }

}
