/*
 * Groups the logout screen's root layout with its cancel and confirm buttons and progress bar in
 * final fields. Instances come only from the public constructor, which takes views the caller has
 * already found, and getRoot returns the root passed in.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_logout: the cancel and log-out buttons and the progress bar.
 */
public final class ActivityLogoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton buttonCancel;
    public final MaterialButton buttonOk;
    public final ProgressBar progress;

    public ActivityLogoutBinding(LinearLayout root, MaterialButton buttonCancel, MaterialButton buttonOk,
            ProgressBar progress) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonOk = buttonOk;
        this.progress = progress;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
