/*
 * Holds a LinearLayout root with a fragment container and a toolbar, plus a variant number chosen
 * by the caller. The constructor's nested checks for variants 1 to 4 and the default branch all
 * assign the same three fields, and getRoot returns rootView in every case, so variant matters
 * only to code that reads the field. The class has no bind or inflate method, so instances come
 * from direct constructor calls.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarContainerBinding implements ViewBinding {
    // Identifies which layout this binding was created for.
    public final int variant;
    public final LinearLayout rootView;
    public final FragmentContainerView container;
    public final MaterialToolbar toolbar;

    /**
     * Any int is accepted; values outside 1 to 4, including 0 and negatives, take the innermost
     * branch, which stores the same fields.
     */
    public ToolbarContainerBinding(LinearLayout rootView, FragmentContainerView container, MaterialToolbar toolbar,
            int variant) {
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                if (variant != 3) {
                    if (variant != 4) {
                        this.rootView = rootView;
                        this.container = container;
                        this.toolbar = toolbar;
                        return;
                    }
                    this.rootView = rootView;
                    this.container = container;
                    this.toolbar = toolbar;
                    return;
                }
                this.rootView = rootView;
                this.container = container;
                this.toolbar = toolbar;
                return;
            }
            this.rootView = rootView;
            this.container = container;
            this.toolbar = toolbar;
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    /**
     * All five cases give one result: rootView, whatever variant holds.
     */
    public LinearLayout getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            default:
                return rootView;
        }
    }
}
