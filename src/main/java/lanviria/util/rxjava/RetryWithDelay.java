package lanviria.util.rxjava;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * A retryWhen handler that waits a fixed delay before each retry.
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int delay;
    private final TimeUnit unit;

    public RetryWithDelay(int maxRetries, int delay, TimeUnit unit) {
        this.maxRetries = maxRetries;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts
                .flatMap(new Func1<Throwable, Observable<?>>() {
                    private int retryCount;

                    @Override
                    public Observable<?> call(Throwable throwable) {
                        // The count is pre-incremented, so maxRetries 3 allows two retries and the
                        // third error is passed on. The count is kept per subscription, so each
                        // run starts from zero.
                        if (++retryCount < maxRetries) {
                            return Observable.timer(delay, unit);
                        }
                        return Observable.error(throwable);
                    }
                });
    }
}
