/*
 * Binds a delivery payment summary. inflate builds view_delivery_payment and optionally adds it to
 * a parent. bind then finds ten children by id and wraps them with the LinearLayout root. Each
 * lookup has its own null check that throws with the resolved resource name, so bind either
 * returns a binding of ten non-null views or throws for the first missing id in lookup order.
 * Callers fill the texts and drive the progress bar and button through the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of view_delivery_payment: txtListingTitle, txtItemPrice, txtDeliveryFee, txtLabelServiceFee, txtServiceFee, txtLabelDiscount, txtDiscount, txtTotal, progressEstimation, btnMoney.
 */
public final class ViewDeliveryPaymentBinding implements ViewBinding {
    /**
     * Top of the layout. bind casts the passed root to LinearLayout after all ten children are
     * found.
     */
    public final LinearLayout root;
    public final TextView txtListingTitle;
    public final TextView txtItemPrice;
    public final TextView txtDeliveryFee;
    /**
     * Each service fee and discount label is a separate view from its amount, so a caller can
     * change a label's visibility or text independently of the value.
     */
    public final TextView txtLabelServiceFee;
    public final TextView txtServiceFee;
    public final TextView txtLabelDiscount;
    public final TextView txtDiscount;
    public final TextView txtTotal;
    public final ProgressBar progressEstimation;
    public final Button btnMoney;

    /**
     * Assigns the fields without checking them. Only bind guarantees each view was found, so
     * direct callers must ensure the arguments are non-null.
     */
    public ViewDeliveryPaymentBinding(LinearLayout root, TextView txtListingTitle, TextView txtItemPrice, TextView txtDeliveryFee, TextView txtLabelServiceFee, TextView txtServiceFee, TextView txtLabelDiscount, TextView txtDiscount, TextView txtTotal, ProgressBar progressEstimation, Button btnMoney) {
        this.root = root;
        this.txtListingTitle = txtListingTitle;
        this.txtItemPrice = txtItemPrice;
        this.txtDeliveryFee = txtDeliveryFee;
        this.txtLabelServiceFee = txtLabelServiceFee;
        this.txtServiceFee = txtServiceFee;
        this.txtLabelDiscount = txtLabelDiscount;
        this.txtDiscount = txtDiscount;
        this.txtTotal = txtTotal;
        this.progressEstimation = progressEstimation;
        this.btnMoney = btnMoney;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Shortcut with no parent and no attach. The root's layout_ attributes are not turned into
     * LayoutParams until a container gives it some.
     */
    public static ViewDeliveryPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewDeliveryPaymentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.view_delivery_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is declared once and reassigned before each lookup, so the search and the error message
     * always use the same value. Lookups follow field order, so a layout missing both txt_total
     * and btn_money reports txt_total.
     */
    public static ViewDeliveryPaymentBinding bind(View root) {
        int id;
        id = R.id.txt_listing_title;
        final TextView txtListingTitle = ViewBindings.findChildViewById(root, id);
        if (txtListingTitle == null) {
            // getResourceName either returns a name of the form package:id/txt_listing_title or
            // throws Resources.NotFoundException, so concat always receives a non-null argument.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_item_price;
        final TextView txtItemPrice = ViewBindings.findChildViewById(root, id);
        if (txtItemPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_delivery_fee;
        final TextView txtDeliveryFee = ViewBindings.findChildViewById(root, id);
        if (txtDeliveryFee == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_label_service_fee;
        final TextView txtLabelServiceFee = ViewBindings.findChildViewById(root, id);
        if (txtLabelServiceFee == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_service_fee;
        final TextView txtServiceFee = ViewBindings.findChildViewById(root, id);
        if (txtServiceFee == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_label_discount;
        final TextView txtLabelDiscount = ViewBindings.findChildViewById(root, id);
        if (txtLabelDiscount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_discount;
        final TextView txtDiscount = ViewBindings.findChildViewById(root, id);
        if (txtDiscount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_total;
        final TextView txtTotal = ViewBindings.findChildViewById(root, id);
        if (txtTotal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The progress bar is typed as ProgressBar, so a view of another class under
        // progress_estimation throws ClassCastException at this assignment rather than being
        // treated as missing.
        id = R.id.progress_estimation;
        final ProgressBar progressEstimation = ViewBindings.findChildViewById(root, id);
        if (progressEstimation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.btn_money;
        final Button btnMoney = ViewBindings.findChildViewById(root, id);
        if (btnMoney == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // All ten lookups have passed, so only the cast of root to LinearLayout can still fail
        // here.
        return new ViewDeliveryPaymentBinding((LinearLayout) root, txtListingTitle, txtItemPrice, txtDeliveryFee, txtLabelServiceFee, txtServiceFee, txtLabelDiscount, txtDiscount, txtTotal, progressEstimation, btnMoney);
    }
}
