/*
 * Wraps the view_profile_loading layout, whose root is a FrameLayout and whose children are not
 * referenced, so the binding holds only that root. FragmentProfileBinding binds two included
 * copies of it.
 */
package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.mypopsy.android.R;

public final class ViewProfileLoadingBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ViewProfileLoadingBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewProfileLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewProfileLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_profile_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewProfileLoadingBinding bind(View view) {
        // Only casts: another view type throws ClassCastException, and a null view gives a binding
        // with a null root.
        return new ViewProfileLoadingBinding((FrameLayout) view);
    }
}
