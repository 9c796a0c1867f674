/*
 * Binds an image, a title and a price: bind finds the three children by id and builds the binding
 * with layoutType 1. The getters return the stored views without casts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.android.R;

public final class ListingItemBinding implements ViewBinding {
    // Tells which layout this binding holds.
    public final int layoutType;
    public final View rootView;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView priceView;

    /**
     * Both branches assign the same four views, so layoutType affects nothing stored. getRoot, the
     * only reader, returns rootView in either of its cases.
     */
    public ListingItemBinding(View rootView, ImageView imageView, TextView titleView, TextView priceView, int layoutType) {
        this.layoutType = layoutType;
        if (layoutType != 1) {
            this.rootView = rootView;
            this.imageView = imageView;
            this.titleView = titleView;
            this.priceView = priceView;
            return;
        }
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.priceView = priceView;
    }

    public ImageView getImgListing() {
        return imageView;
    }

    public TextView getTxtListingTitle() {
        return titleView;
    }

    public TextView getTxtPrice() {
        return priceView;
    }

    /**
     * Both cases return rootView, so every layoutType yields the same root.
     */
    public View getRoot() {
        switch (layoutType) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Requires img_listing, txt_listing_title and txt_price in that order. The root is kept as a
     * plain View, so any root class is accepted. A missing child stops the chain, and i, set just
     * before each lookup, names that child in the exception.
     */
    public static ListingItemBinding bind(View view) {
        int i = R.id.img_listing;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.txt_listing_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.txt_price;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    return new ListingItemBinding(view, imageView, textView, textView2, 1);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
