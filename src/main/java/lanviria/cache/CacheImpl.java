/*
 * Serves reads and writes by handing each one to the supplied Persister while recording counts and
 * elapsed nanoseconds in a private CacheStats. A read that throws IOException is counted and then
 * treated as a miss, because get returns null in that case; a failing write is counted and
 * swallowed, so callers never see the exception.
 */
package lanviria.cache;

import java.io.IOException;

/**
 * Standard implementation of {@link Cache}. The actual read/write operations
 * are delegated to the target storage through {@link Persister}.
 */
public class CacheImpl<K,V> implements Cache<K, V> {

  private final CacheStats stats = new CacheStats();
  private final Persister<K,V> persister;

  public CacheImpl(Persister<K,V> persister) {
    this.persister = persister;
  }

  @Override public V get(K key) {
    final long started = System.nanoTime();
    V item = null;
    try {
      item = persister.read(key);
    } catch (IOException e) {
      stats.loadExceptionCount.incrementAndGet();
    } finally {
      stats.totalLoadTime.addAndGet(System.nanoTime() - started);
    }

    if (item == null) {
      stats.missCount.incrementAndGet();
    } else {
      stats.hitCount.incrementAndGet();
    }

    return item;
  }

  @Override public void put(K key, V item) {
    final long started = System.nanoTime();
    try {
      persister.write(key, item);
    } catch (IOException e) {
      stats.insertExceptionCount.incrementAndGet();
    } finally {
      // Runs even when the write threw, so insertCount includes failed writes: one failing put
      // leaves insertCount and insertExceptionCount both at 1.
      stats.insertCount.incrementAndGet();
      stats.totalInsertTime.addAndGet(System.nanoTime() - started);
    }
  }

  public interface Persister<K, V> {
    V read(K key) throws IOException;
    void write(K key, V data) throws IOException;
  }
}
