/*
 * Wraps an already-inflated settings layout: bind finds the toolbar among root's children and
 * stores it with root cast to LinearLayout. The caller inflates the layout first, and a missing
 * toolbar throws a NullPointerException naming R.id.toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.android.R;

/**
 * Views of activity_settings: the toolbar above the settings fragment.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;

    public ActivitySettingsBinding(LinearLayout root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * R.id.toolbar is used directly rather than through a local id, since only one view is
     * checked.
     */
    public static ActivitySettingsBinding bind(View root) {
        final Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar)));
        }
        return new ActivitySettingsBinding((LinearLayout) root, toolbar);
    }
}
