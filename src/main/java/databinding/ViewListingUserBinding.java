/*
 * Binds the listing user header: a LinearLayout root with the owner's image and the user name
 * text. inflate inflates the layout unattached, adds it to parent on request and hands the view to
 * bind. bind looks the two children up in order and throws on the first one the layout lacks.
 */
package databinding;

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
 * Views of view_listing_user: the header with the owner's picture and name on the detail screens.
 */
public final class ViewListingUserBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imgListingOwner;
    public final TextView txtUserName;

    public ViewListingUserBinding(LinearLayout root, ImageView imgListingOwner, TextView txtUserName) {
        this.root = root;
        this.imgListingOwner = imgListingOwner;
        this.txtUserName = txtUserName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewListingUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout root, which bind casts to LinearLayout;
        // with true it would return parent instead.
        View root = inflater.inflate(R.layout.view_listing_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewListingUserBinding bind(View root) {
        int imgListingOwnerId = R.id.img_listing_owner;
        // The image is checked first, so when both children are missing the exception names
        // img_listing_owner.
        ImageView imgListingOwner = ViewBindings.findChildViewById(root, imgListingOwnerId);
        if (imgListingOwner == null) {
            throw missing(root, imgListingOwnerId);
        }
        int txtUserNameId = R.id.txt_user_name;
        TextView txtUserName = ViewBindings.findChildViewById(root, txtUserNameId);
        if (txtUserName == null) {
            throw missing(root, txtUserNameId);
        }
        // The cast throws ClassCastException if root is not a LinearLayout.
        return new ViewListingUserBinding((LinearLayout) root, imgListingOwner, txtUserName);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
