/*
 * Binds a listing row's sync overlay and edit button into its view holder on top of the superclass
 * bindings, and unbind clears both references before delegating to the superclass.
 */
package lanviria.ui.listings;

import android.view.View;

import butterknife.internal.Finder;

import com.mypopsy.android.R;

import lanviria.ui.common.AnnonceViewHolder_ViewBinding;
import lanviria.view.FloatingActionButton;

public class ListingsFragment$ListingViewHolder_ViewBinding extends AnnonceViewHolder_ViewBinding {
  private ListingsFragment.ListingViewHolder target;

  public ListingsFragment$ListingViewHolder_ViewBinding(ListingsFragment.ListingViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing from the row layout or has another
    // type.
    target.syncOverlay = Finder.VIEW.findRequiredViewAsType(source, R.id.sync_overlay, "field 'syncOverlay'", ListingsFragment.SyncOverlay.class);
    target.editFab = Finder.VIEW.findRequiredViewAsType(source, R.id.button_edit, "field 'editFab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ListingsFragment.ListingViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.syncOverlay = null;
    target.editFab = null;

    super.unbind();
  }
}
