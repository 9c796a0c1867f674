/*
 * Butter Knife binder for CategoryPickerFragment: it takes Resources from the source's context and
 * returns a new binding object, which acts as the Unbinder.
 */
package lanviria.fragment;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryPickerFragment_ViewBinder implements ViewBinder<CategoryPickerFragment> {
  @Override public Unbinder bind(Finder finder, CategoryPickerFragment target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new CategoryPickerFragment_ViewBinding<>(target, finder, source, res);
  }
}
