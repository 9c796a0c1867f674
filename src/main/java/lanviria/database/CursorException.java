/*
 * Unchecked exception wrapping a cause, so callers need no throws clause.
 */
package lanviria.database;

public class CursorException extends RuntimeException {
  public CursorException(Throwable e) {
    super(e);
  }
}
