/*
 * Holds typed references to the views of the fragment_listings layout, so callers reach them
 * without repeated id lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each of the six required children by id and throws a NullPointerException
 * naming the first one it cannot find. Otherwise it builds the binding around the root cast to
 * LinearLayout. Fields are final and set once, so a binding stays tied to the view tree it was
 * built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mypopsy.android.R;

/**
 * Views of fragment_listings: the screen of my listings.
 */
public final class FragmentListingsBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it, and bind fills it by casting the view it was
     * given.
     */
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final TextView txtRemoveFilters;
    public final SwipeRefreshLayout containerSwipe;
    public final RecyclerView recyclerUserListings;
    public final FloatingActionButton btnFilter;
    /**
     * Kept as a stub, not an inflated view; whatever the stub inflates later is not held by this
     * binding.
     */
    public final ViewStub viewEmptyListingsPlaceholder;

    public FragmentListingsBinding(LinearLayout root, MaterialToolbar toolbar, TextView txtRemoveFilters, SwipeRefreshLayout containerSwipe, RecyclerView recyclerUserListings, FloatingActionButton btnFilter, ViewStub viewEmptyListingsPlaceholder) {
        this.root = root;
        this.toolbar = toolbar;
        this.txtRemoveFilters = txtRemoveFilters;
        this.containerSwipe = containerSwipe;
        this.recyclerUserListings = recyclerUserListings;
        this.btnFilter = btnFilter;
        this.viewEmptyListingsPlaceholder = viewEmptyListingsPlaceholder;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the root gets no layout params from one and is not attached.
     */
    public static FragmentListingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentListingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below. With true the inflater would return the
        // parent instead of this root. A given parent still supplies root's layout params.
        View root = inflater.inflate(R.layout.fragment_listings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, so when several views are absent the exception names the first
     * of them, for example toolbar before btn_filter.
     */
    public static FragmentListingsBinding bind(View root) {
        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        if (toolbar == null) {
            throw missing(root, R.id.toolbar);
        }
        TextView txtRemoveFilters = ViewBindings.findChildViewById(root, R.id.txt_remove_filters);
        if (txtRemoveFilters == null) {
            throw missing(root, R.id.txt_remove_filters);
        }
        SwipeRefreshLayout containerSwipe = ViewBindings.findChildViewById(root, R.id.container_swipe);
        if (containerSwipe == null) {
            throw missing(root, R.id.container_swipe);
        }
        RecyclerView recyclerUserListings = ViewBindings.findChildViewById(root, R.id.recycler_user_listings);
        if (recyclerUserListings == null) {
            throw missing(root, R.id.recycler_user_listings);
        }
        FloatingActionButton btnFilter = ViewBindings.findChildViewById(root, R.id.btn_filter);
        if (btnFilter == null) {
            throw missing(root, R.id.btn_filter);
        }
        ViewStub viewEmptyListingsPlaceholder = ViewBindings.findChildViewById(root, R.id.view_empty_listings_placeholder);
        if (viewEmptyListingsPlaceholder == null) {
            throw missing(root, R.id.view_empty_listings_placeholder);
        }
        // The cast comes after every lookup; a root that is not a LinearLayout throws
        // ClassCastException here.
        return new FragmentListingsBinding((LinearLayout) root, toolbar, txtRemoveFilters, containerSwipe, recyclerUserListings, btnFilter, viewEmptyListingsPlaceholder);
    }

    private static NullPointerException missing(View root, int id) {
        // getResourceName turns the integer id into its package:type/entry name so the message is
        // readable.
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
