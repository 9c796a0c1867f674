/*
 * Builds a holder for one inflated banking form, so screen code reaches each input, error label
 * and radio button through a typed field instead of repeated lookups. Both inflate overloads end
 * in bind, which checks sixteen children one after another in a flat sequence and throws at the
 * first absent id. A holder that comes from bind or inflate therefore has every child field
 * non-null. The holder keeps no state beyond these references, and the layout it inflates is
 * fixed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;
import com.toptoche.searchablespinner.SearchableSpinner;
import lanviria.delivery.views.IdNumberInputLayout;

/**
 * Views of fragment_br_banking_details: scroll, containerForm, containerName, editName, txtErrorBeneficiary, txtInputCpf, spinnersBank, editAgencia, txtErrorAgencia, editBankAccount, txtErrorBankAccount, radioGroup, radioChecking, radioSavings, divider, btnSave.
 */
public final class FragmentBrBankingDetailsBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout, so the layout's top element must be one.
     */
    public final LinearLayout root;
    public final ScrollView scroll;
    public final LinearLayout containerForm;
    public final TextInputLayout containerName;
    public final TextInputEditText editName;
    public final TextView txtErrorBeneficiary;
    public final IdNumberInputLayout txtInputCpf;
    public final SearchableSpinner spinnersBank;
    public final EditText editAgencia;
    public final TextView txtErrorAgencia;
    public final EditText editBankAccount;
    public final TextView txtErrorBankAccount;
    public final RadioGroup radioGroup;
    public final RadioButton radioChecking;
    public final RadioButton radioSavings;
    public final View divider;
    public final Button btnSave;

    /**
     * Assigns each argument to the field of the same name with no checks; views that come through
     * bind are non-null, while direct callers get whatever they pass.
     */
    public FragmentBrBankingDetailsBinding(LinearLayout root, ScrollView scroll, LinearLayout containerForm, TextInputLayout containerName, TextInputEditText editName, TextView txtErrorBeneficiary, IdNumberInputLayout txtInputCpf, SearchableSpinner spinnersBank, EditText editAgencia, TextView txtErrorAgencia, EditText editBankAccount, TextView txtErrorBankAccount, RadioGroup radioGroup, RadioButton radioChecking, RadioButton radioSavings, View divider, Button btnSave) {
        this.root = root;
        this.scroll = scroll;
        this.containerForm = containerForm;
        this.containerName = containerName;
        this.editName = editName;
        this.txtErrorBeneficiary = txtErrorBeneficiary;
        this.txtInputCpf = txtInputCpf;
        this.spinnersBank = spinnersBank;
        this.editAgencia = editAgencia;
        this.txtErrorAgencia = txtErrorAgencia;
        this.editBankAccount = editBankAccount;
        this.txtErrorBankAccount = txtErrorBankAccount;
        this.radioGroup = radioGroup;
        this.radioChecking = radioChecking;
        this.radioSavings = radioSavings;
        this.divider = divider;
        this.btnSave = btnSave;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater cannot build layout params for the root view, and the result is
     * left unattached.
     */
    public static FragmentBrBankingDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * throws NullPointerException.
     */
    public static FragmentBrBankingDetailsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when the caller asked to attach, because inflate
        // would otherwise return parent instead of the new root. Passing parent still lets the
        // inflater create the root's layout params from it.
        final View root = inflater.inflate(R.layout.fragment_br_banking_details, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps root pointing at the inflated layout rather
            // than at parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the sixteen lookups sits in its own if-throw block, in order from scroll to
     * btn_save, and the throw leaves the method, so later lookups never run after a failure. For
     * example, if edit_agencia is missing, scroll through spinners_bank are found, the message
     * names edit_agencia, and txt_error_agencia is never searched.
     */
    public static FragmentBrBankingDetailsBinding bind(View root) {
        // Reassigned before each lookup, so the error text always matches the id that was just
        // searched.
        int id;
        id = R.id.scroll;
        final ScrollView scroll = ViewBindings.findChildViewById(root, id);
        if (scroll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.container_form;
        final LinearLayout containerForm = ViewBindings.findChildViewById(root, id);
        if (containerForm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.container_name;
        final TextInputLayout containerName = ViewBindings.findChildViewById(root, id);
        if (containerName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edit_name;
        final TextInputEditText editName = ViewBindings.findChildViewById(root, id);
        if (editName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_error_beneficiary;
        final TextView txtErrorBeneficiary = ViewBindings.findChildViewById(root, id);
        if (txtErrorBeneficiary == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_input_cpf;
        // The lookup's generic return lets the custom input layout be assigned directly; a view of
        // another class under this id throws ClassCastException at this assignment.
        final IdNumberInputLayout txtInputCpf = ViewBindings.findChildViewById(root, id);
        if (txtInputCpf == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.spinners_bank;
        final SearchableSpinner spinnersBank = ViewBindings.findChildViewById(root, id);
        if (spinnersBank == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edit_agencia;
        final EditText editAgencia = ViewBindings.findChildViewById(root, id);
        if (editAgencia == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_error_agencia;
        final TextView txtErrorAgencia = ViewBindings.findChildViewById(root, id);
        if (txtErrorAgencia == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edit_bank_account;
        final EditText editBankAccount = ViewBindings.findChildViewById(root, id);
        if (editBankAccount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_error_bank_account;
        final TextView txtErrorBankAccount = ViewBindings.findChildViewById(root, id);
        if (txtErrorBankAccount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.radio_group;
        final RadioGroup radioGroup = ViewBindings.findChildViewById(root, id);
        if (radioGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.radio_checking;
        final RadioButton radioChecking = ViewBindings.findChildViewById(root, id);
        if (radioChecking == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.radio_savings;
        final RadioButton radioSavings = ViewBindings.findChildViewById(root, id);
        if (radioSavings == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // A plain View is enough here, since the divider is exposed only with base View methods.
        id = R.id.divider;
        final View divider = ViewBindings.findChildViewById(root, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.btn_save;
        final Button btnSave = ViewBindings.findChildViewById(root, id);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cast needs a LinearLayout root; this line is reached only after all sixteen checks
        // have passed, so every child argument is non-null.
        return new FragmentBrBankingDetailsBinding((LinearLayout) root, scroll, containerForm, containerName, editName, txtErrorBeneficiary, txtInputCpf, spinnersBank, editAgencia, txtErrorAgencia, editBankAccount, txtErrorBankAccount, radioGroup, radioChecking, radioSavings, divider, btnSave);
    }
}
