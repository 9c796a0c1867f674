/*
 * Wraps a FragmentManager so that fragments are pushed with one tag that serves as both the
 * fragment tag and the back stack entry name. Because the two match, the fragment on top of the
 * stack can be found again by reading the top entry's name and looking up a fragment with that
 * tag. onBackPressed uses that lookup to pass a back press to the top fragment when it implements
 * OnBackPressedListener.
 */
package lanviria.fragment;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lanviria.util.OnBackPressedListener;

public class BackStackManager {
    protected final FragmentManager fm;

    public BackStackManager(FragmentManager fragmentManager) {
        fm = fragmentManager;
    }

    /**
     * Uses the tag twice so that getPreviousFragment can find the fragment from the entry name.
     * Nothing is committed here; the caller must commit the returned transaction.
     */
    public FragmentTransaction addToBackStack(FragmentTransaction ft, @IdRes int containerViewId,
                                              Fragment fragment, String tag) {
        return ft.add(containerViewId, fragment, tag)
                .addToBackStack(tag);
    }

    public FragmentManager getFragmentManager() {
        return fm;
    }

    public int getEntryCount() {
        return fm.getBackStackEntryCount();
    }

    public void popBackStack() {
        fm.popBackStack();
    }

    /**
     * Returns true whenever the top entry's fragment is found, even if it is not a listener.
     * Nothing is popped here in either case, and false means the caller should handle the press
     * itself.
     */
    public boolean onBackPressed() {
        Fragment current = getPreviousFragment();
        if(current != null) {
            if(current instanceof OnBackPressedListener) {
                ((OnBackPressedListener)current).onBackPressed();
            }
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    protected Fragment getPreviousFragment() {
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            // The top entry is at count - 1, so with 3 entries index 2 is read. An entry pushed
            // with a null name gives null.
            String name = fm.getBackStackEntryAt(count - 1).getName();
            if (name != null) {
                return fm.findFragmentByTag(name);
            }
        }
        return null;
    }
}
