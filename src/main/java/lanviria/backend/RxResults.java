/*
 * Holds one page of results and a nullable Observable for the next page; count() treats a null
 * array as zero items.
 */
package lanviria.backend;

import rx.Observable;

public class RxResults<T> {
  public final T[] results;
  public final Observable<RxResults<T>> next;

  public RxResults(T[] results, Observable<RxResults<T>> next) {
    this.results = results;
    this.next = next;
  }

  public int count() {
    return results == null ? 0 : results.length;
  }
}
