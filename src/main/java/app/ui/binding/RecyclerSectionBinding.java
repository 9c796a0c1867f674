/*
 * Binds a RecyclerView and its label TextView. bindMoreListings and bindSimilarItems find the pair
 * under different ids and pass different layoutType values. Both produce the same three stored
 * views, and getRoot returns the root each was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.android.R;

public final class RecyclerSectionBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView recyclerView;
    public final TextView labelView;

    /**
     * layoutType is only tested, never stored, and both branches assign the same fields, so
     * bindings from the two binders can't be told apart after construction.
     */
    public RecyclerSectionBinding(View rootView, RecyclerView recyclerView, TextView labelView, int layoutType) {
        if (layoutType != 1) {
            this.rootView = rootView;
            this.recyclerView = recyclerView;
            this.labelView = labelView;
            return;
        }
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.labelView = labelView;
    }

    /**
     * Requires recycler_more_listings, then txt_label_more_listings; the root is kept uncast as
     * View, so any root class is accepted.
     */
    public static RecyclerSectionBinding bindMoreListings(View view) {
        int i = R.id.recycler_more_listings;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.txt_label_more_listings;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new RecyclerSectionBinding(view, recyclerView, textView, 0);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same steps with the similar-items ids. If recycler_similar_items is absent, the exception
     * names it and the label is never searched.
     */
    public static RecyclerSectionBinding bindSimilarItems(View view) {
        int i = R.id.recycler_similar_items;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.txt_label_similar_listings;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new RecyclerSectionBinding(view, recyclerView, textView, 1);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public View getRoot() {
        return rootView;
    }
}
