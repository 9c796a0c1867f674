/*
 * Butter Knife binder for HomeFragment: it takes Resources from the source's context and returns a
 * new binding object, which acts as the Unbinder.
 */
package lanviria.fragment;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new HomeFragment_ViewBinding<>(target, finder, source, res);
  }
}
