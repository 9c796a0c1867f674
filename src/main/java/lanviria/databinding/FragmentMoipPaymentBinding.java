/*
 * Binds the fifteen fields of the fragment_moip_payment layout, fourteen of them found beneath the
 * root. Among them are a Stripe CardMultilineWidget, an IdNumberInputLayout, two radio buttons
 * with a spinner, and three buttons. bind checks every id in field order and throws a
 * NullPointerException naming the first absent one, so a bound instance has no null field. inflate
 * inflates detached, optionally adds to the parent, then binds, and getCardInputWidget returns the
 * same card field under a second name.
 */
package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.android.R;
import com.stripe.android.view.CardMultilineWidget;

import lanviria.delivery.views.IdNumberInputLayout;

/**
 * Views of fragment_moip_payment: the card or bank-slip form with the CPF, the installments and the wizard's buttons.
 */
public final class FragmentMoipPaymentBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout; getRoot returns it.
     */
    public final FrameLayout root;
    public final NestedScrollView scroll;
    public final CardMultilineWidget viewInputCard;
    public final TextView txtLabelBoleto;
    public final TextView txtHintBoleto;
    public final EditText editFullName;
    public final IdNumberInputLayout txtInputCpf;
    public final LinearLayout containerCreditCardPayment;
    public final RadioButton radioInstallmentsFullPrice;
    public final TextView txtInstallmentsPayFull;
    public final RadioButton radioInstallmentDifferentPayments;
    public final Spinner spinnerInstallmentsDifferentPayments;
    public final Button btnKnowMore;
    public final Button btnBack;
    public final Button btnNext;

    /**
     * Public and unchecked; only bind guarantees the fields are non-null.
     */
    public FragmentMoipPaymentBinding(FrameLayout root, NestedScrollView scroll, CardMultilineWidget viewInputCard, TextView txtLabelBoleto, TextView txtHintBoleto, EditText editFullName, IdNumberInputLayout txtInputCpf, LinearLayout containerCreditCardPayment, RadioButton radioInstallmentsFullPrice, TextView txtInstallmentsPayFull, RadioButton radioInstallmentDifferentPayments, Spinner spinnerInstallmentsDifferentPayments, Button btnKnowMore, Button btnBack, Button btnNext) {
        this.root = root;
        this.scroll = scroll;
        this.viewInputCard = viewInputCard;
        this.txtLabelBoleto = txtLabelBoleto;
        this.txtHintBoleto = txtHintBoleto;
        this.editFullName = editFullName;
        this.txtInputCpf = txtInputCpf;
        this.containerCreditCardPayment = containerCreditCardPayment;
        this.radioInstallmentsFullPrice = radioInstallmentsFullPrice;
        this.txtInstallmentsPayFull = txtInstallmentsPayFull;
        this.radioInstallmentDifferentPayments = radioInstallmentDifferentPayments;
        this.spinnerInstallmentsDifferentPayments = spinnerInstallmentsDifferentPayments;
        this.btnKnowMore = btnKnowMore;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
    }

    /**
     * The card form under the name the step's submit listener reads.
     */
    public CardMultilineWidget getCardInputWidget() {
        // Returns the viewInputCard field itself, so changes made through either name act on one
        // widget.
        return viewInputCard;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentMoipPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams from the root's layout_* attributes while attach stays
        // false. addView follows only when attachToParent is true, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.fragment_moip_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order from scroll to btn_next, and the first absent id throws, leaving
     * the rest unchecked. Each R.id constant appears twice, once in the lookup and once in
     * missing, so a renamed id must change in both places or the message names the wrong view.
     */
    public static FragmentMoipPaymentBinding bind(View root) {
        NestedScrollView scroll = ViewBindings.findChildViewById(root, R.id.scroll);
        if (scroll == null) {
            throw missing(root, R.id.scroll);
        }
        // The view under view_input_card must be a CardMultilineWidget, or the assignment throws
        // ClassCastException rather than the missing-view error.
        CardMultilineWidget viewInputCard = ViewBindings.findChildViewById(root, R.id.view_input_card);
        if (viewInputCard == null) {
            throw missing(root, R.id.view_input_card);
        }
        TextView txtLabelBoleto = ViewBindings.findChildViewById(root, R.id.txt_label_boleto);
        if (txtLabelBoleto == null) {
            throw missing(root, R.id.txt_label_boleto);
        }
        TextView txtHintBoleto = ViewBindings.findChildViewById(root, R.id.txt_hint_boleto);
        if (txtHintBoleto == null) {
            throw missing(root, R.id.txt_hint_boleto);
        }
        EditText editFullName = ViewBindings.findChildViewById(root, R.id.edit_full_name);
        if (editFullName == null) {
            throw missing(root, R.id.edit_full_name);
        }
        // The layout must place an IdNumberInputLayout, or a subclass of it, under txt_input_cpf,
        // or this assignment throws ClassCastException.
        IdNumberInputLayout txtInputCpf = ViewBindings.findChildViewById(root, R.id.txt_input_cpf);
        if (txtInputCpf == null) {
            throw missing(root, R.id.txt_input_cpf);
        }
        LinearLayout containerCreditCardPayment = ViewBindings.findChildViewById(root, R.id.container_credit_card_payment);
        if (containerCreditCardPayment == null) {
            throw missing(root, R.id.container_credit_card_payment);
        }
        RadioButton radioInstallmentsFullPrice = ViewBindings.findChildViewById(root, R.id.radio_installments_full_price);
        if (radioInstallmentsFullPrice == null) {
            throw missing(root, R.id.radio_installments_full_price);
        }
        TextView txtInstallmentsPayFull = ViewBindings.findChildViewById(root, R.id.txt_installments_pay_full);
        if (txtInstallmentsPayFull == null) {
            throw missing(root, R.id.txt_installments_pay_full);
        }
        RadioButton radioInstallmentDifferentPayments = ViewBindings.findChildViewById(root, R.id.radio_installment_different_payments);
        if (radioInstallmentDifferentPayments == null) {
            throw missing(root, R.id.radio_installment_different_payments);
        }
        // The two radio buttons and the spinner are found independently; bind sets no listener or
        // state on any of them.
        Spinner spinnerInstallmentsDifferentPayments = ViewBindings.findChildViewById(root, R.id.spinner_installments_different_payments);
        if (spinnerInstallmentsDifferentPayments == null) {
            throw missing(root, R.id.spinner_installments_different_payments);
        }
        Button btnKnowMore = ViewBindings.findChildViewById(root, R.id.btn_know_more);
        if (btnKnowMore == null) {
            throw missing(root, R.id.btn_know_more);
        }
        Button btnBack = ViewBindings.findChildViewById(root, R.id.btn_back);
        if (btnBack == null) {
            throw missing(root, R.id.btn_back);
        }
        Button btnNext = ViewBindings.findChildViewById(root, R.id.btn_next);
        if (btnNext == null) {
            throw missing(root, R.id.btn_next);
        }
        // Reached only when all fourteen lookups succeed; the root itself must be a FrameLayout or
        // the cast throws.
        return new FragmentMoipPaymentBinding((FrameLayout) root, scroll, viewInputCard, txtLabelBoleto, txtHintBoleto, editFullName, txtInputCpf, containerCreditCardPayment, radioInstallmentsFullPrice, txtInstallmentsPayFull, radioInstallmentDifferentPayments, spinnerInstallmentsDifferentPayments, btnKnowMore, btnBack, btnNext);
    }

    /**
     * Returned rather than thrown, so callers write throw missing(...). getResourceName supplies
     * the package:id/name form, for example package:id/btn_next, and throws
     * Resources.NotFoundException if the id is unknown.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
