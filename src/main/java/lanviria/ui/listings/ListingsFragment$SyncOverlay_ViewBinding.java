/*
 * Binds the sync overlay's icon and text views from the framework ids button1 and text1, and
 * unbind nulls both; a second unbind throws.
 */
package lanviria.ui.listings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ListingsFragment$SyncOverlay_ViewBinding implements Unbinder {
  private ListingsFragment.SyncOverlay target;

  public ListingsFragment$SyncOverlay_ViewBinding(ListingsFragment.SyncOverlay target, View source) {
    this.target = target;

    // The overlay layout must contain these framework ids with an ImageView and a TextView, or
    // binding throws.
    target.button = Finder.VIEW.findRequiredViewAsType(source, android.R.id.button1, "field 'button'", ImageView.class);
    target.text = Finder.VIEW.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ListingsFragment.SyncOverlay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.text = null;
  }
}
