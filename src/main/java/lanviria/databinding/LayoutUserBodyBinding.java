package lanviria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mypopsy.android.R;

/**
 * Views of layout_user_body: the user's verifications. No expressions are bound.
 */
public class LayoutUserBodyBinding extends ViewDataBinding {
    public final LinearLayout root;
    public final TextView txtVerificationEmail;
    public final TextView txtVerificationMemberSince;
    public final TextView txtVerificationFriends;
    public final Button btnVerifyFacebook;
    public final ProgressBar progressFacebook;

    public LayoutUserBodyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) root;
        this.txtVerificationEmail = root.findViewById(R.id.txt_verification_email);
        this.txtVerificationMemberSince = root.findViewById(R.id.txt_verification_member_since);
        this.txtVerificationFriends = root.findViewById(R.id.txt_verification_friends);
        this.btnVerifyFacebook = root.findViewById(R.id.btn_verify_facebook);
        this.progressFacebook = root.findViewById(R.id.progress_facebook);
        setRootTag(root);
    }

    public LayoutUserBodyBinding(DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views[0]);
    }

    public static LayoutUserBodyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.layout_user_body, parent, attachToParent), null);
    }

    public static LayoutUserBodyBinding bind(View view, DataBindingComponent bindingComponent) {
        return new LayoutUserBodyBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
