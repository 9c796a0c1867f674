package lanviria.database;

/**
 * Position-based access to query rows of type T, with column lookup via columns().
 */
public interface Cursor<T> {
  int count();

  T current();

  /**
   * Moves the cursor to the given position.
   */
  boolean moveTo(int position);

  DatabaseColumns columns();

  void close();
}
