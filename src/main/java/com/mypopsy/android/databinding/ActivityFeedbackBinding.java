/*
 * Exposes the feedback screen's root and its six buttons: five rating choices from hate to love,
 * plus a close button. inflate builds the layout without a parent and fills each field straight
 * from findViewById.
 */
package com.mypopsy.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.mypopsy.android.R;

public final class ActivityFeedbackBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button btnHate, btnDislike, btnNeutral, btnLike, btnLove, btnClose;

    private ActivityFeedbackBinding(LinearLayout rootView, Button btnHate, Button btnDislike,
            Button btnNeutral, Button btnLike, Button btnLove, Button btnClose) {
        this.rootView = rootView;
        this.btnHate = btnHate;
        this.btnDislike = btnDislike;
        this.btnNeutral = btnNeutral;
        this.btnLike = btnLike;
        this.btnLove = btnLove;
        this.btnClose = btnClose;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_feedback, null, false);
        // No lookup is checked here: a button id absent from the layout leaves its field null, and
        // a root that is not a LinearLayout throws ClassCastException.
        return new ActivityFeedbackBinding((LinearLayout) view, view.findViewById(R.id.btn_hate),
                view.findViewById(R.id.btn_dislike), view.findViewById(R.id.btn_neutral),
                view.findViewById(R.id.btn_like), view.findViewById(R.id.btn_love),
                view.findViewById(R.id.btn_close));
    }
}
