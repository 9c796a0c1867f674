/*
 * Binds the fragment_search layout: a results RecyclerView, two included layouts wrapped in their
 * own bindings, and a ViewStub. inflate delegates to bind, which looks the views up in order and
 * throws a NullPointerException for the first one absent. For each included layout, bind passes
 * the found view to that layout's own bind, so the nested bindings are built in the same pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of the search results: the grid, the loading shimmer, the offline state and the stub of the empty state.
 */
public final class FragmentSearchBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerSearchResults;
    /**
     * A nested binding, not a view; the included layout's views are reached through this object.
     */
    public final ViewSearchLoadingBinding containerLoading;
    public final EmptyStateBinding viewNoInternet;
    /**
     * Stays a ViewStub; the binding keeps no reference to what it may later inflate.
     */
    public final ViewStub viewEmpty;

    public FragmentSearchBinding(FrameLayout root, RecyclerView recyclerSearchResults, ViewSearchLoadingBinding containerLoading, EmptyStateBinding viewNoInternet, ViewStub viewEmpty) {
        this.root = root;
        this.recyclerSearchResults = recyclerSearchResults;
        this.containerLoading = containerLoading;
        this.viewNoInternet = viewNoInternet;
        this.viewEmpty = viewEmpty;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchBinding bind(View root) {
        // id is reassigned before each lookup so missing reports the view being looked for.
        int id = R.id.recycler_search_results;
        RecyclerView recyclerSearchResults = ViewBindings.findChildViewById(root, id);
        if (recyclerSearchResults == null) {
            throw missing(root, id);
        }
        id = R.id.container_loading;
        View containerLoadingView = ViewBindings.findChildViewById(root, id);
        if (containerLoadingView == null) {
            throw missing(root, id);
        }
        // Called only after the container itself was found; any exception from
        // ViewSearchLoadingBinding.bind stops this bind before the later lookups.
        ViewSearchLoadingBinding containerLoading = ViewSearchLoadingBinding.bind(containerLoadingView);
        id = R.id.view_no_internet;
        View viewNoInternetView = ViewBindings.findChildViewById(root, id);
        if (viewNoInternetView == null) {
            throw missing(root, id);
        }
        EmptyStateBinding viewNoInternet = EmptyStateBinding.bind(viewNoInternetView);
        id = R.id.view_empty;
        ViewStub viewEmpty = ViewBindings.findChildViewById(root, id);
        if (viewEmpty == null) {
            throw missing(root, id);
        }
        // The FrameLayout cast runs last, after all lookups have passed.
        return new FragmentSearchBinding((FrameLayout) root, recyclerSearchResults, containerLoading, viewNoInternet, viewEmpty);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
