/*
 * Holds typed references to the fragment_user_profile layout's LinearLayout root, its text view
 * and its listings container. inflate creates the tree detached and hands the root to bind, which
 * finds both children by id.
 */
package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mypopsy.android.R;

public final class FragmentUserProfileBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView txtMoreFromSeller;

    public final FrameLayout containerListings;

    private FragmentUserProfileBinding(LinearLayout rootView, TextView txtMoreFromSeller, FrameLayout containerListings) {
        this.rootView = rootView;
        this.txtMoreFromSeller = txtMoreFromSeller;
        this.containerListings = containerListings;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentUserProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own root; when attaching
        // is asked for, addView does it on the next line.
        View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUserProfileBinding bind(View view) {
        // A view that is not a LinearLayout throws ClassCastException.
        return new FragmentUserProfileBinding((LinearLayout) view,
                view.findViewById(R.id.txt_more_from_seller),
                view.findViewById(R.id.container_listings));
    }
}
