/*
 * Caches the root and seven child views of the home drawer after one lookup pass, so drawer code
 * reads typed fields instead of searching again. bind searches below the given root for the seven
 * ids in a fixed nested order, and the first absent one ends the pass with an exception that names
 * it. The root must be a LinearLayout for the final cast to succeed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.android.R;

/**
 * Views of the home drawer: the profile header and the container of the notifications.
 */
public final class DrawerHomeBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imgBackground;
    public final ImageView imgProfile;
    public final TextView txtUsername;
    public final TextView actionText;
    public final Button btnEdit;
    public final Button btnSettings;
    /**
     * Typed only as FrameLayout; bind checks that it exists and checks nothing about its children.
     */
    public final FrameLayout fragmentNotifications;

    /**
     * Stores every argument as given with no checks, so the only null checks are the ones in bind.
     */
    public DrawerHomeBinding(LinearLayout root, ImageView imgBackground, ImageView imgProfile, TextView txtUsername,
            TextView actionText, Button btnEdit, Button btnSettings, FrameLayout fragmentNotifications) {
        this.root = root;
        this.imgBackground = imgBackground;
        this.imgProfile = imgProfile;
        this.txtUsername = txtUsername;
        this.actionText = actionText;
        this.btnEdit = btnEdit;
        this.btnSettings = btnSettings;
        this.fragmentNotifications = fragmentNotifications;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Looks up img_background, img_profile, txt_username, action_text, btn_edit, btn_settings and
     * fragment_notifications in that order. Each lookup runs only if the one before it succeeded,
     * and id is reassigned before each one so that on fall-through it names the view that failed.
     * For example, if btn_edit is absent, the last two lookups never run and the message names
     * btn_edit.
     */
    public static DrawerHomeBinding bind(View root) {
        int id = R.id.img_background;
        final ImageView imgBackground = ViewBindings.findChildViewById(root, id);
        if (imgBackground != null) {
            id = R.id.img_profile;
            final ImageView imgProfile = ViewBindings.findChildViewById(root, id);
            if (imgProfile != null) {
                id = R.id.txt_username;
                final TextView txtUsername = ViewBindings.findChildViewById(root, id);
                if (txtUsername != null) {
                    id = R.id.action_text;
                    final TextView actionText = ViewBindings.findChildViewById(root, id);
                    if (actionText != null) {
                        id = R.id.btn_edit;
                        final Button btnEdit = ViewBindings.findChildViewById(root, id);
                        if (btnEdit != null) {
                            id = R.id.btn_settings;
                            final Button btnSettings = ViewBindings.findChildViewById(root, id);
                            if (btnSettings != null) {
                                id = R.id.fragment_notifications;
                                final FrameLayout fragmentNotifications = ViewBindings.findChildViewById(root, id);
                                if (fragmentNotifications != null) {
                                    // The cast requires the root to be a LinearLayout; the
                                    // children are searched below the root and place no demand on
                                    // its type.
                                    return new DrawerHomeBinding((LinearLayout) root, imgBackground, imgProfile,
                                            txtUsername, actionText, btnEdit, btnSettings, fragmentNotifications);
                                }
                            }
                        }
                    }
                }
            }
        }
        // String.concat gives the same message text as joining with +; this line is reached only
        // after a null lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
