/*
 * Gives typed access to the delivery-info screen's views. inflate builds the layout and hands its
 * root to bind, which finds the toolbar and close button among root's children and throws if
 * either is missing. The result keeps all three views in final fields.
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
 * Views of activity_delivery_about: toolbar, closeButton.
 */
public final class ActivityDeliveryAboutBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final Button closeButton;

    public ActivityDeliveryAboutBinding(LinearLayout root, Toolbar toolbar, Button closeButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.closeButton = closeButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root gets no layout params from a container and stays detached.
     */
    public static ActivityDeliveryAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at addView.
     */
    public static ActivityDeliveryAboutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_delivery_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so the exception text names exactly the view that was
     * not found; the root is cast to LinearLayout.
     */
    public static ActivityDeliveryAboutBinding bind(View root) {
        int id;
        id = R.id.toolbar;
        final Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.close_button;
        final Button closeButton = ViewBindings.findChildViewById(root, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new ActivityDeliveryAboutBinding((LinearLayout) root, toolbar, closeButton);
    }
}
