/*
 * Single-method callback that answers a yes-or-no check on demand.
 */
package app.view.util;

public interface Condition {
    boolean test();
}
