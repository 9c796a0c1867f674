/*
 * One binding type with two shapes. The private constructor, reached through inflate and bind,
 * fills the two address texts and leaves the message fields null. The public constructor fills the
 * layout, avatar, message and time, and leaves the address texts null. Code using it must read
 * only the fields of the shape it built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mypopsy.android.R;

/**
 * Binding of one address row (the main text over the secondary text), or of a message from the
 * other participant (item_message_left: avatar, message and time).
 */
public final class AddressItemBinding implements ViewBinding {
    /**
     * Typed as ViewGroup so it can hold either the LinearLayout or the ConstraintLayout root.
     */
    private final ViewGroup rootView;
    public final TextView txtAddressPrimary;
    public final TextView txtAddressSub;
    public final ConstraintLayout layout;
    public final ImageView imgProfile;
    public final TextView txtMessage;
    public final TextView txtTime;

    private AddressItemBinding(LinearLayout rootView, TextView txtAddressPrimary, TextView txtAddressSub) {
        this.rootView = rootView;
        this.txtAddressPrimary = txtAddressPrimary;
        this.txtAddressSub = txtAddressSub;
        this.layout = null;
        this.imgProfile = null;
        this.txtMessage = null;
        this.txtTime = null;
    }

    public AddressItemBinding(ConstraintLayout rootView, ConstraintLayout layout, ImageView imgProfile, TextView txtMessage, TextView txtTime, int layoutType) {
        this.rootView = rootView;
        this.txtAddressPrimary = null;
        this.txtAddressSub = null;
        this.layout = layout;
        this.imgProfile = imgProfile;
        this.txtMessage = txtMessage;
        this.txtTime = txtTime;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    /**
     * attachToParent true requires a non-null parent.
     */
    public static AddressItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.address_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views come from plain findViewById with no null check, so a missing id gives a null field
     * instead of an exception; the root must be a LinearLayout.
     */
    public static AddressItemBinding bind(View rootView) {
        return new AddressItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.txt_address_primary),
                rootView.findViewById(R.id.txt_address_sub));
    }
}
