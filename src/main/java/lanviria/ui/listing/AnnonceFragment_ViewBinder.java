/*
 * Implements the binder hook for AnnonceFragment: it gets the Context from the finder's source,
 * reads its Resources, and returns a new AnnonceFragment_ViewBinding built from them as the
 * Unbinder.
 */
package lanviria.ui.listing;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnnonceFragment_ViewBinder implements ViewBinder<AnnonceFragment> {
  @Override public Unbinder bind(Finder finder, AnnonceFragment target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new AnnonceFragment_ViewBinding<>(target, finder, source, res);
  }
}
