package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mypopsy.android.R;

import q9.u0_2;
import y1.a_2;

/**
 * Holds image, title and price views. rootView is kept as a plain View, so getRoot works whatever
 * the root type.
 */
public final class ListingItemBinding implements a_2 {
    // Tells which layout this binding holds.
    public final int layoutType;
    public final View rootView;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView priceView;

    /**
     * Both branches store the same fields, so layoutType is only recorded.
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

    public View getRoot() {
        switch (layoutType) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Always passes layoutType 1. The exception names the first of img_listing, txt_listing_title
     * and txt_price, in that order, whose lookup returned null.
     */
    public static ListingItemBinding bind(View view) {
        int i = R.ViewIds.img_listing;
        ImageView imageView = (ImageView) u0_2.l(view, i);
        if (imageView != null) {
            i = R.ViewIds.txt_listing_title;
            TextView textView = (TextView) u0_2.l(view, i);
            if (textView != null) {
                i = R.ViewIds.txt_price;
                TextView textView2 = (TextView) u0_2.l(view, i);
                if (textView2 != null) {
                    return new ListingItemBinding(view, imageView, textView, textView2, 1);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
