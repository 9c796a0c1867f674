/*
 * Holds the views of the buyer protection screen. inflate turns the layout into a view tree and
 * passes its root to bind. bind looks up the toolbar and OK button, stops with an exception if
 * either is absent, and wraps both with the root in one binding whose fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of activity_buyer_protection: toolbar, btnOk.
 */
public final class ActivityBuyerProtectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final Button btnOk;

    public ActivityBuyerProtectionBinding(LinearLayout root, Toolbar toolbar, Button btnOk) {
        this.root = root;
        this.toolbar = toolbar;
        this.btnOk = btnOk;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityBuyerProtectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so a non-null parent only supplies layout
     * params. The root is then added by hand when attachToParent is set, which needs a non-null
     * parent.
     */
    public static ActivityBuyerProtectionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_buyer_protection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in order, and the first one that is missing throws a NullPointerException naming
     * that resource; root must be a LinearLayout or the final cast fails.
     */
    public static ActivityBuyerProtectionBinding bind(View root) {
        int id;
        id = R.id.toolbar;
        final Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.btn_ok;
        final Button btnOk = ViewBindings.findChildViewById(root, id);
        if (btnOk == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new ActivityBuyerProtectionBinding((LinearLayout) root, toolbar, btnOk);
    }
}
