package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of a listing row with a price and one button: item_listing_deactivated (variant 0, whose
 * button republishes, read as btnRepublish) and item_listing_sold (variant 1, whose button
 * deletes, read as clickArea).
 */
public final class ExpirableItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton btnRepublish;
    public final MaterialButton clickArea;
    public final ImageView image;
    public final TextView txtExpired;
    public final TextView txtPrice;
    public final TextView txtTitle;
    public final int variant;

    public ExpirableItemBinding(
        final LinearLayout root,
        final MaterialButton button,
        final ImageView image,
        final TextView txtExpired,
        final TextView txtPrice,
        final TextView txtTitle,
        final int variant
    ) {
        this.rootView = root;
        this.btnRepublish = button;
        this.clickArea = button;
        this.image = image;
        this.txtExpired = txtExpired;
        this.txtPrice = txtPrice;
        this.txtTitle = txtTitle;
        this.variant = variant;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
