/*
 * Each instance serves one of the two row layouts, and which one depends only on the constructor
 * that built it. bind fills the cart form by searching below the given root for six ids in a fixed
 * nested order, and it throws as soon as one of them is missing. A field that belongs to the other
 * form is null, so reading through it throws NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.android.R;

/**
 * Views of two rows: listitem_notification (picture, category icon, date, message and type; the
 * notifications adapter looks them up and hands them in) and item_cart (listing picture, title,
 * price, date added, remove and delivery buttons; bound with bind). The other row's fields are
 * null.
 */
public final class DeliveryItemBinding implements ViewBinding {
    /**
     * Both constructors set this from their argument, while each one always nulls the fields of
     * the other row.
     */
    public final ConstraintLayout root;
    public final View divider;
    public final ImageView imgNotification;
    public final ImageView imgNotificationIcon;
    /**
     * This is the only row-specific view that both constructors fill, so it is set whichever row
     * the holder serves.
     */
    public final TextView txtDate;
    public final TextView txtMessage;
    public final TextView txtType;
    public final ImageView imgListing;
    public final TextView txtListingTitle;
    public final TextView txtPrice;
    public final ImageButton btnRemove;
    public final Button btnDelivery;

    /**
     * Notification form: stores the given views without null checks and leaves the five cart
     * fields (imgListing, txtListingTitle, txtPrice, btnRemove, btnDelivery) null.
     */
    public DeliveryItemBinding(ConstraintLayout root, View divider, ImageView imgNotification,
            ImageView imgNotificationIcon, TextView txtDate, TextView txtMessage, TextView txtType) {
        this.root = root;
        this.divider = divider;
        this.imgNotification = imgNotification;
        this.imgNotificationIcon = imgNotificationIcon;
        this.txtDate = txtDate;
        this.txtMessage = txtMessage;
        this.txtType = txtType;
        this.imgListing = null;
        this.txtListingTitle = null;
        this.txtPrice = null;
        this.btnRemove = null;
        this.btnDelivery = null;
    }

    /**
     * Cart form: leaves divider, both notification images, txtMessage and txtType null. Here
     * txtDate is the fifth parameter, while the other constructor takes it fifth after divider and
     * two images, so argument positions do not line up between the two.
     */
    public DeliveryItemBinding(ConstraintLayout root, ImageView imgListing, TextView txtListingTitle,
            TextView txtPrice, TextView txtDate, ImageButton btnRemove, Button btnDelivery) {
        this.root = root;
        this.divider = null;
        this.imgNotification = null;
        this.imgNotificationIcon = null;
        this.txtDate = txtDate;
        this.txtMessage = null;
        this.txtType = null;
        this.imgListing = imgListing;
        this.txtListingTitle = txtListingTitle;
        this.txtPrice = txtPrice;
        this.btnRemove = btnRemove;
        this.btnDelivery = btnDelivery;
    }

    /** Binds an item_cart row. */
    public static DeliveryItemBinding bind(View root) {
        // id always holds the id last searched, so when the chain falls through, the exception
        // below names the first missing view. For example, if img_listing and txt_listing_title
        // are found but txt_price is absent, the txt_price branch fails and id still equals
        // R.id.txt_price.
        int id = R.id.img_listing;
        ImageView imgListing = ViewBindings.findChildViewById(root, id);
        if (imgListing != null) {
            id = R.id.txt_listing_title;
            TextView txtListingTitle = ViewBindings.findChildViewById(root, id);
            if (txtListingTitle != null) {
                id = R.id.txt_price;
                TextView txtPrice = ViewBindings.findChildViewById(root, id);
                if (txtPrice != null) {
                    id = R.id.txt_date;
                    TextView txtDate = ViewBindings.findChildViewById(root, id);
                    if (txtDate != null) {
                        id = R.id.btn_remove;
                        ImageButton btnRemove = ViewBindings.findChildViewById(root, id);
                        if (btnRemove != null) {
                            id = R.id.btn_delivery;
                            Button btnDelivery = ViewBindings.findChildViewById(root, id);
                            if (btnDelivery != null) {
                                // The cast requires the root itself to be a ConstraintLayout; any
                                // other type throws ClassCastException even when all six children
                                // exist.
                                return new DeliveryItemBinding((ConstraintLayout) root, imgListing, txtListingTitle,
                                        txtPrice, txtDate, btnRemove, btnDelivery);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
