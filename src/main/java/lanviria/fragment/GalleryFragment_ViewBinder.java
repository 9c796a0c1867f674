/*
 * Butter Knife binder for GalleryFragment: it returns a new binding object, needing no resources,
 * as the Unbinder.
 */
package lanviria.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GalleryFragment_ViewBinder implements ViewBinder<GalleryFragment> {
  @Override public Unbinder bind(Finder finder, GalleryFragment target, Object source) {
    return new GalleryFragment_ViewBinding<>(target, finder, source);
  }
}
