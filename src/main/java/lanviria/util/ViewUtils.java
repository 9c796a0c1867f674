/*
 * Static helpers around single platform view calls, with no state of their own. The keyboard
 * helpers all work on a view: hiding goes through that view's window token, the activity overload
 * first finds the focused view, and showing asks for focus before requesting the input method.
 */
package lanviria.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.viewbinding.ViewBindings;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static boolean isLandScape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    /**
     * Converts with the system's display metrics, so it needs no context.
     */
    public static int dpToPx(int dp) {
        // Example: 16 dp at density 2.625 is 42.0 px, and 10 dp gives 26.25, which rounds to 26.
        // The system resources describe the whole display, not a context's overridden
        // configuration.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void closeKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token names the window that holds the view; flags 0 hides the keyboard whether it
        // was shown explicitly or implicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Does nothing when the activity has no focused view.
     */
    public static void closeKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            closeKeyboard(focus);
        }
    }

    public static void showKeyboard(View view) {
        // Focus comes first because the input method attaches to the focused view; SHOW_IMPLICIT
        // marks the request as not explicitly made by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static int getThemeAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // With resolveRefs true, an attribute that points at a color resource leaves that
        // resource's id, which is read through the context. A literal color has resource id 0, and
        // its ARGB value sits in data.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    public static void setViewBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    /**
     * Searches only the descendants of a ViewGroup root, not root itself, and returns null when no
     * child has the id.
     */
    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
