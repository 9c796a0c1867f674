/*
 * Holds the counters that CacheImpl updates from get and put, as AtomicLong values so concurrent
 * calls can increment them without a lock, and prints them after the default object identity in
 * toString.
 */
package lanviria.cache;

import java.util.concurrent.atomic.AtomicLong;

public final class CacheStats {
  AtomicLong hitCount = new AtomicLong(0);
  AtomicLong missCount = new AtomicLong(0);
  AtomicLong insertCount = new AtomicLong(0);
  AtomicLong loadExceptionCount = new AtomicLong(0);
  AtomicLong insertExceptionCount = new AtomicLong(0);

  /**
   * Both totals are sums of System.nanoTime differences, so they are in nanoseconds.
   */
  AtomicLong totalLoadTime = new AtomicLong(0);
  AtomicLong totalInsertTime = new AtomicLong(0);
  AtomicLong evictionCount = new AtomicLong(0);

  CacheStats() {}

  @Override public String toString() {
    return super.toString() + String.format("{hitCount:%1$s,missCount:%2$s," +
            "insertCount:%3$s,loadExceptionCount:%4$s," +
            "insertExceptionCount:%5$s," +
            "totalLoadTime:%6$s,totalInsertTime:%7$s,evictionCount:%8$s}", hitCount, missCount,
            insertCount, loadExceptionCount, insertExceptionCount, totalLoadTime,
            totalInsertTime, evictionCount);
  }
}
