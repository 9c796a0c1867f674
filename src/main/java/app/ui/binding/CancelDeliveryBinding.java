/*
 * Binds the cancel-delivery screen. inflate builds activity_cancel_delivery, and bind resolves its
 * toolbar, listing image, title and user texts, reason radio group with four options, progress bar
 * and cancel button. Lookups run top to bottom and stop at the first missing view with a
 * NullPointerException naming it. The binding exposes every view through final fields, with the
 * root as a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of activity_cancel_delivery: toolbar, imgListing, txtListingTitle, txtListingUser, radioGroupReason, radioReason1, radioReason2, radioReason3, radioReason4, progress, btnCancel.
 */
public final class CancelDeliveryBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ImageView imgListing;
    public final TextView txtListingTitle;
    public final TextView txtListingUser;
    /**
     * Both the group and each of the four reason buttons are bound, so callers can use the group's
     * selection or a single button.
     */
    public final RadioGroup radioGroupReason;
    public final RadioButton radioReason1;
    public final RadioButton radioReason2;
    public final RadioButton radioReason3;
    public final RadioButton radioReason4;
    public final ProgressBar progress;
    public final Button btnCancel;

    /**
     * Takes views already found and checks none of them, so only bind guarantees non-null fields.
     */
    public CancelDeliveryBinding(LinearLayout root, Toolbar toolbar, ImageView imgListing, TextView txtListingTitle, TextView txtListingUser, RadioGroup radioGroupReason, RadioButton radioReason1, RadioButton radioReason2, RadioButton radioReason3, RadioButton radioReason4, ProgressBar progress, Button btnCancel) {
        this.root = root;
        this.toolbar = toolbar;
        this.imgListing = imgListing;
        this.txtListingTitle = txtListingTitle;
        this.txtListingUser = txtListingUser;
        this.radioGroupReason = radioGroupReason;
        this.radioReason1 = radioReason1;
        this.radioReason2 = radioReason2;
        this.radioReason3 = radioReason3;
        this.radioReason4 = radioReason4;
        this.progress = progress;
        this.btnCancel = btnCancel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No-parent shortcut: the root is left detached and gets no layout params from a container.
     */
    public static CancelDeliveryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed false, so inflate returns the layout root itself, which bind needs.
     * The root is then added to parent only if attachToParent is true, and that case needs a
     * non-null parent.
     */
    public static CancelDeliveryBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_cancel_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each block sets id first, then looks it up and throws on null; reusing id lets one message
     * format name any of the eleven looked-up views.
     */
    public static CancelDeliveryBinding bind(View root) {
        int id;
        // findChildViewById searches root's children, so the root itself is never returned for
        // these ids.
        id = R.id.toolbar;
        final Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.img_listing;
        final ImageView imgListing = ViewBindings.findChildViewById(root, id);
        if (imgListing == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_listing_title;
        final TextView txtListingTitle = ViewBindings.findChildViewById(root, id);
        if (txtListingTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_listing_user;
        final TextView txtListingUser = ViewBindings.findChildViewById(root, id);
        if (txtListingUser == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.radio_group_reason;
        final RadioGroup radioGroupReason = ViewBindings.findChildViewById(root, id);
        if (radioGroupReason == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The four reason buttons are required one by one; a layout with fewer options fails here
        // and names the first absent button, for example radio_reason_3 when only two exist.
        id = R.id.radio_reason_1;
        final RadioButton radioReason1 = ViewBindings.findChildViewById(root, id);
        if (radioReason1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.radio_reason_2;
        final RadioButton radioReason2 = ViewBindings.findChildViewById(root, id);
        if (radioReason2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.radio_reason_3;
        final RadioButton radioReason3 = ViewBindings.findChildViewById(root, id);
        if (radioReason3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.radio_reason_4;
        final RadioButton radioReason4 = ViewBindings.findChildViewById(root, id);
        if (radioReason4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Required like every other view, since bind has no optional lookups.
        id = R.id.progress;
        final ProgressBar progress = ViewBindings.findChildViewById(root, id);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.btn_cancel;
        final Button btnCancel = ViewBindings.findChildViewById(root, id);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Example: if btn_cancel were absent, the throw above would name R.id.btn_cancel and this
        // line would not run; reaching it means all eleven views were found. The cast needs a
        // LinearLayout root.
        return new CancelDeliveryBinding((LinearLayout) root, toolbar, imgListing, txtListingTitle, txtListingUser, radioGroupReason, radioReason1, radioReason2, radioReason3, radioReason4, progress, btnCancel);
    }
}
