/*
 * Wraps an already inflated listing item view. bind finds nine children by id and the constructor
 * stores them with the root. There is no inflate method, so the caller inflates the layout and
 * passes its root in, and the root is kept as a plain View without a cast.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of view_item_listing, a merge layout inflated into lanviria.widget.ListingItemView.
 */
public final class ListingItemBinding implements ViewBinding {
    public final View root;
    public final ImageView imgListing;
    public final TextView txtTitle;
    public final TextView txtPrice;
    public final CheckBox btnFavorite;
    public final CheckBox btnChat;
    public final Button btnDelivery;
    public final Button btnShare;
    public final Button btnEdit;
    /**
     * A ConstraintLayout Group references other views by id and sets their visibility together,
     * rather than containing them.
     */
    public final Group groupOwner;

    public ListingItemBinding(View root, ImageView imgListing, TextView txtTitle, TextView txtPrice, CheckBox btnFavorite,
            CheckBox btnChat, Button btnDelivery, Button btnShare, Button btnEdit, Group groupOwner) {
        this.root = root;
        this.imgListing = imgListing;
        this.txtTitle = txtTitle;
        this.txtPrice = txtPrice;
        this.btnFavorite = btnFavorite;
        this.btnChat = btnChat;
        this.btnDelivery = btnDelivery;
        this.btnShare = btnShare;
        this.btnEdit = btnEdit;
        this.groupOwner = groupOwner;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The ids array and the casts in the return statement match by position. For example,
     * btn_favorite at index 3 is cast to CheckBox, so reordering or inserting an id without moving
     * the casts either swaps fields or throws ClassCastException.
     */
    public static ListingItemBinding bind(View root) {
        int[] ids = {R.id.img_listing, R.id.txt_title, R.id.txt_price, R.id.btn_favorite, R.id.btn_chat,
                R.id.btn_delivery, R.id.btn_share, R.id.btn_edit, R.id.group_owner};
        View[] views = new View[ids.length];
        // The loop stops at the first id not found, so the exception names only that id, even when
        // later ones are missing too.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new ListingItemBinding(root, (ImageView) views[0], (TextView) views[1], (TextView) views[2],
                (CheckBox) views[3], (CheckBox) views[4], (Button) views[5], (Button) views[6], (Button) views[7],
                (Group) views[8]);
    }
}
