/*
 * Static helpers that build view animations: scale-and-rotate show/hide, a fade-out hide, a bump
 * pulse, a tada wiggle and a nope shake, which can add a red foreground flash on a FrameLayout.
 * The ViewPropertyAnimatorCompat results start on their own. The ObjectAnimator and AnimatorSet
 * results must be started by the caller.
 */
package lanviria.view.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.util.Property;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class ViewAnimatorFactory {
    /**
     * Sets X and Y scale together but reads only scaleX, so it assumes both axes are kept equal.
     */
    private static final Property<View, Float> SCALE_PROPERTY = new Property<View, Float>(Float.class, "SCALE") {
        @Override
        public Float get(View object) {
            return object.getScaleX();
        }

        @Override
        public void set(View object, Float value) {
            object.setScaleX(value);
            object.setScaleY(value);
        }
    };

    private ViewAnimatorFactory() {
    }

    /**
     * The flag picks the direction: true shows the view by growing it from 0 to full scale with an
     * overshoot over 400 ms, and false hides it by shrinking it while rotating it 90 degrees over
     * 250 ms, then sets it to GONE.
     */
    public static ViewPropertyAnimatorCompat show(View view, boolean animate) {
        if (animate) {
            // The view is made visible and its scale is set to 0 before animating, so it always
            // grows from nothing even if it was left at another scale.
            view.setVisibility(View.VISIBLE);
            view.setScaleX(0f);
            view.setScaleY(0f);

            return ViewCompat.animate(view)
                    .scaleX(1f)
                    .scaleY(1f)
                    .rotation(0f)
                    .setDuration(400)
                    .withLayer()
                    .setInterpolator(Interpolators.OVERSHOOT);
        } else {
            return ViewCompat.animate(view)
                    .scaleX(0f)
                    .scaleY(0f)
                    .rotation(90.f)
                    .setDuration(250)
                    .withLayer()
                    .withEndAction(() -> view.setVisibility(View.GONE))
                    .setInterpolator(Interpolators.ANTICIPATE);
        }
    }

    /**
     * Shrinks the view to half size while fading it out over 250 ms, then hides it.
     */
    public static ViewPropertyAnimatorCompat hideWithAlpha(View view) {
        return ViewCompat.animate(view)
                .scaleX(0.5f)
                .scaleY(0.5f)
                .alpha(0)
                .setDuration(250)
                .withLayer()
                .withEndAction(() -> {
                    view.setVisibility(View.GONE);
                    // Alpha is restored so a later show(view, true), which animates only scale and
                    // rotation, is not invisible; scale is not restored here because show resets
                    // it itself.
                    view.setAlpha(1.0f);
                })
                .setInterpolator(Interpolators.ANTICIPATE);
    }

    /**
     * Grows the view to scale halfway through and back to its size.
     */
    public static ObjectAnimator bump(View target, float scale) {
        // No duration is set, so ObjectAnimator's default applies; a scale below 1 makes the view
        // dip instead of grow.
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe("scaleX",
                Keyframe.ofFloat(0, 1),
                Keyframe.ofFloat(.5f, scale),
                Keyframe.ofFloat(1, 1)
        );
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe("scaleY",
                Keyframe.ofFloat(0, 1),
                Keyframe.ofFloat(.5f, scale),
                Keyframe.ofFloat(1, 1)
        );
        return ObjectAnimator.ofPropertyValuesHolder(target, pvhScaleX, pvhScaleY);
    }

    public static ObjectAnimator tada(View target) {
        return tada(target, 1);
    }

    /**
     * Shrinks the view to 0.9 during the first 20%, holds it at 1.1 from 30% to 90%, and rocks the
     * rotation by 3 × shakeFactor degrees, over 1000 ms; shakeFactor 2 swings between -6 and 6
     * degrees.
     */
    public static ObjectAnimator tada(View target, float shakeFactor) {
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe("scaleX",
                Keyframe.ofFloat(0, 1),
                Keyframe.ofFloat(.1f, .9f),
                Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.4f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f),
                Keyframe.ofFloat(.6f, 1.1f),
                Keyframe.ofFloat(.7f, 1.1f),
                Keyframe.ofFloat(.8f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f),
                Keyframe.ofFloat(1, 1)
        );
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe("scaleY",
                Keyframe.ofFloat(0, 1),
                Keyframe.ofFloat(.1f, .9f),
                Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.4f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f),
                Keyframe.ofFloat(.6f, 1.1f),
                Keyframe.ofFloat(.7f, 1.1f),
                Keyframe.ofFloat(.8f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f),
                Keyframe.ofFloat(1, 1)
        );
        PropertyValuesHolder pvhRotate = PropertyValuesHolder.ofKeyframe("rotation",
                Keyframe.ofFloat(0, 0),
                Keyframe.ofFloat(.1f, -3 * shakeFactor),
                Keyframe.ofFloat(.2f, -3 * shakeFactor),
                Keyframe.ofFloat(.3f, 3 * shakeFactor),
                Keyframe.ofFloat(.4f, -3 * shakeFactor),
                Keyframe.ofFloat(.5f, 3 * shakeFactor),
                Keyframe.ofFloat(.6f, -3 * shakeFactor),
                Keyframe.ofFloat(.7f, 3 * shakeFactor),
                Keyframe.ofFloat(.8f, -3 * shakeFactor),
                Keyframe.ofFloat(.9f, 3 * shakeFactor),
                Keyframe.ofFloat(1, 0)
        );

        return ObjectAnimator.ofPropertyValuesHolder(target, pvhScaleX, pvhScaleY, pvhRotate).setDuration(1000);
    }


    /**
     * Plays the shake together with a red foreground pulse lasting twice as long: 1000 ms with the
     * default 500 ms shake, peaking at 500 ms. The AnimatorSet ends when the longer pulse ends.
     */
    public static Animator nope(final FrameLayout host) {

        AnimatorSet set = new AnimatorSet();

        // The cast selects nope(View); without it the call would resolve to this method again.
        final Animator wipeAnimator = nope((View) host);
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                0x00800000,  // transparent red
                0x80800000,  // half-transparent red
                0x00800000);     // transparent red
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            // One ColorDrawable is reused for every frame, and only its color changes.
            private ColorDrawable colorDrawable = new ColorDrawable();

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                colorDrawable.setColor((int) animator.getAnimatedValue());
                host.setForeground(colorDrawable);
            }
        });
        colorAnimator.setDuration(wipeAnimator.getDuration() * 2);

        set.playTogether(
                wipeAnimator,
                colorAnimator
        );

        return set;
    }

    public static ObjectAnimator nope(View target) {
        // 4 dp converted to pixels and truncated to an int: at density 2.0 the shake distance is 8
        // px.
        int shakeFactor = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, target.getResources().getDisplayMetrics());
        return nope(target, shakeFactor);
    }

    public static ObjectAnimator nope(View target, int shakeFactor) {
        int _500ms = 500;
        // translationX swings between -shakeFactor and shakeFactor at keyframes spaced 0.16 apart
        // from 0.1 to 0.9, then returns to 0, over 500 ms.
        PropertyValuesHolder pvhTranslateBack = PropertyValuesHolder.ofKeyframe("translationX",
                Keyframe.ofFloat(0, 0),
                Keyframe.ofFloat(.1f, -shakeFactor),
                Keyframe.ofFloat(.26f, shakeFactor),
                Keyframe.ofFloat(.42f, -shakeFactor),
                Keyframe.ofFloat(.58f, shakeFactor),
                Keyframe.ofFloat(.74f, -shakeFactor),
                Keyframe.ofFloat(.9f, shakeFactor),
                Keyframe.ofFloat(1, 0)
        );
        return ObjectAnimator.ofPropertyValuesHolder(target,
                pvhTranslateBack).setDuration(_500ms);
    }
}
