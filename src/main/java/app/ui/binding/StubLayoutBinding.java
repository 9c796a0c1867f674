/*
 * Holds the views of a LinearLayout screen: a FragmentContainerView that hosts fragments and a
 * title text. The fields are set once in the constructor, and getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class StubLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FragmentContainerView container;
    public final TextView title;

    /**
     * Only the root, container and title are kept. The stub is accepted and then dropped.
     */
    public StubLayoutBinding(
        final LinearLayout root,
        final FragmentContainerView container,
        final TextView title,
        final ViewStub stub
    ) {
        this.rootView = root;
        this.container = container;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
