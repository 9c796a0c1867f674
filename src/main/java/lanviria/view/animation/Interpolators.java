/*
 * Shared interpolator instances kept as static constants so animations reuse them instead of
 * allocating new ones; ViewAnimatorFactory uses OVERSHOOT when showing a view and ANTICIPATE when
 * hiding it.
 */
package lanviria.view.animation;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

public class Interpolators {
    public final static Interpolator ACCELERATE = new AccelerateInterpolator();
    public final static Interpolator DECCELERATE = new DecelerateInterpolator();
    public final static Interpolator ACCELERATE_DECELERATE = new AccelerateDecelerateInterpolator();
    public final static Interpolator OVERSHOOT = new OvershootInterpolator();
    public final static Interpolator FASTOUT = new FastOutLinearInInterpolator();
    public final static Interpolator ANTICIPATE = new AnticipateInterpolator();
}
