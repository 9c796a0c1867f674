/*
 * Inflates fragment_notifications and collects its seven required children into one binding. There
 * is no separate bind method, so inflating and looking up happen in one call. The lookups are
 * nested, each running only when the one before it found its view, and the shared id variable
 * holds the id last tried. When any lookup fails, control falls out of the nest to a single throw,
 * which therefore names the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.android.R;

/**
 * Views of fragment_notifications: the feed list in its swipe-to-refresh container, its label and
 * divider, the two progress bars and the stub of the empty state.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView txtLabelNotifications;
    public final View divider;
    public final SwipeRefreshLayout containerSwipe;
    public final RecyclerView recyclerNotifications;
    public final ProgressBar progressBar;
    public final ProgressBar progressNotifications;
    public final ViewStub emptyNotificationsPlaceholder;

    public FragmentNotificationsBinding(FrameLayout root, TextView txtLabelNotifications, View divider,
            SwipeRefreshLayout containerSwipe, RecyclerView recyclerNotifications, ProgressBar progressBar,
            ProgressBar progressNotifications, ViewStub emptyNotificationsPlaceholder) {
        this.root = root;
        this.txtLabelNotifications = txtLabelNotifications;
        this.divider = divider;
        this.containerSwipe = containerSwipe;
        this.recyclerNotifications = recyclerNotifications;
        this.progressBar = progressBar;
        this.progressNotifications = progressNotifications;
        this.emptyNotificationsPlaceholder = emptyNotificationsPlaceholder;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Only this three-argument form exists. The root is inflated with attach false and added by
     * hand, so a given parent still sets its layout params.
     */
    public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        final View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        // Attachment happens before the lookups. So when attach is true and a view is missing, the
        // root has already been added to parent when the exception is thrown.
        if (attach) {
            parent.addView(root);
        }
        // id is updated just before each lookup; for example, if the divider is absent, id still
        // equals R.id.divider when the throw runs.
        int id = R.id.txt_label_notifications;
        final TextView txtLabelNotifications = ViewBindings.findChildViewById(root, id);
        if (txtLabelNotifications != null) {
            id = R.id.divider;
            final View divider = ViewBindings.findChildViewById(root, id);
            if (divider != null) {
                id = R.id.container_swipe;
                final SwipeRefreshLayout containerSwipe = ViewBindings.findChildViewById(root, id);
                if (containerSwipe != null) {
                    id = R.id.recycler_notifications;
                    final RecyclerView recyclerNotifications = ViewBindings.findChildViewById(root, id);
                    if (recyclerNotifications != null) {
                        id = R.id.progress_bar;
                        final ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
                        if (progressBar != null) {
                            id = R.id.progress_notifications;
                            final ProgressBar progressNotifications = ViewBindings.findChildViewById(root, id);
                            if (progressNotifications != null) {
                                id = R.id.empty_notifications_placeholder;
                                final ViewStub emptyNotificationsPlaceholder = ViewBindings.findChildViewById(root, id);
                                if (emptyNotificationsPlaceholder != null) {
                                    // Reached only when all seven lookups succeeded; the
                                    // FrameLayout cast throws ClassCastException for any other
                                    // root type.
                                    return new FragmentNotificationsBinding((FrameLayout) root, txtLabelNotifications,
                                            divider, containerSwipe, recyclerNotifications, progressBar,
                                            progressNotifications, emptyNotificationsPlaceholder);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last tried id into its readable package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
