/*
 * Holds a ConstraintLayout root and its MaterialToolbar as public final fields, so a caller can
 * set up the toolbar and attach the layout through one object; getRoot returns that root.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;

    public ToolbarBinding(
        final ConstraintLayout root,
        final FragmentContainerView container,
        final MaterialToolbar toolbar
    ) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
