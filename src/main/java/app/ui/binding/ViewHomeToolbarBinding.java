/*
 * Binds the three children of the home toolbar, found by id under a LinearLayout root, and inflate
 * builds the view_home_toolbar layout before calling bind. The lookups stop at the first absent id
 * with a NullPointerException that names it.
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
import com.mypopsy.android.R;

/**
 * Views of the home toolbar: the logo, the search box that opens the search and the profile button.
 */
public final class ViewHomeToolbarBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imgLogo;
    public final TextView searchForeground;
    /**
     * btnProfile is typed as an ImageView, not a Button, so the view under btn_profile must be an
     * ImageView or a subclass of it.
     */
    public final ImageView btnProfile;

    public ViewHomeToolbarBinding(LinearLayout root, ImageView imgLogo, TextView searchForeground, ImageView btnProfile) {
        this.root = root;
        this.imgLogo = imgLogo;
        this.searchForeground = searchForeground;
        this.btnProfile = btnProfile;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewHomeToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent with attach set to false gives the root layout params based on the parent
     * without adding it. The add happens only if attachToParent is true, and then parent must be
     * non-null.
     */
    public static ViewHomeToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_home_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run logo, search box, profile, so with both the logo and the profile missing, the
     * message names img_logo.
     */
    public static ViewHomeToolbarBinding bind(View root) {
        int id = R.id.img_logo;
        ImageView imgLogo = ViewBindings.findChildViewById(root, id);
        if (imgLogo == null) {
            throw missing(root, id);
        }
        id = R.id.search_foreground;
        TextView searchForeground = ViewBindings.findChildViewById(root, id);
        if (searchForeground == null) {
            throw missing(root, id);
        }
        id = R.id.btn_profile;
        ImageView btnProfile = ViewBindings.findChildViewById(root, id);
        if (btnProfile == null) {
            throw missing(root, id);
        }
        return new ViewHomeToolbarBinding((LinearLayout) root, imgLogo, searchForeground, btnProfile);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
