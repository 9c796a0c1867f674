/*
 * Butter Knife binder for CommonLocationPickerFragment: it takes Resources from the source's
 * context for the integer binding and returns a new binding object as the Unbinder.
 */
package lanviria.fragment;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonLocationPickerFragment_ViewBinder implements ViewBinder<CommonLocationPickerFragment> {
  @Override public Unbinder bind(Finder finder, CommonLocationPickerFragment target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new CommonLocationPickerFragment_ViewBinding<>(target, finder, source, res);
  }
}
