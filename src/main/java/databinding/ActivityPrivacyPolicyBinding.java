/*
 * Inflates activity_privacy_policy and checks that its toolbar and two buttons exist before
 * building the binding. The one-argument inflate takes no parent, so the caller attaches the root
 * itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.android.R;

/**
 * Views of activity_privacy_policy: the toolbar and the know-more and confirm buttons.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final Button btnKnowMore;
    public final Button btnConfirm;

    public ActivityPrivacyPolicyBinding(LinearLayout root, Toolbar toolbar, Button btnKnowMore, Button btnConfirm) {
        this.root = root;
        this.toolbar = toolbar;
        this.btnKnowMore = btnKnowMore;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Each nested lookup runs only if the one before it succeeded, and id is updated before each
     * lookup, so when the chain falls through, id holds the first missing view. For example, with
     * the toolbar found and btn_know_more absent, the message names btn_know_more and btn_confirm
     * is never searched.
     */
    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        final View root = inflater.inflate(R.layout.activity_privacy_policy, null, false);
        int id = R.id.toolbar;
        final Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.btn_know_more;
            final Button btnKnowMore = ViewBindings.findChildViewById(root, id);
            if (btnKnowMore != null) {
                id = R.id.btn_confirm;
                final Button btnConfirm = ViewBindings.findChildViewById(root, id);
                if (btnConfirm != null) {
                    return new ActivityPrivacyPolicyBinding((LinearLayout) root, toolbar, btnKnowMore, btnConfirm);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
