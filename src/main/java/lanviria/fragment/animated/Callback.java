/*
 * Receives the fragment once its exit animation finishes, so work such as popping the back stack
 * can wait until then.
 */
package lanviria.fragment.animated;

import androidx.fragment.app.Fragment;

public interface Callback {
  void onAnimationEnd(Fragment fragment);
}
