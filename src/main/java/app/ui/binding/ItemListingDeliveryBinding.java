/*
 * Holds the root and six child views of one delivery item. Nothing here inflates or looks up
 * views. Whoever calls the public constructor must supply views already found, and getRoot returns
 * the root passed in.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of item_listing_delivery: a listing of mine in a delivery, with its state and the buttons
 * to confirm or track it.
 */
public final class ItemListingDeliveryBinding implements ViewBinding {
    /**
     * Private, so callers read the root only through getRoot.
     */
    private final LinearLayout rootView;
    public final MaterialButton btnConfirm;
    public final MaterialButton btnTrack;
    public final ImageView image;
    public final TextView txtDeliveryState;
    public final TextView txtPrice;
    public final TextView txtTitle;

    /**
     * Arguments are stored as given with no null or type checks, so a null view becomes a null
     * field.
     */
    public ItemListingDeliveryBinding(
        final LinearLayout root,
        final MaterialButton btnConfirm,
        final MaterialButton btnTrack,
        final ImageView image,
        final TextView txtDeliveryState,
        final TextView txtPrice,
        final TextView txtTitle
    ) {
        this.rootView = root;
        this.btnConfirm = btnConfirm;
        this.btnTrack = btnTrack;
        this.image = image;
        this.txtDeliveryState = txtDeliveryState;
        this.txtPrice = txtPrice;
        this.txtTitle = txtTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
