package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mypopsy.android.R;

/**
 * Binding of one address row: the main text over the secondary text.
 */
public final class AddressItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtAddressPrimary;
    public final TextView txtAddressSub;

    private AddressItemBinding(LinearLayout rootView, TextView txtAddressPrimary, TextView txtAddressSub) {
        this.rootView = rootView;
        this.txtAddressPrimary = txtAddressPrimary;
        this.txtAddressSub = txtAddressSub;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AddressItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.address_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddressItemBinding bind(View rootView) {
        return new AddressItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.txt_address_primary),
                rootView.findViewById(R.id.txt_address_sub));
    }
}
