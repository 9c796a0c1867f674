/*
 * Holds a LinearLayout root together with its RecyclerView and MaterialToolbar as public fields,
 * all three stored as passed. getRoot returns the root for the ViewBinding contract.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerToolbarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recycler;
    public final MaterialToolbar toolbar;

    public RecyclerToolbarBinding(LinearLayout rootView, RecyclerView recycler, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
