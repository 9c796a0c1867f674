/*
 * Butter Knife binder for AnnonceViewHolder: bind builds the holder's ViewBinding and hands it
 * back as the Unbinder.
 */
package lanviria.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnnonceViewHolder_ViewBinder implements ViewBinder<AnnonceViewHolder> {
  @Override public Unbinder bind(final Finder finder, final AnnonceViewHolder target, Object source) {
    return new AnnonceViewHolder_ViewBinding<>(target, finder, source);
  }
}
