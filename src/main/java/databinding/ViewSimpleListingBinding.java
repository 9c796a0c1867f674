/*
 * Binds the simple listing card: a MaterialCardView root with the listing image, title and price.
 * inflate inflates the layout without attaching, optionally adds it to parent and passes it to
 * bind. bind finds the three children by id in the order image, title, price and throws on the
 * first one missing. A binding therefore always holds all four views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.mypopsy.android.R;

/**
 * Views of view_simple_listing: a small card with a listing's picture, title and price.
 */
public final class ViewSimpleListingBinding implements ViewBinding {
    public final MaterialCardView cardRoot;
    public final ImageView imgListing;
    public final TextView txtTitle;
    public final TextView txtPrice;

    public ViewSimpleListingBinding(MaterialCardView cardRoot, ImageView imgListing, TextView txtTitle, TextView txtPrice) {
        this.cardRoot = cardRoot;
        this.imgListing = imgListing;
        this.txtTitle = txtTitle;
        this.txtPrice = txtPrice;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return cardRoot;
    }

    public static ViewSimpleListingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the inflated card as the returned view, so bind casts the card and
        // not parent.
        View root = inflater.inflate(R.layout.view_simple_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewSimpleListingBinding bind(View root) {
        int imgListingId = R.id.img_listing;
        // Each lookup searches the descendants of root. For example, a layout lacking both
        // txt_title and txt_price fails on txt_title, since that check runs first.
        ImageView imgListing = ViewBindings.findChildViewById(root, imgListingId);
        if (imgListing == null) {
            throw missing(root, imgListingId);
        }
        int txtTitleId = R.id.txt_title;
        TextView txtTitle = ViewBindings.findChildViewById(root, txtTitleId);
        if (txtTitle == null) {
            throw missing(root, txtTitleId);
        }
        int txtPriceId = R.id.txt_price;
        TextView txtPrice = ViewBindings.findChildViewById(root, txtPriceId);
        if (txtPrice == null) {
            throw missing(root, txtPriceId);
        }
        // root must be the MaterialCardView itself for this cast to succeed.
        return new ViewSimpleListingBinding((MaterialCardView) root, imgListing, txtTitle, txtPrice);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
