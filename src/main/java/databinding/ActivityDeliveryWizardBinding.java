/*
 * Binds the delivery wizard screen to its toolbar and the ViewPager2 that shows the wizard's
 * pages. Both inflate overloads create the layout and pass its root to bind, which requires the
 * toolbar and then the pager below the root and throws NullPointerException with the resource name
 * of whichever is absent first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.mypopsy.android.R;

/**
 * Views of activity_delivery_wizard: toolbar, viewpager.
 */
public final class ActivityDeliveryWizardBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ViewPager2 viewpager;

    public ActivityDeliveryWizardBinding(LinearLayout root, Toolbar toolbar, ViewPager2 viewpager) {
        this.root = root;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityDeliveryWizardBinding inflate(LayoutInflater inflater) {
        // Builds the layout without a parent, so nothing is attached and the caller places the
        // root.
        return inflate(inflater, null, false);
    }

    public static ActivityDeliveryWizardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root; a true attachToParent
        // then adds it, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_delivery_wizard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDeliveryWizardBinding bind(View root) {
        int id;
        id = R.id.toolbar;
        final Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.viewpager;
        final ViewPager2 viewpager = ViewBindings.findChildViewById(root, id);
        if (viewpager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cast requires a LinearLayout root element.
        return new ActivityDeliveryWizardBinding((LinearLayout) root, toolbar, viewpager);
    }
}
