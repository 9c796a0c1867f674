/*
 * Binds an existing layout_empty_notifications view to typed references for its text and login
 * button. There is no inflate method, so the caller supplies a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.android.R;

/**
 * Views of layout_empty_notifications: the empty-state text and the login button.
 */
public final class LayoutEmptyNotificationsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView emptyText;
    public final Button btnLoginNotifications;

    public LayoutEmptyNotificationsBinding(LinearLayout root, TextView emptyText, Button btnLoginNotifications) {
        this.root = root;
        this.emptyText = emptyText;
        this.btnLoginNotifications = btnLoginNotifications;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups are nested: the button is searched only after the text was found. id tracks the last
     * id tried, so the throw below names the first missing view, for example empty_text when both
     * are absent.
     */
    public static LayoutEmptyNotificationsBinding bind(View root) {
        int id = R.id.empty_text;
        final TextView emptyText = ViewBindings.findChildViewById(root, id);
        if (emptyText != null) {
            id = R.id.btn_login_notifications;
            final Button btnLoginNotifications = ViewBindings.findChildViewById(root, id);
            if (btnLoginNotifications != null) {
                // Cast to LinearLayout only after both children were found.
                return new LayoutEmptyNotificationsBinding((LinearLayout) root, emptyText, btnLoginNotifications);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
