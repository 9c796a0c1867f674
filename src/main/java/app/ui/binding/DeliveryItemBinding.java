package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of listitem_notification: the row's picture, category icon, date, message and type; the
 * notifications adapter looks them up and hands them in.
 */
public final class DeliveryItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final ImageView imgNotification;
    public final ImageView imgNotificationIcon;
    public final TextView txtDate;
    public final TextView txtMessage;
    public final TextView txtType;

    public DeliveryItemBinding(ConstraintLayout root, View divider, ImageView imgNotification,
            ImageView imgNotificationIcon, TextView txtDate, TextView txtMessage, TextView txtType) {
        this.root = root;
        this.divider = divider;
        this.imgNotification = imgNotification;
        this.imgNotificationIcon = imgNotificationIcon;
        this.txtDate = txtDate;
        this.txtMessage = txtMessage;
        this.txtType = txtType;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
