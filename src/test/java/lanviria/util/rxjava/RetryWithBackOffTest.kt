/*
 * Exercises RetryWithBackOff, which resubscribes to a failing RxJava 1 Observable while a back-off
 * allows it, and also ExponentialBackOff's delays. A deferred source counts its subscriptions, so
 * the count equals one initial try plus the retries made.
 */
package lanviria.util.rxjava

import lanviria.util.ExponentialBackOff
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.Observable
import rx.observers.TestSubscriber
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RetryWithBackOffTest {

    private val failure = IOException("offline")

    /**
     * defer reruns the block on each subscription, so every retry increments the counter; the
     * IntArray is a mutable box that the lambda can update.
     */
    private fun failingSource(subscriptions: IntArray): Observable<String> =
        Observable.defer {
            subscriptions[0]++
            Observable.error<String>(failure)
        }

    @Test
    fun retriesUntilTheBackOffGivesUpAndPassesOnTheOriginalError() {
        val subscriptions = IntArray(1)
        // With two retries and zero delays, one first try plus two retries gives 3 subscriptions,
        // and the same IOException instance reaches the subscriber.
        val backOff = ExponentialBackOff.builder()
            .retries(2)
            .initialInterval(0, TimeUnit.MILLISECONDS)
            .maxInterval(0, TimeUnit.MILLISECONDS)
            .build()
        val subscriber = TestSubscriber<String>()

        failingSource(subscriptions).compose(RetryWithBackOff.create<String>(backOff)).subscribe(subscriber)

        assertEquals(3, subscriptions[0])
        subscriber.assertNoValues()
        assertSame(failure, subscriber.onErrorEvents.single())
    }

    @Test
    fun anErrorThePredicateRejectsIsNotRetried() {
        val subscriptions = IntArray(1)
        val subscriber = TestSubscriber<String>()

        // The back-off returns a 0 delay, but the predicate refuses IOException, so the source is
        // subscribed only once and the error passes straight through.
        failingSource(subscriptions)
            .compose(RetryWithBackOff.create<String>({ 0L }, { it !is IOException }))
            .subscribe(subscriber)

        assertEquals(1, subscriptions[0])
        assertSame(failure, subscriber.onErrorEvents.single())
    }

    @Test
    fun theDelayIsCappedAndRetriesEndAtTheLimit() {
        val backOff = ExponentialBackOff.builder()
            .initialInterval(10, TimeUnit.SECONDS)
            .maxInterval(8, TimeUnit.SECONDS)
            .build()

        // 10 s exceeds the 8 s maximum, so even the first delay is capped to 8000 ms. Attempt 3
        // returns -1, which ends retrying when no retries count is set on the builder.
        assertEquals(8000L, backOff.get(0))
        assertEquals(-1L, backOff.get(3))
    }
}
