/*
 * Binds the five children of the priority card under a LinearLayout root. inflate builds
 * view_priority and calls bind, which looks each id up in order and throws a NullPointerException
 * naming the first one absent. The animation view, the two texts and the two images are held as
 * final references for the caller to fill.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.mypopsy.android.R;

/**
 * Views of the priority card of the home feed: its picture or animation, title, text and a second picture.
 */
public final class ViewPriorityBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Typed as the animation view, so the layout must place an animation view or a subclass of it
     * under img_primary.
     */
    public final LottieAnimationView imgPrimary;
    public final TextView txtTitle;
    public final TextView txtDescription;
    public final ImageView secondary;
    /**
     * Bound to the id container but typed as ImageView. findChildViewById casts to the declared
     * type, so a view that is not an image under that id throws ClassCastException.
     */
    public final ImageView container;

    public ViewPriorityBinding(LinearLayout root, LottieAnimationView imgPrimary, TextView txtTitle, TextView txtDescription, ImageView secondary, ImageView container) {
        this.root = root;
        this.imgPrimary = imgPrimary;
        this.txtTitle = txtTitle;
        this.txtDescription = txtDescription;
        this.secondary = secondary;
        this.container = container;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewPriorityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws at addView; otherwise the parent only
     * supplies layout params during inflation.
     */
    public static ViewPriorityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_priority, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first absent id ends the lookups, so with both txt_title and container missing, only
     * txt_title is reported.
     */
    public static ViewPriorityBinding bind(View root) {
        int id = R.id.img_primary;
        LottieAnimationView imgPrimary = ViewBindings.findChildViewById(root, id);
        if (imgPrimary == null) {
            throw missing(root, id);
        }
        id = R.id.txt_title;
        TextView txtTitle = ViewBindings.findChildViewById(root, id);
        if (txtTitle == null) {
            throw missing(root, id);
        }
        id = R.id.txt_description;
        TextView txtDescription = ViewBindings.findChildViewById(root, id);
        if (txtDescription == null) {
            throw missing(root, id);
        }
        id = R.id.secondary;
        ImageView secondary = ViewBindings.findChildViewById(root, id);
        if (secondary == null) {
            throw missing(root, id);
        }
        id = R.id.container;
        ImageView container = ViewBindings.findChildViewById(root, id);
        if (container == null) {
            throw missing(root, id);
        }
        return new ViewPriorityBinding((LinearLayout) root, imgPrimary, txtTitle, txtDescription, secondary, container);
    }

    /**
     * Returns the exception rather than throwing it, so each check writes throw missing(...) and
     * its branch visibly ends there.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
