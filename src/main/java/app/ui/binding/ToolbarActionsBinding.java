/*
 * Holds a LinearLayout root, two MaterialButtons and a Toolbar, all supplied through the
 * constructor and exposed as final fields; getRoot returns the root typed as LinearLayout.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ToolbarActionsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final Toolbar toolbar;

    public ToolbarActionsBinding(LinearLayout rootView, MaterialButton firstButton, MaterialButton secondButton, Toolbar toolbar) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
