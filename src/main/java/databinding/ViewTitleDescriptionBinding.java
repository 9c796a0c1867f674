/*
 * Binds the title and description layout: a LinearLayout root with a Lottie animation, an image,
 * title and description texts and a close button. Only bind is provided, so the caller supplies an
 * inflated view. bind looks up the five children in a chain of nested checks that reuses one id
 * variable. This lets a single throw at the end name whichever lookup failed.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mypopsy.android.R;

/**
 * Views of view_title_description: an animation or an image, a title, a description and the close
 * button.
 */
public final class ViewTitleDescriptionBinding implements ViewBinding {
    public final LinearLayout root;
    public final LottieAnimationView animation;
    public final ImageView image;
    public final TextView txtTitle;
    public final TextView txtDescription;
    public final Button btnClose;

    public ViewTitleDescriptionBinding(LinearLayout root, LottieAnimationView animation, ImageView image,
            TextView txtTitle, TextView txtDescription, Button btnClose) {
        this.root = root;
        this.animation = animation;
        this.image = image;
        this.txtTitle = txtTitle;
        this.txtDescription = txtDescription;
        this.btnClose = btnClose;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewTitleDescriptionBinding bind(View root) {
        // id is overwritten just before each lookup, so at the throw it holds the id that found
        // nothing. For example, with animation and image present but txt_title absent, the chain
        // stops at the third check and the message names txt_title.
        int id = R.id.animation;
        final LottieAnimationView animation = ViewBindings.findChildViewById(root, id);
        if (animation != null) {
            id = R.id.image;
            final ImageView image = ViewBindings.findChildViewById(root, id);
            if (image != null) {
                id = R.id.txt_title;
                final TextView txtTitle = ViewBindings.findChildViewById(root, id);
                if (txtTitle != null) {
                    id = R.id.txt_description;
                    final TextView txtDescription = ViewBindings.findChildViewById(root, id);
                    if (txtDescription != null) {
                        id = R.id.btn_close;
                        final Button btnClose = ViewBindings.findChildViewById(root, id);
                        if (btnClose != null) {
                            // Reached only when all five lookups succeeded; root must be a
                            // LinearLayout for the cast.
                            return new ViewTitleDescriptionBinding((LinearLayout) root, animation, image, txtTitle,
                                    txtDescription, btnClose);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
