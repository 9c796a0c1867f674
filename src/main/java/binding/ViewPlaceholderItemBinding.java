/*
 * Holds the root LinearLayout, the title and description TextViews and the MaterialButton of
 * view_placeholder_item. inflate builds the tree and passes its root to bind, which finds each
 * child by id and throws on the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mypopsy.android.R;

/**
 * Views of view_placeholder_item: the empty state of my listings.
 */
public final class ViewPlaceholderItemBinding implements ViewBinding {
    /**
     * bind casts the layout's root to LinearLayout, so a different root type fails there with
     * ClassCastException.
     */
    public final LinearLayout root;
    public final TextView txtTitle;
    public final TextView txtDescription;
    public final MaterialButton btnPlaceholder;

    public ViewPlaceholderItemBinding(LinearLayout root, TextView txtTitle, TextView txtDescription, MaterialButton btnPlaceholder) {
        this.root = root;
        this.txtTitle = txtTitle;
        this.txtDescription = txtDescription;
        this.btnPlaceholder = btnPlaceholder;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewPlaceholderItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and takes no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static ViewPlaceholderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adding the view by hand keeps root as the layout's own top view; inflating attached
        // would return the parent.
        View root = inflater.inflate(R.layout.view_placeholder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewPlaceholderItemBinding bind(View root) {
        TextView txtTitle = ViewBindings.findChildViewById(root, R.id.txt_title);
        if (txtTitle == null) {
            throw missing(root, R.id.txt_title);
        }
        TextView txtDescription = ViewBindings.findChildViewById(root, R.id.txt_description);
        if (txtDescription == null) {
            throw missing(root, R.id.txt_description);
        }
        // The lookup is generic, so a view with id btn_placeholder that is not a MaterialButton
        // passes the null check and fails with ClassCastException on assignment.
        MaterialButton btnPlaceholder = ViewBindings.findChildViewById(root, R.id.btn_placeholder);
        if (btnPlaceholder == null) {
            throw missing(root, R.id.btn_placeholder);
        }
        return new ViewPlaceholderItemBinding((LinearLayout) root, txtTitle, txtDescription, btnPlaceholder);
    }

    /**
     * Gives the exception to throw, naming the absent id by its full resource name from root's
     * Resources.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
