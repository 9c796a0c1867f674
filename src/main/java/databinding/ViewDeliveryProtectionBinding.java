/*
 * Wraps the inflated delivery protection layout, whose only bound view is its root
 * ConstraintLayout. Callers get a binding from inflate, which inflates the layout and may attach
 * it, or from bind on a view they already have.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.mypopsy.android.R;

/**
 * Views of view_delivery_protection: the card that opens the buyer protection screen.
 */
public final class ViewDeliveryProtectionBinding implements ViewBinding {
    public final ConstraintLayout constraintRoot;

    public ViewDeliveryProtectionBinding(ConstraintLayout constraintRoot) {
        this.constraintRoot = constraintRoot;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return constraintRoot;
    }

    public static ViewDeliveryProtectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards makes inflate return the layout root
        // rather than the parent, which bind needs for its cast. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_delivery_protection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewDeliveryProtectionBinding bind(View root) {
        return new ViewDeliveryProtectionBinding((ConstraintLayout) root);
    }
}
