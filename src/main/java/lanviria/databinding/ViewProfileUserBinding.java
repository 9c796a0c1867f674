/*
 * Holds typed references to the view_profile_user layout: a LinearLayout root with an ImageView
 * and three TextViews. FragmentProfileBinding builds one through bind from its included view_user.
 * The inflate overloads create the tree detached from any parent, attach it only when asked, then
 * pass the root to bind.
 */
package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mypopsy.android.R;

public final class ViewProfileUserBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imgUser;

    public final TextView txtUserName;

    public final TextView txtMemberSince;

    public final TextView txtDescription;

    private ViewProfileUserBinding(LinearLayout rootView, ImageView imgUser, TextView txtUserName, TextView txtMemberSince, TextView txtDescription) {
        this.rootView = rootView;
        this.imgUser = imgUser;
        this.txtUserName = txtUserName;
        this.txtMemberSince = txtMemberSince;
        this.txtDescription = txtDescription;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewProfileUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewProfileUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets this layout's root, not the parent.
        View root = inflater.inflate(R.layout.view_profile_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewProfileUserBinding bind(View view) {
        // Calls findViewById on the given view, so a null view throws NullPointerException, unlike
        // ViewProfileLoadingBinding.bind, which only casts.
        return new ViewProfileUserBinding((LinearLayout) view,
                view.findViewById(R.id.img_user),
                view.findViewById(R.id.txt_user_name),
                view.findViewById(R.id.txt_member_since),
                view.findViewById(R.id.txt_description));
    }
}
