/*
 * Implemented by fragments that animate their own view in, and animate out before a Callback
 * reports the end.
 */
package lanviria.fragment.animated;

import android.view.View;

public interface AnimatedFragment {
  void animateFragmentEnter(View view);

  void animateExit(Callback callback);
}
