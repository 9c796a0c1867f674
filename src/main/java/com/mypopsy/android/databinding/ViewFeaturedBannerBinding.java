/*
 * Gives a custom banner view typed access to the picture and two text views its layout adds to it.
 * inflate places the layout's children directly into the given parent and then binds against that
 * parent, so root is the parent and not a separate view. bind throws on the first of the three ids
 * it cannot find.
 */
package com.mypopsy.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of a featured banner, merged into the banner view that inflates them: picture, headline
 * and title.
 */
public final class ViewFeaturedBannerBinding implements ViewBinding {
    public final View root;
    public final ImageView imgMain;
    public final TextView txtFeaturedHeadline;
    public final TextView txtFeaturedTitle;

    public ViewFeaturedBannerBinding(View root, ImageView imgMain, TextView txtFeaturedHeadline, TextView txtFeaturedTitle) {
        this.root = root;
        this.imgMain = imgMain;
        this.txtFeaturedHeadline = txtFeaturedHeadline;
        this.txtFeaturedTitle = txtFeaturedTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static ViewFeaturedBannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required because the layout is inflated into it; without one there is
        // nothing to bind against.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the non-null parent, so the children land inside
        // parent and the return value is parent itself, which is why it is ignored.
        inflater.inflate(R.layout.view_featured_banner, parent);
        return bind(parent);
    }

    public static ViewFeaturedBannerBinding bind(View root) {
        int id = R.id.img_main;
        ImageView imgMain = ViewBindings.findChildViewById(root, id);
        if (imgMain == null) {
            throw missing(root, id);
        }
        id = R.id.txt_featured_headline;
        TextView txtFeaturedHeadline = ViewBindings.findChildViewById(root, id);
        if (txtFeaturedHeadline == null) {
            throw missing(root, id);
        }
        id = R.id.txt_featured_title;
        TextView txtFeaturedTitle = ViewBindings.findChildViewById(root, id);
        if (txtFeaturedTitle == null) {
            throw missing(root, id);
        }
        return new ViewFeaturedBannerBinding(root, imgMain, txtFeaturedHeadline, txtFeaturedTitle);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
