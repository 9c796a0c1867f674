/*
 * Groups a constraint-layout root with its Lottie animation view and two text views, so screen
 * code can reach them as fields instead of looking them up by id. The root stays private and is
 * handed out only through getRoot, as the ViewBinding contract requires.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LottieAnimationView animation;
    public final TextView title;
    public final TextView description;

    public AnimationTextBinding(ConstraintLayout layout, LottieAnimationView animation, TextView title,
            TextView description) {
        this.rootView = layout;
        this.animation = animation;
        this.title = title;
        this.description = description;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
