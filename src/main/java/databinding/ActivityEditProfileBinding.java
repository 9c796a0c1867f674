/*
 * Holds typed references to the views of the activity_edit_profile layout, so callers read fields
 * instead of calling findViewById themselves. Each inflate overload builds the view tree and hands
 * its root to bind. bind can also be used on a tree inflated elsewhere: it looks up each view by
 * id and passes all of them, in constructor order, to the private constructor. Every field is
 * final and set once, so a binding stays tied to the one tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;
import lanviria.profile.view.PhoneInputLayout;

public final class ActivityEditProfileBinding implements ViewBinding {
    /**
     * The top-level view of the layout, returned by getRoot; it is the view handed to bind itself,
     * not one looked up by id.
     */
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final ImageView imgBackground;

    public final ImageButton btnEditBackground;

    public final ShimmerFrameLayout containerImgShimmer;

    public final ImageView imgUser;

    public final ImageButton btnEditImg;

    public final TextInputLayout txtLayoutName;

    public final TextInputEditText editName;

    public final TextInputLayout txtLayoutDescription;

    public final TextInputEditText editDescription;

    public final TextInputLayout txtLayoutEmail;

    public final TextInputEditText editEmail;

    public final Button btnEditEmail;

    public final ProgressBar progressEmail;

    public final TextView txtEmailVerificationHint;

    public final Button btnEmailPrimaryAction;

    public final Button btnEmailActionSecondary;

    public final PhoneInputLayout phoneInput;

    /**
     * Private, so instances come only from inflate or bind; the parameters follow the field order,
     * and bind must supply them in that same order.
     */
    private ActivityEditProfileBinding(LinearLayout rootView, MaterialToolbar toolbar, ImageView imgBackground, ImageButton btnEditBackground, ShimmerFrameLayout containerImgShimmer, ImageView imgUser, ImageButton btnEditImg, TextInputLayout txtLayoutName, TextInputEditText editName, TextInputLayout txtLayoutDescription, TextInputEditText editDescription, TextInputLayout txtLayoutEmail, TextInputEditText editEmail, Button btnEditEmail, ProgressBar progressEmail, TextView txtEmailVerificationHint, Button btnEmailPrimaryAction, Button btnEmailActionSecondary, PhoneInputLayout phoneInput) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imgBackground = imgBackground;
        this.btnEditBackground = btnEditBackground;
        this.containerImgShimmer = containerImgShimmer;
        this.imgUser = imgUser;
        this.btnEditImg = btnEditImg;
        this.txtLayoutName = txtLayoutName;
        this.editName = editName;
        this.txtLayoutDescription = txtLayoutDescription;
        this.editDescription = editDescription;
        this.txtLayoutEmail = txtLayoutEmail;
        this.editEmail = editEmail;
        this.btnEditEmail = btnEditEmail;
        this.progressEmail = progressEmail;
        this.txtEmailVerificationHint = txtEmailVerificationHint;
        this.btnEmailPrimaryAction = btnEmailPrimaryAction;
        this.btnEmailActionSecondary = btnEmailActionSecondary;
        this.phoneInput = phoneInput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against,
     * and the caller must attach getRoot() itself.
     */
    public static ActivityEditProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater uses parent only for layout parameters and
        // returns the layout's own root; the addView below does the attaching, and it throws
        // NullPointerException when attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses plain findViewById with no null check: an id absent from the tree yields null, and that
     * null becomes the field's value. Each result is cast to the type of the parameter at its
     * position, so reordering these arguments fails with ClassCastException at run time. A root
     * that is not a LinearLayout fails at the first cast.
     */
    public static ActivityEditProfileBinding bind(View view) {
        return new ActivityEditProfileBinding((LinearLayout) view,
                view.findViewById(R.id.toolbar),
                view.findViewById(R.id.img_background),
                view.findViewById(R.id.btn_edit_background),
                view.findViewById(R.id.container_img_shimmer),
                view.findViewById(R.id.img_user),
                view.findViewById(R.id.btn_edit_img),
                view.findViewById(R.id.txt_layout_name),
                view.findViewById(R.id.edit_name),
                view.findViewById(R.id.txt_layout_description),
                view.findViewById(R.id.edit_description),
                view.findViewById(R.id.txt_layout_email),
                view.findViewById(R.id.edit_email),
                view.findViewById(R.id.btn_edit_email),
                view.findViewById(R.id.progress_email),
                view.findViewById(R.id.txt_email_verification_hint),
                view.findViewById(R.id.btn_email_primary_action),
                view.findViewById(R.id.btn_email_action_secondary),
                view.findViewById(R.id.phone_input));
    }
}
