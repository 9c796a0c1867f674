/*
 * Binds the editable search bar: an EditText and two ImageButtons found by id under a LinearLayout
 * root, with inflate building view_search_bar_edit before calling bind. It shares the btn_back id
 * with the bar that cannot be edited, but each binding searches only under its own root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of the editable search bar of the suggestions screen: back, the query field and clear.
 */
public final class ViewSearchBarEditBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton btnBack;
    public final EditText editSearch;
    public final ImageButton btnToolbarFilters;

    public ViewSearchBarEditBinding(LinearLayout root, ImageButton btnBack, EditText editSearch, ImageButton btnToolbarFilters) {
        this.root = root;
        this.btnBack = btnBack;
        this.editSearch = editSearch;
        this.btnToolbarFilters = btnToolbarFilters;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewSearchBarEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, or addView throws. The parent is also what
     * gives the root its layout params during inflation.
     */
    public static ViewSearchBarEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_search_bar_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups go back, query field, filters button and stop at the first null. For example, a
     * missing edit_search is reported, and btn_toolbar_filters is then never looked up.
     */
    public static ViewSearchBarEditBinding bind(View root) {
        int id = R.id.btn_back;
        ImageButton btnBack = ViewBindings.findChildViewById(root, id);
        if (btnBack == null) {
            throw missing(root, id);
        }
        id = R.id.edit_search;
        EditText editSearch = ViewBindings.findChildViewById(root, id);
        if (editSearch == null) {
            throw missing(root, id);
        }
        id = R.id.btn_toolbar_filters;
        ImageButton btnToolbarFilters = ViewBindings.findChildViewById(root, id);
        if (btnToolbarFilters == null) {
            throw missing(root, id);
        }
        // Because the root is cast last, a wrong root type surfaces only after the three lookups
        // pass.
        return new ViewSearchBarEditBinding((LinearLayout) root, btnBack, editSearch, btnToolbarFilters);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
