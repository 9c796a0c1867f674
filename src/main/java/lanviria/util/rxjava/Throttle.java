/*
 * Transformer that passes an item at once when at least the window has passed since the previous
 * item; otherwise it holds the item for the window and drops it if another item arrives meanwhile.
 */
package lanviria.util.rxjava;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.TimeInterval;

public class Throttle<T> implements Observable.Transformer<T, T> {

    public static <T> Throttle<T> create(int time, TimeUnit timeUnit) {
        return new Throttle<>(time, timeUnit);
    }

    private final long debounceMilliseconds;

    private Throttle(int time, TimeUnit timeUnit) {
        // The window is kept in milliseconds: 2 with TimeUnit.SECONDS becomes 2000.
        this.debounceMilliseconds = timeUnit.toMillis(time);
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable
                .timeInterval()
                .debounce(timeInterval -> {
                    // With a 300 ms window, an item 500 ms after the previous one goes out at
                    // once, while one 100 ms after is held 300 ms; the first item is measured from
                    // subscription.
                    if (timeInterval.getIntervalInMilliseconds() >= debounceMilliseconds) {
                        return Observable.just(timeInterval);
                    } else {
                        // delay without a scheduler runs on RxJava's computation scheduler, so
                        // held items arrive on that thread.
                        return Observable.just(timeInterval).delay(debounceMilliseconds, TimeUnit.MILLISECONDS);
                    }
                })
                .map(TimeInterval::getValue);
    }

}
