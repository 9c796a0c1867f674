/*
 * Binds one search-history row. inflate builds listitem_search_history, and bind pulls out the
 * query text and the remove button, throwing if either is missing. The root is cast to
 * LinearLayout when the binding is created.
 */
package databinding;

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
 * Views of one row of the search history: the past query and its remove button.
 */
public final class ListitemSearchHistoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView txtSearchHistory;
    public final ImageButton btnRemove;

    public ListitemSearchHistoryBinding(LinearLayout root, TextView txtSearchHistory, ImageButton btnRemove) {
        this.root = root;
        this.txtSearchHistory = txtSearchHistory;
        this.btnRemove = btnRemove;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Shortcut with no parent and no attach. With a null parent, the root's layout_ attributes are
     * not turned into LayoutParams, so the row takes whatever params its eventual container
     * assigns.
     */
    public static ListitemSearchHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListitemSearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListitemSearchHistoryBinding bind(View root) {
        // One id variable serves both lookups, so the value passed to missing is always the one
        // just searched for.
        int id = R.id.txt_search_history;
        TextView txtSearchHistory = ViewBindings.findChildViewById(root, id);
        if (txtSearchHistory == null) {
            throw missing(root, id);
        }
        id = R.id.btn_remove;
        ImageButton btnRemove = ViewBindings.findChildViewById(root, id);
        if (btnRemove == null) {
            throw missing(root, id);
        }
        // Both children were found, so only the LinearLayout cast of root can fail here.
        return new ListitemSearchHistoryBinding((LinearLayout) root, txtSearchHistory, btnRemove);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
