/*
 * Binds a row made of an icon and a label under a LinearLayout root. bind finds both children,
 * checks them together and builds the binding, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.android.R;

public final class IconLabelBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView label;

    public IconLabelBinding(LinearLayout rootView, ImageView icon, TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static IconLabelBinding bind(View root) {
        ImageView icon = ViewBindings.findChildViewById(root, R.id.icon);
        TextView label = ViewBindings.findChildViewById(root, R.id.label);
        // Both lookups run before this single check, and the ternary tests icon first, so when
        // both views are missing the message names icon.
        if (icon == null || label == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(icon == null ? R.id.icon : R.id.label));
        }
        return new IconLabelBinding((LinearLayout) root, icon, label);
    }
}
