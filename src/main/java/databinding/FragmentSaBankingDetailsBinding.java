/*
 * Binds the banking details form: name and IBAN inputs, a searchable bank picker and a city
 * spinner each paired with a progress bar, a save button, a scroll view and a divider. Both
 * inflate overloads end in bind. bind requires all eleven child ids, throws NullPointerException
 * naming the first one absent, and casts the root to LinearLayout. Fields are final, so an
 * instance keeps the same view references for as long as it lives.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;
import com.toptoche.searchablespinner.SearchableSpinner;

/**
 * Views of fragment_sa_banking_details: containerName, editName, containerIban, editIban, spinnersBank, progressBank, spinnerCities, progressCity, btnSave.
 */
public final class FragmentSaBankingDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind makes a non-LinearLayout root throw
     * ClassCastException.
     */
    public final LinearLayout root;
    public final TextInputLayout containerName;
    public final TextInputEditText editName;
    public final TextInputLayout containerIban;
    public final TextInputEditText editIban;
    /**
     * Typed as SearchableSpinner, so the view under spinners_bank must be that class or a
     * subclass; any other type throws ClassCastException in bind.
     */
    public final SearchableSpinner spinnersBank;
    public final ProgressBar progressBank;
    public final Spinner spinnerCities;
    public final ProgressBar progressCity;
    public final Button btnSave;
    /**
     * bind requires scroll and divider just like the form fields, so removing either from the
     * layout makes binding fail.
     */
    public final ScrollView scroll;
    public final View divider;

    /**
     * Assigns each argument as given with no validation; only bind guarantees that every field is
     * non-null.
     */
    public FragmentSaBankingDetailsBinding(LinearLayout root, TextInputLayout containerName, TextInputEditText editName, TextInputLayout containerIban, TextInputEditText editIban, SearchableSpinner spinnersBank, ProgressBar progressBank, Spinner spinnerCities, ProgressBar progressCity, Button btnSave, ScrollView scroll, View divider) {
        this.root = root;
        this.containerName = containerName;
        this.editName = editName;
        this.containerIban = containerIban;
        this.editIban = editIban;
        this.spinnersBank = spinnersBank;
        this.progressBank = progressBank;
        this.spinnerCities = spinnerCities;
        this.progressCity = progressCity;
        this.btnSave = btnSave;
        this.scroll = scroll;
        this.divider = divider;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container until the
     * caller attaches it somewhere.
     */
    public static FragmentSaBankingDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false so the returned view is the form's own root, then adds it
     * to parent by hand when asked. A null parent combined with attachToParent true throws
     * NullPointerException from addView.
     */
    public static FragmentSaBankingDetailsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_sa_banking_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the eleven ids in field order, reusing id so the exception can name the one that
     * failed. For example, a layout lacking progress_city fails with a message ending in
     * id/progress_city, and the later ids are never checked.
     */
    public static FragmentSaBankingDetailsBinding bind(View root) {
        int id;
        id = R.id.container_name;
        // findChildViewById searches only the views below root. Its generic return type makes a
        // view of the wrong class throw ClassCastException at this assignment.
        final TextInputLayout containerName = ViewBindings.findChildViewById(root, id);
        if (containerName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edit_name;
        final TextInputEditText editName = ViewBindings.findChildViewById(root, id);
        if (editName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.container_iban;
        final TextInputLayout containerIban = ViewBindings.findChildViewById(root, id);
        if (containerIban == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edit_iban;
        final TextInputEditText editIban = ViewBindings.findChildViewById(root, id);
        if (editIban == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.spinners_bank;
        final SearchableSpinner spinnersBank = ViewBindings.findChildViewById(root, id);
        if (spinnersBank == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.progress_bank;
        final ProgressBar progressBank = ViewBindings.findChildViewById(root, id);
        if (progressBank == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.spinner_cities;
        final Spinner spinnerCities = ViewBindings.findChildViewById(root, id);
        if (spinnerCities == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.progress_city;
        final ProgressBar progressCity = ViewBindings.findChildViewById(root, id);
        if (progressCity == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.btn_save;
        final Button btnSave = ViewBindings.findChildViewById(root, id);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.scroll;
        final ScrollView scroll = ViewBindings.findChildViewById(root, id);
        if (scroll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.divider;
        final View divider = ViewBindings.findChildViewById(root, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Reached only when every lookup found its view, so the constructor receives eleven
        // non-null children and the cast root.
        return new FragmentSaBankingDetailsBinding((LinearLayout) root, containerName, editName, containerIban, editIban, spinnersBank, progressBank, spinnerCities, progressCity, btnSave, scroll, divider);
    }
}
