/*
 * Handles a back press against the fragment back stack: the top entry's name is used as a fragment
 * tag, and that fragment decides how the pop happens. A fragment that is both an
 * OnBackPressedListener and an AnimatedFragment is notified and runs its exit animation, and the
 * stack is popped only when its Callback fires. Any other top entry with a name is popped at once.
 */
package lanviria.fragment.animated;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import lanviria.fragment.BackStackManager;
import lanviria.util.OnBackPressedListener;

public class AnimatedBackStackManager extends BackStackManager {
  public AnimatedBackStackManager(FragmentManager fm) {
    super(fm);
  }

  @Override public boolean onBackPressed() {
    final int count = fm.getBackStackEntryCount();
    if (count == 0) {
      return false;
    }

    final String tag = fm.getBackStackEntryAt(count - 1).getName();
    // An unnamed top entry has no tag to look up, so, as with an empty stack, false leaves the
    // press to the caller.
    if (tag == null) {
      return false;
    }

    final Fragment fragment = fm.findFragmentByTag(tag);
    if (fragment instanceof OnBackPressedListener) {
      ((OnBackPressedListener) fragment).onBackPressed();
      if (fragment instanceof AnimatedFragment) {
        // The pop waits for onAnimationEnd, so true is returned while the entry is still on the
        // stack; POP_BACK_STACK_INCLUSIVE then removes the named entry itself too.
        final PopBackStackCallback callback = new PopBackStackCallback(fm, tag);
        ((AnimatedFragment) fragment).animateExit(callback);
      } else {
        fm.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      }
    } else {
      fm.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    return true;
  }

  private static class PopBackStackCallback implements Callback {
    private final FragmentManager fm;
    private final String tag;

    PopBackStackCallback(FragmentManager fm, String tag) {
      this.fm = fm;
      this.tag = tag;
    }

    @Override public void onAnimationEnd(Fragment fragment) {
      fm.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
  }
}
