/*
 * Binds one listitem_search_result card: a LinearLayout root with an image, two texts and three
 * MaterialButtons. Either inflate overload inflates the layout without attaching it and delegates
 * to bind. bind finds the six children in order and throws a NullPointerException naming the first
 * id it cannot resolve. bind can also be called on a card view that was inflated elsewhere.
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
import com.google.android.material.button.MaterialButton;
import com.mypopsy.android.R;

/**
 * Views of one listing card of the search results: picture, title, price and its actions.
 */
public final class ListitemSearchResultBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imgListing;
    public final TextView txtTitle;
    public final TextView txtPrice;
    public final MaterialButton btnFavorite;
    public final MaterialButton btnChat;
    public final MaterialButton btnCreateDelivery;

    public ListitemSearchResultBinding(LinearLayout root, ImageView imgListing, TextView txtTitle, TextView txtPrice, MaterialButton btnFavorite, MaterialButton btnChat, MaterialButton btnCreateDelivery) {
        this.root = root;
        this.imgListing = imgListing;
        this.txtTitle = txtTitle;
        this.txtPrice = txtPrice;
        this.btnFavorite = btnFavorite;
        this.btnChat = btnChat;
        this.btnCreateDelivery = btnCreateDelivery;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the root gets no layout params from a parent and is not attached.
     */
    public static ListitemSearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListitemSearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false here because the inflater would return the parent rather than the card
        // if it attached. Attaching is done by addView below, so bind always gets the card root.
        View root = inflater.inflate(R.layout.listitem_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListitemSearchResultBinding bind(View root) {
        // id holds the id being looked up, so missing reports the exact view that was absent. For
        // example, a card without btn_chat fails with btn_chat's name after the first four views
        // were found.
        int id = R.id.img_listing;
        ImageView imgListing = ViewBindings.findChildViewById(root, id);
        if (imgListing == null) {
            throw missing(root, id);
        }
        id = R.id.txt_title;
        TextView txtTitle = ViewBindings.findChildViewById(root, id);
        if (txtTitle == null) {
            throw missing(root, id);
        }
        id = R.id.txt_price;
        TextView txtPrice = ViewBindings.findChildViewById(root, id);
        if (txtPrice == null) {
            throw missing(root, id);
        }
        id = R.id.btn_favorite;
        MaterialButton btnFavorite = ViewBindings.findChildViewById(root, id);
        if (btnFavorite == null) {
            throw missing(root, id);
        }
        id = R.id.btn_chat;
        MaterialButton btnChat = ViewBindings.findChildViewById(root, id);
        if (btnChat == null) {
            throw missing(root, id);
        }
        id = R.id.btn_create_delivery;
        MaterialButton btnCreateDelivery = ViewBindings.findChildViewById(root, id);
        if (btnCreateDelivery == null) {
            throw missing(root, id);
        }
        // Reached only after all six lookups succeed; a root that is not a LinearLayout throws
        // ClassCastException.
        return new ListitemSearchResultBinding((LinearLayout) root, imgListing, txtTitle, txtPrice, btnFavorite, btnChat, btnCreateDelivery);
    }

    private static NullPointerException missing(View root, int id) {
        // getResourceName turns the integer id into its package:type/entry name so the message is
        // readable.
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
