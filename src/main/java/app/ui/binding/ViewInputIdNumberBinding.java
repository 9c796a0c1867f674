/*
 * Binds a merge layout whose views become direct children of the given parent, so the parent
 * itself serves as the root of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.mypopsy.android.R;

/**
 * Views of view_input_id_number, a merge layout: the id field inside its parent.
 */
public final class ViewInputIdNumberBinding implements ViewBinding {
    public final View root;
    public final TextInputEditText editId;

    public ViewInputIdNumberBinding(View root, TextInputEditText editId) {
        this.root = root;
        this.editId = editId;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static ViewInputIdNumberBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches to parent, which a merge layout requires, so parent
        // must be non-null or inflation fails.
        inflater.inflate(R.layout.view_input_id_number, parent);
        return bind(parent);
    }

    /**
     * root is the parent that the merge contents were added to, not a view from the layout, so no
     * cast is made, and edit_id is searched beneath it.
     */
    public static ViewInputIdNumberBinding bind(View root) {
        int id = R.id.edit_id;
        final TextInputEditText editId = ViewBindings.findChildViewById(root, id);
        if (editId == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new ViewInputIdNumberBinding(root, editId);
    }
}
