/*
 * Binds the address and phone picker screen to its toolbar and a FrameLayout container. inflate
 * builds the layout, attaches it when asked and calls bind, which checks the toolbar first and
 * then the container, throwing NullPointerException for the first one missing. The reused id
 * variable always holds the id just looked up, so the message names that view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of activity_address_phone_picker: toolbar, container.
 */
public final class ActivityAddressPhonePickerBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final FrameLayout container;

    public ActivityAddressPhonePickerBinding(LinearLayout root, Toolbar toolbar, FrameLayout container) {
        this.root = root;
        this.toolbar = toolbar;
        this.container = container;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityAddressPhonePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddressPhonePickerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root; attaching happens only
        // through addView below, which requires a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.activity_address_phone_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddressPhonePickerBinding bind(View root) {
        int id;
        id = R.id.toolbar;
        final Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.container;
        final FrameLayout container = ViewBindings.findChildViewById(root, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The root element must be a LinearLayout for this cast to succeed.
        return new ActivityAddressPhonePickerBinding((LinearLayout) root, toolbar, container);
    }
}
