/*
 * Wraps a root view and one nested binding. bind requires a view_delivery_1 child beneath the root
 * and passes it to ViewDeliveryProtectionBinding.bind, keeping the result in viewDelivery1. The
 * root is stored as a plain View without a cast. There is no inflate method, so the caller
 * supplies an existing tree.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * The delivery section of a purchasable listing, bound on the screen's root: the card that opens
 * the buyer protection screen.
 */
public final class ViewDeliveriesBinding implements ViewBinding {
    public final View root;
    public final ViewDeliveryProtectionBinding viewDelivery1;

    public ViewDeliveriesBinding(View root, ViewDeliveryProtectionBinding viewDelivery1) {
        this.root = root;
        this.viewDelivery1 = viewDelivery1;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static ViewDeliveriesBinding bind(View root) {
        int id = R.id.view_delivery_1;
        View viewDelivery1View = ViewBindings.findChildViewById(root, id);
        if (viewDelivery1View == null) {
            // The message is built inline here, and the nested bind runs only once this check has
            // passed.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new ViewDeliveriesBinding(root, ViewDeliveryProtectionBinding.bind(viewDelivery1View));
    }
}
