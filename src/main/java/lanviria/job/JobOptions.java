/*
 * Holds per-job retry settings in final fields: a required back-off, a maximum age and a schedule
 * date. The nested Builder collects the values and build() hands itself to the private
 * constructor, which copies them over. Package-private accessors expose them, and maxAge converts
 * milliseconds into the caller's unit.
 */
package lanviria.job;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import lanviria.util.ExponentialBackOff;
import lanviria.util.Objects;

public class JobOptions {

  private final ExponentialBackOff backoff;
  private final long maxAge;
  private final Date scheduledAt;

  private JobOptions(final Builder builder) {
    this.backoff     = builder.backoff;
    this.maxAge      = builder.maxAge;
    this.scheduledAt = builder.scheduledAt;
  }

  ExponentialBackOff backoff() {
    return backoff;
  }

  Date schedule() {
    return scheduledAt;
  }

  /**
   * A stored value of zero or below, including the builder default of -1, is returned as -1 in any
   * unit. Otherwise milliseconds are converted with truncation: 90000 ms in SECONDS gives 90, and
   * 1500 ms gives 1.
   */
  long maxAge(final TimeUnit unit) {
    return maxAge <= 0 ? -1 : unit.convert(maxAge, TimeUnit.MILLISECONDS);
  }

  @Override
  public boolean equals(final Object o) {
    return o instanceof JobOptions && o.hashCode() == hashCode();
  }

  @Override
  public int hashCode() {
    return Objects.hash(backoff, scheduledAt);
  }

  public static class Builder {
    private ExponentialBackOff backoff;
    private Date scheduledAt;
    /**
     * Left at -1 when maxAge() is never called, so maxAge(unit) reports -1.
     */
    private long maxAge = - 1;

    public Builder backoff(final ExponentialBackOff backOff) {
      this.backoff = backOff;
      return this;
    }

    public Builder maxAge(final long value, final TimeUnit unit) {
      // Kept in milliseconds, so 2 MINUTES becomes 120000; a negative input stays negative.
      this.maxAge = unit.toMillis(value);
      return this;
    }

    public JobOptions build() {
      // A back-off is mandatory; building without one throws instead of producing options with a
      // null back-off.
      if (backoff == null) throw new IllegalStateException("missing backoff()");
      return new JobOptions(this);
    }
  }

}
