/*
 * Schedules a fragment's enter animation once its root view is ready, for an AnimatedFragment that
 * forwards its onViewCreated here.
 */
package lanviria.fragment.animated;

import android.os.Bundle;
import android.view.View;

import lanviria.rxjava.android.view.PreDrawObservable;

public class AnimatedFragmentDelegate {
  private final AnimatedFragment animatedFragment;

  public AnimatedFragmentDelegate(AnimatedFragment animatedFragment) {
    this.animatedFragment = animatedFragment;
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    // A non-null state means the fragment is being restored, so the enter animation is skipped.
    if (savedInstanceState == null) {
      scheduleEnterAnimation(view);
    }
  }

  private void scheduleEnterAnimation(View rootView) {
    // take(1) keeps only the first emission, so animateFragmentEnter runs once per view.
    PreDrawObservable.create(rootView)
        .take(1)
        .subscribe(animatedFragment::animateFragmentEnter);
  }
}
