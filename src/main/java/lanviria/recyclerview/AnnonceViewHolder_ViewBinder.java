/*
 * Hands ButterKnife a new AnnonceViewHolder_ViewBinding for the target, which does all the view
 * lookups and listener setup.
 */
package lanviria.recyclerview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnnonceViewHolder_ViewBinder implements ViewBinder<AnnonceViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AnnonceViewHolder target, Object source) {
    return new AnnonceViewHolder_ViewBinding<>(target, finder, source);
  }
}
