/*
 * Holds a Lottie animation, a MaterialButton and two TextViews under a ConstraintLayout root. bind
 * finds all four by id, fails on the first one missing, and records layoutType 0. Any other
 * layoutType value comes only through the public constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.mypopsy.android.R;

public final class EmptyStateBinding implements ViewBinding {
    // Tells which layout this binding holds.
    public final int layoutType;
    public final ConstraintLayout rootView;
    public final LottieAnimationView animationView;
    public final MaterialButton actionButton;
    public final TextView descriptionView;
    public final TextView titleView;

    /**
     * Both branches store the same five views, so layoutType changes nothing stored here; it is
     * kept only for getRoot.
     */
    public EmptyStateBinding(ConstraintLayout rootView, LottieAnimationView animationView, MaterialButton actionButton, TextView descriptionView, TextView titleView, int layoutType) {
        this.layoutType = layoutType;
        if (layoutType != 1) {
            this.rootView = rootView;
            this.animationView = animationView;
            this.actionButton = actionButton;
            this.descriptionView = descriptionView;
            this.titleView = titleView;
            return;
        }
        this.rootView = rootView;
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    /**
     * Both cases return rootView, so every layoutType yields the same root.
     */
    public ConstraintLayout getRoot() {
        switch (layoutType) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Checks animation, btn_action, txt_description and txt_title in that order. i tracks the id
     * being tried, so if btn_action is absent the message names btn_action and the two text views
     * are never searched. The root is cast to ConstraintLayout only after all four children are
     * found.
     */
    public static EmptyStateBinding bind(View view) {
        int i = R.id.animation;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
        if (lottieAnimationView != null) {
            i = R.id.btn_action;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (materialButton != null) {
                i = R.id.txt_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.txt_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new EmptyStateBinding((ConstraintLayout) view, lottieAnimationView, materialButton, textView, textView2, 0);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
