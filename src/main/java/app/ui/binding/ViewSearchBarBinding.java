/*
 * Binds the search bar of the results screen: four children under a LinearLayout root, looked up
 * in order by bind, which inflate calls after building view_search_bar. SearchResultsBinding.bind
 * also uses bind on its nested bar, so changing these ids affects that screen too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of the search bar of the results screen: back, the current query, clear and filters.
 */
public final class ViewSearchBarBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * btnBack, btnClose and btnFilters are ImageButtons, so any other view class under those ids
     * fails the cast at lookup.
     */
    public final ImageButton btnBack;
    public final TextView txtSearch;
    public final ImageButton btnClose;
    public final ImageButton btnFilters;

    public ViewSearchBarBinding(LinearLayout root, ImageButton btnBack, TextView txtSearch, ImageButton btnClose, ImageButton btnFilters) {
        this.root = root;
        this.btnBack = btnBack;
        this.txtSearch = txtSearch;
        this.btnClose = btnClose;
        this.btnFilters = btnFilters;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewSearchBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params while inflating with attach set to false. The root is
     * added only when attachToParent is true, and the parent must then be non-null.
     */
    public static ViewSearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id, in the order back, search, close, filters, aborts with
     * NullPointerException, and later ids are not checked.
     */
    public static ViewSearchBarBinding bind(View root) {
        int id = R.id.btn_back;
        ImageButton btnBack = ViewBindings.findChildViewById(root, id);
        if (btnBack == null) {
            throw missing(root, id);
        }
        id = R.id.txt_search;
        TextView txtSearch = ViewBindings.findChildViewById(root, id);
        if (txtSearch == null) {
            throw missing(root, id);
        }
        id = R.id.btn_close;
        ImageButton btnClose = ViewBindings.findChildViewById(root, id);
        if (btnClose == null) {
            throw missing(root, id);
        }
        id = R.id.btn_filters;
        ImageButton btnFilters = ViewBindings.findChildViewById(root, id);
        if (btnFilters == null) {
            throw missing(root, id);
        }
        // The root is cast last, so a root that is not a LinearLayout fails only after all four
        // lookups.
        return new ViewSearchBarBinding((LinearLayout) root, btnBack, txtSearch, btnClose, btnFilters);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
