/*
 * Inflates and binds the splash screen: a FrameLayout with a Lottie animation and a title text.
 * inflate looks up the animation, then the title, and throws naming the first one missing;
 * otherwise the constructor stores the three views and getRoot returns the frame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mypopsy.android.R;

public final class SplashBinding implements ViewBinding {
    public final FrameLayout root;
    public final LottieAnimationView animation;
    public final TextView title;

    public SplashBinding(
        final FrameLayout root,
        final LottieAnimationView animation,
        final TextView title
    ) {
        this.root = root;
        this.animation = animation;
        this.title = title;
    }

    public static SplashBinding inflate(final LayoutInflater inflater) {
        // No parent is given, so the inflated root is not attached anywhere and the layout_
        // attributes on its XML root are not applied to it.
        final View root = inflater.inflate(R.layout.activity_splash, null, false);

        // id tracks the ID being searched for, so if the animation is found but the title is not,
        // the message names R.id.txt_lanviria.
        int id = R.id.anim_splash;
        final LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.anim_splash);
        if (animation != null) {
            id = R.id.txt_lanviria;
            final TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.txt_lanviria);
            if (title != null) {
                return new SplashBinding((FrameLayout)root, animation, title);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
