/*
 * Keeps the onboarding screen's root, close and next buttons, pager and worm-dot indicator
 * together. The caller looks the views up and passes them to the constructor, which checks none of
 * them for null.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Views of activity_onboarding: the pages, their indicator, and the close and next buttons.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
    /**
     * Returned by getRoot as the binding's root view.
     */
    public final LinearLayout linearRoot;
    public final ImageButton btnClose;
    public final MaterialButton btnNext;
    public final ViewPager2 viewpager;
    public final WormDotsIndicator viewpagerIndicator;

    public ActivityOnboardingBinding(LinearLayout linearRoot, ImageButton btnClose, MaterialButton btnNext,
            ViewPager2 viewpager, WormDotsIndicator viewpagerIndicator) {
        this.linearRoot = linearRoot;
        this.btnClose = btnClose;
        this.btnNext = btnNext;
        this.viewpager = viewpager;
        this.viewpagerIndicator = viewpagerIndicator;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return linearRoot;
    }
}
