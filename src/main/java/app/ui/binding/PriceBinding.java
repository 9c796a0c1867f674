/*
 * Binds the views of the price step from a root that is already inflated. bind looks up each child
 * by id, fails fast on the first one that is absent, then casts the root to LinearLayout and
 * builds the binding. The instance holds only final references, so it reflects the view tree at
 * bind time, and the caller owns the lifetime of those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.listing.PriceTextView;
import com.google.android.material.button.MaterialButton;
import com.mypopsy.android.R;

/**
 * Views of fragment_price, the sell wizard's price step: its header, the price and the keypad.
 */
public final class PriceBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView txtStepIndicator;
    public final PriceTextView txtPrice;
    public final GridLayout containerPad;
    public final Button btnComma;
    public final ImageButton btnBackspace;
    public final MaterialButton btnPriceNext;

    public PriceBinding(LinearLayout root, TextView txtStepIndicator, PriceTextView txtPrice, GridLayout containerPad, Button btnComma, ImageButton btnBackspace, MaterialButton btnPriceNext) {
        this.root = root;
        this.txtStepIndicator = txtStepIndicator;
        this.txtPrice = txtPrice;
        this.containerPad = containerPad;
        this.btnComma = btnComma;
        this.btnBackspace = btnBackspace;
        this.btnPriceNext = btnPriceNext;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The lookups run in a fixed order and stop at the first null, so if txt_price and btn_comma
     * are both absent the exception names only txt_price. Each view gets its type from the
     * assignment target, so a view of another class under an id gives a ClassCastException rather
     * than the NullPointerException below.
     */
    public static PriceBinding bind(View root) {
        TextView txtStepIndicator = ViewBindings.findChildViewById(root, R.id.txt_step_indicator);
        if (txtStepIndicator == null) {
            throw missing(root, R.id.txt_step_indicator);
        }
        PriceTextView txtPrice = ViewBindings.findChildViewById(root, R.id.txt_price);
        if (txtPrice == null) {
            throw missing(root, R.id.txt_price);
        }
        GridLayout containerPad = ViewBindings.findChildViewById(root, R.id.container_pad);
        if (containerPad == null) {
            throw missing(root, R.id.container_pad);
        }
        Button btnComma = ViewBindings.findChildViewById(root, R.id.btn_comma);
        if (btnComma == null) {
            throw missing(root, R.id.btn_comma);
        }
        ImageButton btnBackspace = ViewBindings.findChildViewById(root, R.id.btn_backspace);
        if (btnBackspace == null) {
            throw missing(root, R.id.btn_backspace);
        }
        MaterialButton btnPriceNext = ViewBindings.findChildViewById(root, R.id.btn_price_next);
        if (btnPriceNext == null) {
            throw missing(root, R.id.btn_price_next);
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException after all six
        // lookups have succeeded.
        return new PriceBinding((LinearLayout) root, txtStepIndicator, txtPrice, containerPad, btnComma, btnBackspace, btnPriceNext);
    }

    /**
     * Builds the exception for an absent view without throwing it, and getResourceName turns the
     * numeric id into its readable resource name for the message.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
