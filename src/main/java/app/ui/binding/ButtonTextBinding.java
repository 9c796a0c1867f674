/*
 * Binds the activity_app_blocked layout: inflate builds the view tree, looks up the action button,
 * image, title and description, and passes them to the constructor, which keeps all of them except
 * the image. A missing view stops inflation with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.android.R;

public final class ButtonTextBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button button;
    public final TextView primaryText;
    public final TextView secondaryText;

    public ButtonTextBinding(LinearLayout rootView, Button button, ImageView image, TextView primaryText,
            TextView secondaryText) {
        this.rootView = rootView;
        this.button = button;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates activity_app_blocked with no parent.
     */
    public static ButtonTextBinding inflate(LayoutInflater inflater) {
        // With no parent and attach set to false, the root's layout parameters are not resolved
        // against a container, and the caller must add getRoot to a hierarchy itself.
        final View root = inflater.inflate(R.layout.activity_app_blocked, null, false);
        // id is reassigned before each lookup, so at the throw it names the first view found
        // missing. For example, with the button and image present but txt_title absent, the
        // message ends in the txt_title resource name.
        int id = R.id.btn_action;
        final Button button = ViewBindings.findChildViewById(root, id);
        if (button != null) {
            id = R.id.img_blocked;
            final ImageView image = ViewBindings.findChildViewById(root, id);
            if (image != null) {
                id = R.id.txt_title;
                final TextView primaryText = ViewBindings.findChildViewById(root, id);
                if (primaryText != null) {
                    id = R.id.txt_description;
                    final TextView secondaryText = ViewBindings.findChildViewById(root, id);
                    if (secondaryText != null) {
                        // The root is cast to LinearLayout here; a layout with a different root
                        // type throws ClassCastException.
                        return new ButtonTextBinding((LinearLayout) root, button, image, primaryText, secondaryText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
