/*
 * Holds a LinearLayout root, a plain Button and a title TextView. The constructor also receives an
 * image and a subtitle but keeps only these three, and getRoot returns the root.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ButtonTitleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button button;
    public final TextView title;

    public ButtonTitleBinding(LinearLayout rootView, Button button, ImageView image, TextView title,
            TextView subtitle) {
        this.rootView = rootView;
        this.button = button;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
