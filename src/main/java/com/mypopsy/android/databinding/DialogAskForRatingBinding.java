/*
 * Wraps an already inflated rating dialog view, exposing its root and close button; there is no
 * inflate method, so the caller supplies the view.
 */
package com.mypopsy.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.mypopsy.android.R;

public final class DialogAskForRatingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageButton btnClose;

    private DialogAskForRatingBinding(LinearLayout rootView, ImageButton btnClose) {
        this.rootView = rootView;
        this.btnClose = btnClose;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogAskForRatingBinding bind(View view) {
        // A missing close button leaves btnClose null; no exception is raised.
        return new DialogAskForRatingBinding((LinearLayout) view, view.findViewById(R.id.btn_close));
    }
}
