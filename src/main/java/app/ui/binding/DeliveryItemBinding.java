package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mypopsy.android.R;

/**
 * One class for three rows: a listing with a delivery (confirm and track buttons), a notification
 * and a cart item. Each constructor sets the views of its row; the other fields stay null.
 */
public final class DeliveryItemBinding implements ViewBinding {
    public final View root;
    public final MaterialButton btnConfirm;
    public final MaterialButton btnTrack;
    public final ImageView image;
    public final TextView txtDeliveryState;
    public final TextView txtPrice;
    public final TextView txtTitle;
    public final View divider;
    public final ImageView imgNotification;
    public final ImageView imgNotificationIcon;
    public final TextView txtDate;
    public final TextView txtMessage;
    public final TextView txtType;
    public final ImageView imgListing;
    public final TextView txtListingTitle;
    public final View btnRemove;
    public final View btnDelivery;

    private DeliveryItemBinding(View root, MaterialButton btnConfirm, MaterialButton btnTrack, ImageView image,
            TextView txtDeliveryState, TextView txtPrice, TextView txtTitle, View divider, ImageView imgNotification,
            ImageView imgNotificationIcon, TextView txtDate, TextView txtMessage, TextView txtType,
            ImageView imgListing, TextView txtListingTitle, View btnRemove, View btnDelivery) {
        this.root = root;
        this.btnConfirm = btnConfirm;
        this.btnTrack = btnTrack;
        this.image = image;
        this.txtDeliveryState = txtDeliveryState;
        this.txtPrice = txtPrice;
        this.txtTitle = txtTitle;
        this.divider = divider;
        this.imgNotification = imgNotification;
        this.imgNotificationIcon = imgNotificationIcon;
        this.txtDate = txtDate;
        this.txtMessage = txtMessage;
        this.txtType = txtType;
        this.imgListing = imgListing;
        this.txtListingTitle = txtListingTitle;
        this.btnRemove = btnRemove;
        this.btnDelivery = btnDelivery;
    }

    /**
     * A listing row with a delivery.
     */
    public DeliveryItemBinding(LinearLayout root, MaterialButton btnConfirm, MaterialButton btnTrack, ImageView image,
            TextView txtDeliveryState, TextView txtPrice, TextView txtTitle) {
        this(root, btnConfirm, btnTrack, image, txtDeliveryState, txtPrice, txtTitle, null, null, null, null, null, null,
                null, null, null, null);
    }

    /**
     * A notification row.
     */
    public DeliveryItemBinding(ConstraintLayout root, View divider, ImageView imgNotification,
            ImageView imgNotificationIcon, TextView txtDate, TextView txtMessage, TextView txtType) {
        this(root, null, null, null, null, null, null, divider, imgNotification, imgNotificationIcon, txtDate, txtMessage,
                txtType, null, null, null, null);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * A cart row (item_cart).
     */
    public static DeliveryItemBinding bind(View view) {
        int id = R.id.img_listing;
        ImageView imgListing = ViewBindings.findChildViewById(view, id);
        if (imgListing != null) {
            id = R.id.txt_listing_title;
            TextView txtListingTitle = ViewBindings.findChildViewById(view, id);
            if (txtListingTitle != null) {
                id = R.id.txt_price;
                TextView txtPrice = ViewBindings.findChildViewById(view, id);
                if (txtPrice != null) {
                    id = R.id.txt_date;
                    TextView txtDate = ViewBindings.findChildViewById(view, id);
                    if (txtDate != null) {
                        id = R.id.btn_remove;
                        View btnRemove = ViewBindings.findChildViewById(view, id);
                        if (btnRemove != null) {
                            id = R.id.btn_delivery;
                            View btnDelivery = ViewBindings.findChildViewById(view, id);
                            if (btnDelivery != null) {
                                return new DeliveryItemBinding(view, null, null, null, null, txtPrice, null, null, null,
                                        null, txtDate, null, null, imgListing, txtListingTitle, btnRemove, btnDelivery);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
