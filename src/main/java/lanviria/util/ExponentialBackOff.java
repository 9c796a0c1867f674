package lanviria.util;

import java.util.concurrent.TimeUnit;

/**
 * Implementation of {@link BackOff} that increases the back off period for each retry attempt using
 * a randomization function that grows exponentially.
 * <p/>
 * <p><code>
 * delay = min(maxInterval, initialInterval * multiplier * e^attemptNumber * random(1-randomizationFactor, 1+randomizationFactor))
 * </code></p>
 * <p/>
 * <p>The default initial interval is 1000ms, the default randomization factor is 0.5, the default
 * multiplier is 2.0 and the default maximum interval is 8000ms. Once the number of retries
 * (3 by default) is reached, -1 is returned to abort the operation.</p>
 */
public final class ExponentialBackOff implements BackOff {

    public static final ExponentialBackOff DEFAULT = builder().build();

    private final int maxRetries;
    private final long initialInterval;
    private final double multiplier;
    private final long maxInterval;
    private final double randomizationFactor;

    private ExponentialBackOff(ExponentialBackOff.Builder builder) {
        this.maxRetries = builder.maxRetries;
        this.initialInterval = builder.initialInterval;
        this.multiplier = builder.multiplier;
        this.maxInterval = builder.maxInterval;
        this.randomizationFactor = builder.randomizationFactor;
    }

    /**
     * With the defaults: attempt 0 gives 2000 ± 1000 ms; attempt 1 gives about 5437 ± 2718, capped
     * at 8000; attempt 2 is capped at 8000; attempt 3 returns -1.
     */
    @Override
    public long get(int bidTry) {
        if (bidTry < 0)
            throw new IllegalArgumentException("argument must be >= 0");

        // A negative maxRetries never stops retrying.
        if (maxRetries >= 0 && bidTry >= maxRetries)
            return -1L;

        // The exponent is base e, not the multiplier.
        double interval = initialInterval * (multiplier * Math.exp(bidTry));
        // The cap is applied after randomization, so late attempts usually return exactly
        // maxInterval.
        return Math.min(maxInterval, getRandomValueFromInterval(randomizationFactor,
                Math.random(), (long) interval));
    }

    private static long getRandomValueFromInterval(double randomizationFactor,
                                                   double random, long range) {
        double delta = randomizationFactor * range;
        double min = range - delta;
        double max = range + delta;
        // Get a random value from the range [minInterval, maxInterval].
        // The formula used below has a +1 because if the minInterval is 1 and the maxInterval is 3
        // then
        // we want a 33% chance for selecting either 1, 2 or 3.
        return (long) (min + (random * (max - min + 1)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private int maxRetries = 3;
        private long initialInterval = 1000L;
        private long maxInterval = 8000;
        private double multiplier = 2.;
        private double randomizationFactor = 0.5;

        /**
         * Zero means the first call already returns -1. A negative value disables the limit.
         */
        public Builder retries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public Builder multiplier(double multiplier) {
            this.multiplier = multiplier;
            return this;
        }

        public Builder maxInterval(long maxInterval, TimeUnit timeUnit) {
            this.maxInterval = timeUnit.toMillis(maxInterval);
            return this;
        }

        public Builder initialInterval(long initialInterval, TimeUnit timeUnit) {
            this.initialInterval = timeUnit.toMillis(initialInterval);
            return this;
        }

        public ExponentialBackOff build() {
            return new ExponentialBackOff(this);
        }
    }
}
