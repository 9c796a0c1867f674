package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of a listing row with one action button and no price: item_listing_errored (variant 0,
 * the button retries) and item_listing_rejected (variant 1, the button edits).
 */
public final class ActionItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton button;
    public final ImageView image;
    public final TextView txtExpired;
    public final TextView txtTitle;
    public final int variant;

    public ActionItemBinding(
        final LinearLayout root,
        final MaterialButton button,
        final ImageView image,
        final TextView txtExpired,
        final TextView txtTitle,
        final int variant
    ) {
        this.rootView = root;
        this.button = button;
        this.image = image;
        this.txtExpired = txtExpired;
        this.txtTitle = txtTitle;
        this.variant = variant;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
