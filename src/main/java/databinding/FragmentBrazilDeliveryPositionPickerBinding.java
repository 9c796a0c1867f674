/*
 * Binds the delivery address form of fragment_brazil_delivery_position_picker so a fragment reads
 * each input through a typed field. inflate builds the tree and hands the root to bind. bind looks
 * up every required view in a fixed order and throws a NullPointerException naming the first id it
 * cannot find; otherwise it passes all twenty-two views to the constructor. Every field of an
 * instance built by bind is non-null, because each lookup is checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;
import lanviria.profile.view.PhoneInputLayout;

/**
 * Views of fragment_brazil_delivery_position_picker: scrollView, containerForm, editCepLayout, editCep, btnMap, txtStateLayout, txtState, txtCityLayout, txtCity, txtNeighborhoodLayout, txtNeighborhood, txtStreetLayout, txtStreet, txtNumberLayout, txtNumber, txtInfoLayout, txtInfo, txtPhoneLayout, containerSubmit, checkSaveData, progressBar, btnConfirm.
 */
public final class FragmentBrazilDeliveryPositionPickerBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout; it is never searched for by id, because the
     * lookups below cover only its descendants.
     */
    public final LinearLayout root;
    public final ScrollView scrollView;
    public final LinearLayout containerForm;
    /**
     * Each text field comes as a TextInputLayout wrapper plus its TextInputEditText: the wrapper
     * is where TextInputLayout's hint and error APIs live, and the inner edit text holds the typed
     * value.
     */
    public final TextInputLayout editCepLayout;
    public final TextInputEditText editCep;
    public final Button btnMap;
    public final TextInputLayout txtStateLayout;
    public final TextInputEditText txtState;
    public final TextInputLayout txtCityLayout;
    public final TextInputEditText txtCity;
    public final TextInputLayout txtNeighborhoodLayout;
    public final TextInputEditText txtNeighborhood;
    public final TextInputLayout txtStreetLayout;
    public final TextInputEditText txtStreet;
    public final TextInputLayout txtNumberLayout;
    public final TextInputEditText txtNumber;
    public final TextInputLayout txtInfoLayout;
    public final TextInputEditText txtInfo;
    /**
     * Unlike the other *Layout fields, the phone entry is the app's PhoneInputLayout rather than a
     * TextInputLayout, and no inner edit text is bound for it.
     */
    public final PhoneInputLayout txtPhoneLayout;
    public final LinearLayout containerSubmit;
    public final CheckBox checkSaveData;
    public final ProgressBar progressBar;
    public final Button btnConfirm;

    /**
     * Public and unchecked: it stores whatever it is given, so only instances built through bind
     * carry the guarantee that no field is null.
     */
    public FragmentBrazilDeliveryPositionPickerBinding(LinearLayout root, ScrollView scrollView, LinearLayout containerForm, TextInputLayout editCepLayout, TextInputEditText editCep, Button btnMap, TextInputLayout txtStateLayout, TextInputEditText txtState, TextInputLayout txtCityLayout, TextInputEditText txtCity, TextInputLayout txtNeighborhoodLayout, TextInputEditText txtNeighborhood, TextInputLayout txtStreetLayout, TextInputEditText txtStreet, TextInputLayout txtNumberLayout, TextInputEditText txtNumber, TextInputLayout txtInfoLayout, TextInputEditText txtInfo, PhoneInputLayout txtPhoneLayout, LinearLayout containerSubmit, CheckBox checkSaveData, ProgressBar progressBar, Button btnConfirm) {
        this.root = root;
        this.scrollView = scrollView;
        this.containerForm = containerForm;
        this.editCepLayout = editCepLayout;
        this.editCep = editCep;
        this.btnMap = btnMap;
        this.txtStateLayout = txtStateLayout;
        this.txtState = txtState;
        this.txtCityLayout = txtCityLayout;
        this.txtCity = txtCity;
        this.txtNeighborhoodLayout = txtNeighborhoodLayout;
        this.txtNeighborhood = txtNeighborhood;
        this.txtStreetLayout = txtStreetLayout;
        this.txtStreet = txtStreet;
        this.txtNumberLayout = txtNumberLayout;
        this.txtNumber = txtNumber;
        this.txtInfoLayout = txtInfoLayout;
        this.txtInfo = txtInfo;
        this.txtPhoneLayout = txtPhoneLayout;
        this.containerSubmit = containerSubmit;
        this.checkSaveData = checkSaveData;
        this.progressBar = progressBar;
        this.btnConfirm = btnConfirm;
    }

    /**
     * Returns the same LinearLayout that was passed as root, typed more narrowly than
     * ViewBinding's View.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the root's layout_ attributes then
     * have no parent to resolve against.
     */
    public static FragmentBrazilDeliveryPositionPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBrazilDeliveryPositionPickerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the inflater returns the layout's own root rather
        // than parent, and bind needs that root to cast it to LinearLayout.
        final View root = inflater.inflate(R.layout.fragment_brazil_delivery_position_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException rather than returning null when a required view is absent; the
     * message ends with the resource name of the missing id, in package:id/name form.
     */
    public static FragmentBrazilDeliveryPositionPickerBinding bind(View root) {
        // One id variable is reused for every lookup, so each throw reads the id of the view that
        // just failed.
        int id;
        // Lookups run top to bottom in field order; a layout lacking both edit_cep and btn_confirm
        // reports only edit_cep, because the method stops at the first throw.
        id = R.id.scroll_view;
        // findChildViewById is generic, so the declared type of each local fixes the cast: a view
        // with this id but a different class throws ClassCastException, not the
        // NullPointerException below.
        final ScrollView scrollView = ViewBindings.findChildViewById(root, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.container_form;
        final LinearLayout containerForm = ViewBindings.findChildViewById(root, id);
        if (containerForm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edit_cep_layout;
        final TextInputLayout editCepLayout = ViewBindings.findChildViewById(root, id);
        if (editCepLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edit_cep;
        final TextInputEditText editCep = ViewBindings.findChildViewById(root, id);
        if (editCep == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.btn_map;
        final Button btnMap = ViewBindings.findChildViewById(root, id);
        if (btnMap == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The state, city, neighborhood, street, number and info pairs each check the wrapper
        // before its edit text, so a missing wrapper stops bind before the edit text is ever
        // searched.
        id = R.id.txt_state_layout;
        final TextInputLayout txtStateLayout = ViewBindings.findChildViewById(root, id);
        if (txtStateLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_state;
        final TextInputEditText txtState = ViewBindings.findChildViewById(root, id);
        if (txtState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_city_layout;
        final TextInputLayout txtCityLayout = ViewBindings.findChildViewById(root, id);
        if (txtCityLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_city;
        final TextInputEditText txtCity = ViewBindings.findChildViewById(root, id);
        if (txtCity == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_neighborhood_layout;
        final TextInputLayout txtNeighborhoodLayout = ViewBindings.findChildViewById(root, id);
        if (txtNeighborhoodLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_neighborhood;
        final TextInputEditText txtNeighborhood = ViewBindings.findChildViewById(root, id);
        if (txtNeighborhood == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_street_layout;
        final TextInputLayout txtStreetLayout = ViewBindings.findChildViewById(root, id);
        if (txtStreetLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_street;
        final TextInputEditText txtStreet = ViewBindings.findChildViewById(root, id);
        if (txtStreet == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_number_layout;
        final TextInputLayout txtNumberLayout = ViewBindings.findChildViewById(root, id);
        if (txtNumberLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_number;
        final TextInputEditText txtNumber = ViewBindings.findChildViewById(root, id);
        if (txtNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_info_layout;
        final TextInputLayout txtInfoLayout = ViewBindings.findChildViewById(root, id);
        if (txtInfoLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_info;
        final TextInputEditText txtInfo = ViewBindings.findChildViewById(root, id);
        if (txtInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_phone_layout;
        final PhoneInputLayout txtPhoneLayout = ViewBindings.findChildViewById(root, id);
        if (txtPhoneLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.container_submit;
        final LinearLayout containerSubmit = ViewBindings.findChildViewById(root, id);
        if (containerSubmit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.check_save_data;
        final CheckBox checkSaveData = ViewBindings.findChildViewById(root, id);
        if (checkSaveData == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.progress_bar;
        final ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // This is the last check; reaching the line after it means all twenty-two ids were found.
        id = R.id.btn_confirm;
        final Button btnConfirm = ViewBindings.findChildViewById(root, id);
        if (btnConfirm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Arguments follow the constructor's parameter order; several neighbours share a type, so
        // swapping two TextInputEditText or TextInputLayout arguments would compile and bind the
        // wrong view to a field.
        return new FragmentBrazilDeliveryPositionPickerBinding((LinearLayout) root, scrollView, containerForm, editCepLayout, editCep, btnMap, txtStateLayout, txtState, txtCityLayout, txtCity, txtNeighborhoodLayout, txtNeighborhood, txtStreetLayout, txtStreet, txtNumberLayout, txtNumber, txtInfoLayout, txtInfo, txtPhoneLayout, containerSubmit, checkSaveData, progressBar, btnConfirm);
    }
}
