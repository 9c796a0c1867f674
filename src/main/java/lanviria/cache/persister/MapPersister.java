/*
 * Maps Persister reads to Map.get and writes to Map.put, so a missing key reads as null and a
 * second write replaces the first; neither method throws IOException itself.
 */
package lanviria.cache.persister;

import java.io.IOException;
import java.util.Map;

import lanviria.cache.CacheImpl;

/**
 * a {@link CacheImpl.Persister} delegating
 * persistence to a {@link Map}.
 */
public class MapPersister<K, V> implements CacheImpl.Persister<K, V> {
  private final Map<K, V> map;

  public MapPersister(Map<K, V> map) {
    this.map = map;
  }

  @Override
  public V read(K key) throws IOException {
    return map.get(key);
  }

  @Override
  public void write(K key, V data) throws IOException {
    map.put(key, data);
  }
}
