/*
 * Binds the fragment_search_suggestions layout, whose LinearLayout root holds an included search
 * bar, a hint text, a suggestions RecyclerView and an overlay FrameLayout. The inflate overloads
 * inflate the layout without attaching and delegate to bind. bind finds each view in order and
 * wraps the included search bar in its own ViewSearchBarEditBinding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of the search suggestions overlay: the search bar, the "search for" hint, the history list and the dimmed rest.
 */
public final class FragmentSearchSuggestionsBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Nested binding for the included search bar; its inner views are reached through it rather
     * than through fields here.
     */
    public final ViewSearchBarEditBinding viewSearchBar;
    public final TextView txtSearchForHint;
    public final RecyclerView recyclerSuggestions;
    public final FrameLayout containerOverlay;

    public FragmentSearchSuggestionsBinding(LinearLayout root, ViewSearchBarEditBinding viewSearchBar, TextView txtSearchForHint, RecyclerView recyclerSuggestions, FrameLayout containerOverlay) {
        this.root = root;
        this.viewSearchBar = viewSearchBar;
        this.txtSearchForHint = txtSearchForHint;
        this.recyclerSuggestions = recyclerSuggestions;
        this.containerOverlay = containerOverlay;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent is passed, so the root is neither attached nor given layout params from one.
     */
    public static FragmentSearchSuggestionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchSuggestionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_suggestions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchSuggestionsBinding bind(View root) {
        // The search bar is looked up first, so if it and a later view are both absent the error
        // names view_search_bar.
        int id = R.id.view_search_bar;
        View viewSearchBarView = ViewBindings.findChildViewById(root, id);
        if (viewSearchBarView == null) {
            throw missing(root, id);
        }
        // Built before the remaining lookups, so any exception thrown by
        // ViewSearchBarEditBinding.bind stops this bind before the hint or list are looked up.
        ViewSearchBarEditBinding viewSearchBar = ViewSearchBarEditBinding.bind(viewSearchBarView);
        id = R.id.txt_search_for_hint;
        TextView txtSearchForHint = ViewBindings.findChildViewById(root, id);
        if (txtSearchForHint == null) {
            throw missing(root, id);
        }
        id = R.id.recycler_suggestions;
        RecyclerView recyclerSuggestions = ViewBindings.findChildViewById(root, id);
        if (recyclerSuggestions == null) {
            throw missing(root, id);
        }
        id = R.id.container_overlay;
        FrameLayout containerOverlay = ViewBindings.findChildViewById(root, id);
        if (containerOverlay == null) {
            throw missing(root, id);
        }
        // The cast to LinearLayout comes after all lookups, so a wrong root type is reported only
        // once every child was found.
        return new FragmentSearchSuggestionsBinding((LinearLayout) root, viewSearchBar, txtSearchForHint, recyclerSuggestions, containerOverlay);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
