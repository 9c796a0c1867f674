package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of the older home category list: the list, its progress and the error state.
 */
public final class FragmentListCategoryBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recycler;
    public final ProgressBar progress;
    public final LinearLayout containerError;

    public FragmentListCategoryBinding(FrameLayout root, RecyclerView recycler, ProgressBar progress, LinearLayout containerError) {
        this.root = root;
        this.recycler = recycler;
        this.progress = progress;
        this.containerError = containerError;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentListCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentListCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_list_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentListCategoryBinding bind(View root) {
        int id = R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(root, id);
        if (recycler == null) {
            throw missing(root, id);
        }
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(root, id);
        if (progress == null) {
            throw missing(root, id);
        }
        id = R.id.container_error;
        LinearLayout containerError = ViewBindings.findChildViewById(root, id);
        if (containerError == null) {
            throw missing(root, id);
        }
        return new FragmentListCategoryBinding((FrameLayout) root, recycler, progress, containerError);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
