/*
 * Binds the card-or-cash payment screen. inflate builds the fragment_stripe_payment tree and
 * passes it to bind. bind looks up sixteen child views by id and wraps them, with the root, in one
 * holder of public final fields. The checks run one at a time in a fixed order and throw on the
 * first absent view, so bind never returns a partly filled binding. getRoot returns the
 * FrameLayout that a fragment or container shows.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.android.R;
import com.stripe.android.view.CardMultilineWidget;

/**
 * Views of fragment_stripe_payment: the card form, the cash-on-delivery option and the wizard's buttons.
 */
public final class FragmentStripePaymentBinding implements ViewBinding {
    /**
     * Top view of the layout. bind casts the passed root to FrameLayout only after every child
     * check has passed, so a layout with another top element type fails there with
     * ClassCastException.
     */
    public final FrameLayout root;
    public final NestedScrollView scroll;
    /**
     * The credit card and cash-on-delivery radio buttons are independent fields, and nothing in
     * this class links their checked states.
     */
    public final RadioButton radioCreditCard;
    public final CardMultilineWidget cardInputWidget;
    public final TextView txtCreditCardOffer;
    /**
     * The dividers are typed as plain View, so a view of any class under that id satisfies the
     * lookup.
     */
    public final View dividerCreditCard;
    public final TextView txtLabelCashOnDelivery;
    public final LinearLayout containerCashOnDelivery;
    public final RadioButton radioCashOnDelivery;
    public final TextView txtCashDeliveryFee;
    public final View dividerCashOnDelivery;
    public final Button btnKnowMore;
    public final LinearLayout containerButtons;
    public final Button btnPayWithGooglePay;
    public final Button btnPlaceOrder;
    public final Button btnBack;
    public final Button btnConfirm;

    /**
     * Stores the given views as they are, without checking them. bind is the path that ensures
     * none is null, so code that calls this directly must ensure that itself.
     */
    public FragmentStripePaymentBinding(FrameLayout root, NestedScrollView scroll, RadioButton radioCreditCard, CardMultilineWidget cardInputWidget, TextView txtCreditCardOffer, View dividerCreditCard, TextView txtLabelCashOnDelivery, LinearLayout containerCashOnDelivery, RadioButton radioCashOnDelivery, TextView txtCashDeliveryFee, View dividerCashOnDelivery, Button btnKnowMore, LinearLayout containerButtons, Button btnPayWithGooglePay, Button btnPlaceOrder, Button btnBack, Button btnConfirm) {
        this.root = root;
        this.scroll = scroll;
        this.radioCreditCard = radioCreditCard;
        this.cardInputWidget = cardInputWidget;
        this.txtCreditCardOffer = txtCreditCardOffer;
        this.dividerCreditCard = dividerCreditCard;
        this.txtLabelCashOnDelivery = txtLabelCashOnDelivery;
        this.containerCashOnDelivery = containerCashOnDelivery;
        this.radioCashOnDelivery = radioCashOnDelivery;
        this.txtCashDeliveryFee = txtCashDeliveryFee;
        this.dividerCashOnDelivery = dividerCashOnDelivery;
        this.btnKnowMore = btnKnowMore;
        this.containerButtons = containerButtons;
        this.btnPayWithGooglePay = btnPayWithGooglePay;
        this.btnPlaceOrder = btnPlaceOrder;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
    }

    /**
     * Returns the FrameLayout the binding was built on, narrowed from ViewBinding's View return
     * type so callers need no cast.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Always calls inflate with attach set to false, so the parent only supplies layout params for
     * the root, and the root is added afterwards if asked. parent must be non-null when
     * attachToParent is true, or parent.addView throws NullPointerException.
     */
    public static FragmentStripePaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_stripe_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already added to parent when bind runs, so if bind throws, the view stays in
        // the parent while the exception propagates.
        return bind(root);
    }

    /**
     * Looks up each child beneath root in declaration order, and the first null aborts through
     * missing. For example, a layout lacking both radio_credit_card and btn_confirm reports only
     * radio_credit_card.
     */
    public static FragmentStripePaymentBinding bind(View root) {
        // findChildViewById is generic, so the assignment casts its result, and a view of the
        // wrong class under this id throws ClassCastException rather than yielding null.
        NestedScrollView scroll = ViewBindings.findChildViewById(root, R.id.scroll);
        if (scroll == null) {
            throw missing(root, R.id.scroll);
        }
        RadioButton radioCreditCard = ViewBindings.findChildViewById(root, R.id.radio_credit_card);
        if (radioCreditCard == null) {
            throw missing(root, R.id.radio_credit_card);
        }
        CardMultilineWidget cardInputWidget = ViewBindings.findChildViewById(root, R.id.card_input_widget);
        if (cardInputWidget == null) {
            throw missing(root, R.id.card_input_widget);
        }
        TextView txtCreditCardOffer = ViewBindings.findChildViewById(root, R.id.txt_credit_card_offer);
        if (txtCreditCardOffer == null) {
            throw missing(root, R.id.txt_credit_card_offer);
        }
        View dividerCreditCard = ViewBindings.findChildViewById(root, R.id.divider_credit_card);
        if (dividerCreditCard == null) {
            throw missing(root, R.id.divider_credit_card);
        }
        TextView txtLabelCashOnDelivery = ViewBindings.findChildViewById(root, R.id.txt_label_cash_on_delivery);
        if (txtLabelCashOnDelivery == null) {
            throw missing(root, R.id.txt_label_cash_on_delivery);
        }
        LinearLayout containerCashOnDelivery = ViewBindings.findChildViewById(root, R.id.container_cash_on_delivery);
        if (containerCashOnDelivery == null) {
            throw missing(root, R.id.container_cash_on_delivery);
        }
        RadioButton radioCashOnDelivery = ViewBindings.findChildViewById(root, R.id.radio_cash_on_delivery);
        if (radioCashOnDelivery == null) {
            throw missing(root, R.id.radio_cash_on_delivery);
        }
        TextView txtCashDeliveryFee = ViewBindings.findChildViewById(root, R.id.txt_cash_delivery_fee);
        if (txtCashDeliveryFee == null) {
            throw missing(root, R.id.txt_cash_delivery_fee);
        }
        View dividerCashOnDelivery = ViewBindings.findChildViewById(root, R.id.divider_cash_on_delivery);
        if (dividerCashOnDelivery == null) {
            throw missing(root, R.id.divider_cash_on_delivery);
        }
        Button btnKnowMore = ViewBindings.findChildViewById(root, R.id.btn_know_more);
        if (btnKnowMore == null) {
            throw missing(root, R.id.btn_know_more);
        }
        LinearLayout containerButtons = ViewBindings.findChildViewById(root, R.id.container_buttons);
        if (containerButtons == null) {
            throw missing(root, R.id.container_buttons);
        }
        Button btnPayWithGooglePay = ViewBindings.findChildViewById(root, R.id.btn_pay_with_google_pay);
        if (btnPayWithGooglePay == null) {
            throw missing(root, R.id.btn_pay_with_google_pay);
        }
        Button btnPlaceOrder = ViewBindings.findChildViewById(root, R.id.btn_place_order);
        if (btnPlaceOrder == null) {
            throw missing(root, R.id.btn_place_order);
        }
        Button btnBack = ViewBindings.findChildViewById(root, R.id.btn_back);
        if (btnBack == null) {
            throw missing(root, R.id.btn_back);
        }
        Button btnConfirm = ViewBindings.findChildViewById(root, R.id.btn_confirm);
        if (btnConfirm == null) {
            throw missing(root, R.id.btn_confirm);
        }
        // Every local here has passed its null check, so the only failure left at this point is
        // the cast of root to FrameLayout.
        return new FragmentStripePaymentBinding((FrameLayout) root, scroll, radioCreditCard, cardInputWidget, txtCreditCardOffer, dividerCreditCard, txtLabelCashOnDelivery, containerCashOnDelivery, radioCashOnDelivery, txtCashDeliveryFee, dividerCashOnDelivery, btnKnowMore, containerButtons, btnPayWithGooglePay, btnPlaceOrder, btnBack, btnConfirm);
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw missing(...)
     * and its branch visibly ends there. getResourceName turns the integer id into a name of the
     * form package:id/btn_back for the message.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
