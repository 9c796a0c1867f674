/*
 * Finds one of a TextView's relative compound drawables by gravity and works out where it sits
 * inside the view. getDrawableDrawingRect gets the drawable through getDrawable and copies its
 * bounds into the caller's rect. It then moves that rect against the matching padded edge and
 * centres it on the other axis.
 */
package lanviria.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

public class TextViewUtils {

    /**
     * Returns false with rect untouched when gravity is not TOP, END, BOTTOM or START, or when
     * that slot has no drawable; otherwise rect ends up in view coordinates.
     */
    public static boolean getDrawableDrawingRect(TextView view, int gravity, Rect rect) {
        final int w = view.getWidth();
        final int h = view.getHeight();
        final int cpStart = view.getPaddingStart();
        final int cpTop = view.getPaddingTop();
        final int cpEnd = view.getPaddingEnd();
        final int cpBottom = view.getPaddingBottom();

        final Drawable grip = getDrawable(view, gravity);
        if (grip == null) return false;

        final Rect bounds = grip.getBounds();
        // Only the size of the drawable's bounds matters, because offsetTo below replaces the
        // position.
        rect.set(bounds.left, bounds.top, bounds.right, bounds.bottom);

        switch (gravity) {
            case Gravity.TOP:
                // Integer division centres horizontally: w=200, bounds width 40, cpTop=8 puts the
                // rect at (80, 8).
                rect.offsetTo(w / 2 - bounds.width() / 2,cpTop);
                break;
            case Gravity.END:
                // Right-aligned inside the end padding: w=200, width 40, cpEnd=8 gives x=152, and
                // y is centred the same way as x is for TOP.
                rect.offsetTo(w - bounds.width() - cpEnd,h / 2 - bounds.height() / 2);
                break;
            case Gravity.BOTTOM:
                rect.offsetTo(w / 2 - bounds.width() / 2, h - bounds.height() - cpBottom);
                break;
            case Gravity.START:
                rect.offsetTo(cpStart, h / 2 - bounds.height() / 2);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Maps gravity to an index of getCompoundDrawablesRelative, whose order is start, top, end,
     * bottom; any other gravity gives null.
     */
    public static Drawable getDrawable(TextView view, int gravity) {
        switch (gravity) {
            case Gravity.TOP:
                return view.getCompoundDrawablesRelative()[1];
            case Gravity.END:
                return view.getCompoundDrawablesRelative()[2];
            case Gravity.BOTTOM:
                return view.getCompoundDrawablesRelative()[3];
            case Gravity.START:
                return view.getCompoundDrawablesRelative()[0];
            default:
                return null;
        }
    }
}
