package lanviria.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Quick toasts replace one another: a new one cancels the one still showing.
 */
public final class ToastUtils {

    private static Toast lastToast;

    private ToastUtils() {
    }

    public static void quickToast(Context context, CharSequence text) {
        show(Toast.makeText(context, text, Toast.LENGTH_SHORT));
    }

    public static void quickToast(Context context, int resId) {
        quickToast(context, resId, false);
    }

    public static void quickToast(Context context, int resId, boolean longDuration) {
        show(Toast.makeText(context, resId, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
    }

    private static void show(Toast toast) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = toast;
        toast.show();
    }
}
