package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of one listing card of the older lists: picture, seller picture, title, price, message and favourite buttons.
 */
public final class ListitemListingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView imgListing;
    public final ImageView imgProfile;
    public final TextView title;
    public final TextView price;
    public final ImageButton btnMessage;
    public final ImageButton btnFavorite;

    public ListitemListingBinding(ConstraintLayout root, ImageView imgListing, ImageView imgProfile, TextView title, TextView price, ImageButton btnMessage, ImageButton btnFavorite) {
        this.root = root;
        this.container = root;
        this.imgListing = imgListing;
        this.imgProfile = imgProfile;
        this.title = title;
        this.price = price;
        this.btnMessage = btnMessage;
        this.btnFavorite = btnFavorite;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ListitemListingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListitemListingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListitemListingBinding bind(View root) {
        int id = R.id.img_listing;
        ImageView imgListing = ViewBindings.findChildViewById(root, id);
        if (imgListing == null) {
            throw missing(root, id);
        }
        id = R.id.img_profile;
        ImageView imgProfile = ViewBindings.findChildViewById(root, id);
        if (imgProfile == null) {
            throw missing(root, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(root, id);
        if (title == null) {
            throw missing(root, id);
        }
        id = R.id.price;
        TextView price = ViewBindings.findChildViewById(root, id);
        if (price == null) {
            throw missing(root, id);
        }
        id = R.id.btn_message;
        ImageButton btnMessage = ViewBindings.findChildViewById(root, id);
        if (btnMessage == null) {
            throw missing(root, id);
        }
        id = R.id.btn_favorite;
        ImageButton btnFavorite = ViewBindings.findChildViewById(root, id);
        if (btnFavorite == null) {
            throw missing(root, id);
        }
        return new ListitemListingBinding((ConstraintLayout) root, imgListing, imgProfile, title, price, btnMessage, btnFavorite);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
