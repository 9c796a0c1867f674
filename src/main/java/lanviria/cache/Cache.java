package lanviria.cache;

/**
 * generic cache interface.
 *
 * @param <K> the key used as identifier
 * @param <T> the type of data to cache
 */
public interface Cache<K, T> {
  /**
   * @param id identifier of the data to retrieve
   * @return the data if it exists, null otherwise
   */
  T get(K id);

  /**
   * The data to insert in the cache. May overwrite existing data.
   * @param id identifier of the data
   * @param data the data to insert
   */
  void put(K id, T data);
}
