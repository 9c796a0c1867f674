/*
 * Declares a callback through which a Scrollable source reports scroll offsets.
 */
package lanviria.util;

public interface Scrollable {

    interface ScrollListener {
        void onScroll(Scrollable s, int dx, int dy);
    }

}
