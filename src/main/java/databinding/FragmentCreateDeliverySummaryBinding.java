/*
 * Binds fragment_create_delivery_summary, a scrolling owner and payment summary with a scroll-down
 * button. inflate builds the tree under a FrameLayout root and calls bind. bind checks each
 * required child in field order and throws a NullPointerException naming the first absent id. It
 * binds the view_payment subtree through ViewDeliveryPaymentBinding before continuing with the
 * remaining views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mypopsy.android.R;
import databinding.ViewDeliveryPaymentBinding;

/**
 * Views of fragment_create_delivery_summary: scroll, imgOwner, txtNameOwner, txtActive, containerPaymentMethod, viewPayment, btnKnowMore, btnCreditCard, btnAlternativePaymentMethod, btnPayWithGooglePay, btnScrollDown.
 */
public final class FragmentCreateDeliverySummaryBinding implements ViewBinding {
    /**
     * The root of the layout; bind casts the given view to FrameLayout, so a root of another class
     * fails with ClassCastException only after every lookup has passed.
     */
    public final FrameLayout root;
    public final ScrollView scroll;
    public final ImageView imgOwner;
    public final TextView txtNameOwner;
    public final TextView txtActive;
    public final LinearLayout containerPaymentMethod;
    /**
     * A nested binding rather than a view, built from the view found under view_payment; callers
     * reach the payment views through it.
     */
    public final ViewDeliveryPaymentBinding viewPayment;
    public final Button btnKnowMore;
    public final Button btnCreditCard;
    public final Button btnAlternativePaymentMethod;
    public final Button btnPayWithGooglePay;
    /**
     * The only FloatingActionButton here; its lookup is typed to that class, so a plain button
     * with the same id would not bind.
     */
    public final FloatingActionButton btnScrollDown;

    public FragmentCreateDeliverySummaryBinding(FrameLayout root, ScrollView scroll, ImageView imgOwner, TextView txtNameOwner, TextView txtActive, LinearLayout containerPaymentMethod, ViewDeliveryPaymentBinding viewPayment, Button btnKnowMore, Button btnCreditCard, Button btnAlternativePaymentMethod, Button btnPayWithGooglePay, FloatingActionButton btnScrollDown) {
        this.root = root;
        this.scroll = scroll;
        this.imgOwner = imgOwner;
        this.txtNameOwner = txtNameOwner;
        this.txtActive = txtActive;
        this.containerPaymentMethod = containerPaymentMethod;
        this.viewPayment = viewPayment;
        this.btnKnowMore = btnKnowMore;
        this.btnCreditCard = btnCreditCard;
        this.btnAlternativePaymentMethod = btnAlternativePaymentMethod;
        this.btnPayWithGooglePay = btnPayWithGooglePay;
        this.btnScrollDown = btnScrollDown;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
     * container.
     */
    public static FragmentCreateDeliverySummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateDeliverySummaryBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout's own root, which bind
        // requires; parent only supplies layout parameters.
        final View root = inflater.inflate(R.layout.fragment_create_delivery_summary, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreateDeliverySummaryBinding bind(View root) {
        int id;
        // Each lookup reassigns id before searching, so the message in any throw below names the
        // view that was not found, in package:id/name form.
        id = R.id.scroll;
        final ScrollView scroll = ViewBindings.findChildViewById(root, id);
        if (scroll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.img_owner;
        final ImageView imgOwner = ViewBindings.findChildViewById(root, id);
        if (imgOwner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_name_owner;
        final TextView txtNameOwner = ViewBindings.findChildViewById(root, id);
        if (txtNameOwner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_active;
        final TextView txtActive = ViewBindings.findChildViewById(root, id);
        if (txtActive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.container_payment_method;
        final LinearLayout containerPaymentMethod = ViewBindings.findChildViewById(root, id);
        if (containerPaymentMethod == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // view_payment is fetched as a plain View because it is bound through
        // ViewDeliveryPaymentBinding rather than stored directly.
        id = R.id.view_payment;
        final View viewPaymentView = ViewBindings.findChildViewById(root, id);
        if (viewPaymentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The nested layout is bound here, in the middle of the checks, so any failure inside
        // ViewDeliveryPaymentBinding.bind surfaces before btn_know_more and the later buttons are
        // checked.
        final ViewDeliveryPaymentBinding viewPayment = ViewDeliveryPaymentBinding.bind(viewPaymentView);
        id = R.id.btn_know_more;
        final Button btnKnowMore = ViewBindings.findChildViewById(root, id);
        if (btnKnowMore == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.btn_credit_card;
        final Button btnCreditCard = ViewBindings.findChildViewById(root, id);
        if (btnCreditCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.btn_alternative_payment_method;
        final Button btnAlternativePaymentMethod = ViewBindings.findChildViewById(root, id);
        if (btnAlternativePaymentMethod == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.btn_pay_with_google_pay;
        final Button btnPayWithGooglePay = ViewBindings.findChildViewById(root, id);
        if (btnPayWithGooglePay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // This is the last required view; a layout without btn_scroll_down fails here only after
        // the ten earlier lookups have succeeded.
        id = R.id.btn_scroll_down;
        final FloatingActionButton btnScrollDown = ViewBindings.findChildViewById(root, id);
        if (btnScrollDown == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Arguments follow the constructor order; the four Button arguments share a type, so
        // swapping any two compiles and binds the wrong button to a field.
        return new FragmentCreateDeliverySummaryBinding((FrameLayout) root, scroll, imgOwner, txtNameOwner, txtActive, containerPaymentMethod, viewPayment, btnKnowMore, btnCreditCard, btnAlternativePaymentMethod, btnPayWithGooglePay, btnScrollDown);
    }
}
