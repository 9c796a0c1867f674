package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of one category of the older home list: its picture and name.
 */
public final class ListitemCategoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imgCategory;
    public final TextView txtCategory;

    public ListitemCategoryBinding(LinearLayout root, ImageView imgCategory, TextView txtCategory) {
        this.root = root;
        this.imgCategory = imgCategory;
        this.txtCategory = txtCategory;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ListitemCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListitemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListitemCategoryBinding bind(View root) {
        int id = R.id.img_category;
        ImageView imgCategory = ViewBindings.findChildViewById(root, id);
        if (imgCategory == null) {
            throw missing(root, id);
        }
        id = R.id.txt_category;
        TextView txtCategory = ViewBindings.findChildViewById(root, id);
        if (txtCategory == null) {
            throw missing(root, id);
        }
        return new ListitemCategoryBinding((LinearLayout) root, imgCategory, txtCategory);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
