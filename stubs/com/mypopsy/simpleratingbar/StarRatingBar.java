/*
 * Stand-in for the simpleratingbar widget's StarRatingBar (not served): a row of five stars that
 * shows a whole-star rating and lets a tap on a star set it.
 */
package com.mypopsy.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mypopsy.android.R;

public class StarRatingBar extends LinearLayout {

    private static final int STARS = 5;

    private int rating;

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            final int value = i + 1;
            ImageView star = new ImageView(context);
            star.setImageResource(R.drawable.ic_star);
            star.setOnClickListener(v -> setRating(value));
            addView(star);
        }
        setRating(0);
    }

    public int getRating() {
        return rating;
    }

    /**
     * Lit stars are opaque, the others faded; values outside 0..5 are clamped.
     */
    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        for (int i = 0; i < STARS; i++) {
            getChildAt(i).setAlpha(i < this.rating ? 1f : 0.25f);
        }
    }
}
