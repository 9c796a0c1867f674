/*
 * Holds typed references to the views of the fragment_profile layout, whose root is a
 * LinearLayout, so callers reach them without repeated lookups. Both inflate overloads build the
 * view tree and hand its root to bind. bind finds each child by id once and wraps the three
 * included layouts in their own bindings: view_user through ViewProfileUserBinding, and the two
 * loading placeholders through ViewProfileLoadingBinding. A plain view whose id is missing from
 * the layout is left null.
 */
package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mypopsy.android.R;

public final class FragmentProfileBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView background;

    public final ShimmerFrameLayout containerImgBackgroundShimmer;

    public final ViewProfileUserBinding viewUser;

    public final ViewProfileLoadingBinding viewUserLoading;

    public final ViewProfileLoadingBinding viewMyProfileLoading;

    public final FrameLayout profileContentContainer;

    private FragmentProfileBinding(LinearLayout rootView, ImageView background, ShimmerFrameLayout containerImgBackgroundShimmer, ViewProfileUserBinding viewUser, ViewProfileLoadingBinding viewUserLoading, ViewProfileLoadingBinding viewMyProfileLoading, FrameLayout profileContentContainer) {
        this.rootView = rootView;
        this.background = background;
        this.containerImgBackgroundShimmer = containerImgBackgroundShimmer;
        this.viewUser = viewUser;
        this.viewUserLoading = viewUserLoading;
        this.viewMyProfileLoading = viewMyProfileLoading;
        this.profileContentContainer = profileContentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout parameters from XML are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root; with true it would
        // return the parent, and bind would cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; passing true with a null parent throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileBinding bind(View view) {
        // The given view must be this layout's LinearLayout root; any other type throws
        // ClassCastException.
        return new FragmentProfileBinding((LinearLayout) view,
                view.findViewById(R.id.background),
                view.findViewById(R.id.container_img_background_shimmer),
                ViewProfileUserBinding.bind(view.findViewById(R.id.view_user)),
                ViewProfileLoadingBinding.bind(view.findViewById(R.id.view_user_loading)),
                ViewProfileLoadingBinding.bind(view.findViewById(R.id.view_my_profile_loading)),
                view.findViewById(R.id.profile_content_container));
    }
}
