/*
 * Wraps an already inflated loading dialog whose only bound view is its LinearLayout root; bind
 * casts the given view and fails with ClassCastException if it is another type.
 */
package com.mypopsy.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {
    public final LinearLayout rootView;

    private DialogLoadingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogLoadingBinding bind(View view) {
        return new DialogLoadingBinding((LinearLayout) view);
    }
}
