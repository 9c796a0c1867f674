/*
 * Builds a CacheImpl whose persister writes into a synchronized HashMap, so entries live only in
 * this object's memory.
 */
package lanviria.cache;

import java.util.Collections;
import java.util.HashMap;

import lanviria.cache.persister.MapPersister;

/**
 * Memory-only cache implementation.
 */
public class MemoryCache<K, V> extends CacheImpl<K, V> {

  public MemoryCache() {
    super(new MapPersister<K, V>(Collections.synchronizedMap(new HashMap<K, V>())));
  }
}
