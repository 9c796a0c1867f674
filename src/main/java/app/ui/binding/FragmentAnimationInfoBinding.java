/*
 * Binds three children under a LinearLayout root and checks that each exists before building the
 * holder. The lookups are nested, so a missing animation view stops the pass before either text is
 * searched, and the message names the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mypopsy.android.R;

/**
 * Views of fragment_animation_info: the animation, its title and its description.
 */
public final class FragmentAnimationInfoBinding implements ViewBinding {
    public final LinearLayout root;
    public final LottieAnimationView animation;
    public final TextView txtTitle;
    public final TextView txtDescription;

    public FragmentAnimationInfoBinding(LinearLayout root, LottieAnimationView animation, TextView txtTitle,
            TextView txtDescription) {
        this.root = root;
        this.animation = animation;
        this.txtTitle = txtTitle;
        this.txtDescription = txtDescription;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The order is animation, txt_title, txt_description. For example, a layout lacking only
     * txt_description passes the first two checks, leaves id at R.id.txt_description, and the
     * throw below reports that name.
     */
    public static FragmentAnimationInfoBinding bind(View root) {
        int id = R.id.animation;
        final LottieAnimationView animation = ViewBindings.findChildViewById(root, id);
        if (animation != null) {
            id = R.id.txt_title;
            final TextView txtTitle = ViewBindings.findChildViewById(root, id);
            if (txtTitle != null) {
                id = R.id.txt_description;
                final TextView txtDescription = ViewBindings.findChildViewById(root, id);
                if (txtDescription != null) {
                    // Throws ClassCastException if the root is not a LinearLayout.
                    return new FragmentAnimationInfoBinding((LinearLayout) root, animation, txtTitle, txtDescription);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
