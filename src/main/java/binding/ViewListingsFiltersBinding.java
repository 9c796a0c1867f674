/*
 * Holds the root LinearLayout and the five filter TextViews of view_listings_filters. inflate
 * builds the view tree and hands its root to bind. bind looks each filter view up by id and throws
 * as soon as one is absent, so a binding returned by bind has every field set.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of view_listings_filters: one row a filter of my listings.
 */
public final class ViewListingsFiltersBinding implements ViewBinding {
    /**
     * bind casts the inflated root to this type, so the layout's top view must be a LinearLayout
     * or bind throws ClassCastException.
     */
    public final LinearLayout root;
    public final TextView txtShowAll;
    public final TextView txtPublishedListings;
    public final TextView txtSoldListings;
    public final TextView txtExpiredListings;
    public final TextView txtDeliveryListings;

    public ViewListingsFiltersBinding(LinearLayout root, TextView txtShowAll, TextView txtPublishedListings, TextView txtSoldListings, TextView txtExpiredListings, TextView txtDeliveryListings) {
        this.root = root;
        this.txtShowAll = txtShowAll;
        this.txtPublishedListings = txtPublishedListings;
        this.txtSoldListings = txtSoldListings;
        this.txtExpiredListings = txtExpiredListings;
        this.txtDeliveryListings = txtDeliveryListings;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewListingsFiltersBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    public static ViewListingsFiltersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added afterwards. With attach set to true,
        // inflate would return the parent instead of the layout's own root, and bind would then
        // search and cast the wrong view.
        View root = inflater.inflate(R.layout.view_listings_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only root's descendants are searched. The checks run in field order, so if both txt_show_all
     * and txt_sold_listings are absent, the error names txt_show_all.
     */
    public static ViewListingsFiltersBinding bind(View root) {
        TextView txtShowAll = ViewBindings.findChildViewById(root, R.id.txt_show_all);
        if (txtShowAll == null) {
            throw missing(root, R.id.txt_show_all);
        }
        TextView txtPublishedListings = ViewBindings.findChildViewById(root, R.id.txt_published_listings);
        if (txtPublishedListings == null) {
            throw missing(root, R.id.txt_published_listings);
        }
        TextView txtSoldListings = ViewBindings.findChildViewById(root, R.id.txt_sold_listings);
        if (txtSoldListings == null) {
            throw missing(root, R.id.txt_sold_listings);
        }
        TextView txtExpiredListings = ViewBindings.findChildViewById(root, R.id.txt_expired_listings);
        if (txtExpiredListings == null) {
            throw missing(root, R.id.txt_expired_listings);
        }
        TextView txtDeliveryListings = ViewBindings.findChildViewById(root, R.id.txt_delivery_listings);
        if (txtDeliveryListings == null) {
            throw missing(root, R.id.txt_delivery_listings);
        }
        return new ViewListingsFiltersBinding((LinearLayout) root, txtShowAll, txtPublishedListings, txtSoldListings, txtExpiredListings, txtDeliveryListings);
    }

    /**
     * The exception is returned rather than thrown so each check can write throw missing(...). The
     * message carries the id's full resource name, of the form package:id/txt_show_all, looked up
     * through root's Resources.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
