/*
 * Gives callers typed references to the views of the generic delivery position layout, so they
 * need no id lookups of their own. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up seven required children by id, throws for the first one that is absent, and casts
 * the root to LinearLayout before calling the constructor. Every field is final and set once, so
 * an instance keeps the same references for as long as it lives.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;
import lanviria.profile.view.PhoneInputLayout;

/**
 * Views of fragment_generic_delivery_position_picker: containerLocation, editLocation, containerAddress, editAddressDetails, layoutPhone, checkSaveData, btnNext.
 */
public final class FragmentGenericDeliveryPositionPickerBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to LinearLayout, so a layout with any
     * other root type throws ClassCastException there.
     */
    public final LinearLayout root;
    public final TextInputLayout containerLocation;
    public final TextInputEditText editLocation;
    public final TextInputLayout containerAddress;
    public final TextInputEditText editAddressDetails;
    public final PhoneInputLayout layoutPhone;
    public final CheckBox checkSaveData;
    public final Button btnNext;

    /**
     * Stores each argument unchanged and checks none of them, so only bind ensures that no field
     * is null.
     */
    public FragmentGenericDeliveryPositionPickerBinding(LinearLayout root, TextInputLayout containerLocation, TextInputEditText editLocation, TextInputLayout containerAddress, TextInputEditText editAddressDetails, PhoneInputLayout layoutPhone, CheckBox checkSaveData, Button btnNext) {
        this.root = root;
        this.containerLocation = containerLocation;
        this.editLocation = editLocation;
        this.containerAddress = containerAddress;
        this.editAddressDetails = editAddressDetails;
        this.layoutPhone = layoutPhone;
        this.checkSaveData = checkSaveData;
        this.btnNext = btnNext;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; whoever
     * receives getRoot must add it to a hierarchy.
     */
    public static FragmentGenericDeliveryPositionPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and adds the view by hand afterwards. The parent
     * can still supply layout params, and inflate returns the inflated root rather than the
     * parent, which bind needs. With attachToParent true and a null parent, parent.addView throws
     * NullPointerException.
     */
    public static FragmentGenericDeliveryPositionPickerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_generic_delivery_position_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in field order and stops at the first one that is absent. The shared id
     * variable lets each message name the failing resource; a layout without check_save_data, for
     * example, gives a message ending in id/check_save_data. findChildViewById is generic, so a
     * view of the wrong type throws ClassCastException at its assignment.
     */
    public static FragmentGenericDeliveryPositionPickerBinding bind(View root) {
        int id;
        // findChildViewById searches only the views below root and not root itself.
        id = R.id.container_location;
        final TextInputLayout containerLocation = ViewBindings.findChildViewById(root, id);
        if (containerLocation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edit_location;
        final TextInputEditText editLocation = ViewBindings.findChildViewById(root, id);
        if (editLocation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.container_address;
        final TextInputLayout containerAddress = ViewBindings.findChildViewById(root, id);
        if (containerAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edit_address_details;
        final TextInputEditText editAddressDetails = ViewBindings.findChildViewById(root, id);
        if (editAddressDetails == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.layout_phone;
        final PhoneInputLayout layoutPhone = ViewBindings.findChildViewById(root, id);
        if (layoutPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.check_save_data;
        final CheckBox checkSaveData = ViewBindings.findChildViewById(root, id);
        if (checkSaveData == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.btn_next;
        final Button btnNext = ViewBindings.findChildViewById(root, id);
        if (btnNext == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Reached only after all seven lookups succeed, so every field of the new binding is
        // non-null.
        return new FragmentGenericDeliveryPositionPickerBinding((LinearLayout) root, containerLocation, editLocation, containerAddress, editAddressDetails, layoutPhone, checkSaveData, btnNext);
    }
}
