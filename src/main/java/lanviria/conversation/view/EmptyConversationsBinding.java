/*
 * Ties the empty-state layout's title and button to typed fields. bind looks for the title first
 * and the button second under the given root. It builds the binding only when both exist, and
 * otherwise throws, naming the first id it could not find.
 */
package lanviria.conversation.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.android.R;

/**
 * Views of empty_conversations: the title and the button under it.
 */
public final class EmptyConversationsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView txtTitle;
    public final Button btnPlaceholder;

    public EmptyConversationsBinding(LinearLayout root, TextView txtTitle, Button btnPlaceholder) {
        this.root = root;
        this.txtTitle = txtTitle;
        this.btnPlaceholder = btnPlaceholder;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmptyConversationsBinding bind(View root) {
        // id is reassigned before each lookup. If txt_title is missing, the message names
        // txt_title; if only btn_placeholder is missing, it names btn_placeholder.
        int id = R.id.txt_title;
        final TextView txtTitle = ViewBindings.findChildViewById(root, id);
        if (txtTitle != null) {
            id = R.id.btn_placeholder;
            final Button btnPlaceholder = ViewBindings.findChildViewById(root, id);
            if (btnPlaceholder != null) {
                return new EmptyConversationsBinding((LinearLayout) root, txtTitle, btnPlaceholder);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
