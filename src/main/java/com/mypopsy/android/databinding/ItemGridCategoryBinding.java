/*
 * Binds one grid category item to its title text. inflate creates the item, optionally adds it to
 * a parent, then bind looks up the title below the root; a missing title throws
 * NullPointerException naming the resource.
 */
package com.mypopsy.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of one top-level category of the picker grid.
 */
public final class ItemGridCategoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView txtTitle;

    public ItemGridCategoryBinding(LinearLayout root, TextView txtTitle) {
        this.root = root;
        this.txtTitle = txtTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemGridCategoryBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent, so nothing is attached and the caller places the item.
        return inflate(inflater, null, false);
    }

    public static ItemGridCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the item's layout params fit it; attaching is left to the
        // next step, so the returned view is always the item root.
        View root = inflater.inflate(R.layout.item_grid_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGridCategoryBinding bind(View root) {
        int id = R.id.txt_title;
        TextView txtTitle = ViewBindings.findChildViewById(root, id);
        if (txtTitle == null) {
            throw missing(root, id);
        }
        return new ItemGridCategoryBinding((LinearLayout) root, txtTitle);
    }

    private static NullPointerException missing(View root, int id) {
        // getResourceName turns the numeric id into its package:type/name form for the message.
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
