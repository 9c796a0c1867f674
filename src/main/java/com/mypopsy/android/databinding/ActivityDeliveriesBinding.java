/*
 * Holds the views of activity_deliveries: the root LinearLayout, the toolbar, the deliveries
 * RecyclerView and the empty placeholder. inflate builds the tree and passes its root to bind.
 * bind looks up each child by id, throws NullPointerException naming the first one absent, and
 * then builds the binding.
 */
package com.mypopsy.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of activity_deliveries: toolbar, recyclerDeliveries, emptyDeliveriesPlaceholder.
 */
public final class ActivityDeliveriesBinding implements ViewBinding {
    /**
     * bind casts the layout's root to LinearLayout, so another root type fails with
     * ClassCastException.
     */
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerDeliveries;
    public final View emptyDeliveriesPlaceholder;

    public ActivityDeliveriesBinding(LinearLayout root, Toolbar toolbar, RecyclerView recyclerDeliveries, View emptyDeliveriesPlaceholder) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerDeliveries = recyclerDeliveries;
        this.emptyDeliveriesPlaceholder = emptyDeliveriesPlaceholder;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityDeliveriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is still passed to inflate so the root gets layout params from it even when left
     * detached; it must be non-null when attachToParent is true.
     */
    public static ActivityDeliveriesBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_deliveries, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDeliveriesBinding bind(View root) {
        // One id variable is set before each lookup, so each message is built from the id just
        // searched for.
        int id;
        id = R.id.toolbar;
        final Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar == null) {
            // The message ends with the id's full resource name, of the form package:id/toolbar.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.recycler_deliveries;
        final RecyclerView recyclerDeliveries = ViewBindings.findChildViewById(root, id);
        if (recyclerDeliveries == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.empty_deliveries_placeholder;
        // The placeholder is typed as plain View, so a view of any class with this id passes.
        final View emptyDeliveriesPlaceholder = ViewBindings.findChildViewById(root, id);
        if (emptyDeliveriesPlaceholder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Every lookup has succeeded by this point, so no field of the binding is null.
        return new ActivityDeliveriesBinding((LinearLayout) root, toolbar, recyclerDeliveries, emptyDeliveriesPlaceholder);
    }
}
