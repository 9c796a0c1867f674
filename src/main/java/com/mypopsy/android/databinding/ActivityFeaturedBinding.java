/*
 * Holds the views of the featured seller layout so callers reach them as typed fields instead of
 * by id lookups. Both inflate overloads build the layout and hand it to bind, which looks up the
 * banner and the results container below the root and throws if either is absent. The root must be
 * a LinearLayout, or the cast in bind fails.
 */
package com.mypopsy.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

import lanviria.search.featured.view.FeaturedBannerView;

/**
 * Views of the featured seller page: the seller's banner and the container of their listings.
 * content is the banner too, as the view that holds the "find more" button.
 */
public final class ActivityFeaturedBinding implements ViewBinding {
    public final LinearLayout root;
    public final FeaturedBannerView viewBanner;
    public final FeaturedBannerView content;
    public final FrameLayout containerResults;

    public ActivityFeaturedBinding(LinearLayout root, FeaturedBannerView viewBanner, FrameLayout containerResults) {
        this.root = root;
        this.viewBanner = viewBanner;
        this.content = viewBanner;
        this.containerResults = containerResults;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityFeaturedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeaturedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // so bind searches the right tree; with attachToParent true the parent must be non-null,
        // or addView fails.
        View root = inflater.inflate(R.layout.activity_featured, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeaturedBinding bind(View root) {
        int id = R.id.view_banner;
        // findChildViewById searches only below root, so the banner must be a descendant, not the
        // root itself.
        FeaturedBannerView viewBanner = ViewBindings.findChildViewById(root, id);
        if (viewBanner == null) {
            throw missing(root, id);
        }
        id = R.id.container_results;
        FrameLayout containerResults = ViewBindings.findChildViewById(root, id);
        if (containerResults == null) {
            throw missing(root, id);
        }
        return new ActivityFeaturedBinding((LinearLayout) root, viewBanner, containerResults);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
