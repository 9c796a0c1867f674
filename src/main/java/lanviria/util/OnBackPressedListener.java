/*
 * Single-method callback for a back press that returns a boolean result.
 */
package lanviria.util;

public interface OnBackPressedListener {
    boolean onBackPressed();
}
