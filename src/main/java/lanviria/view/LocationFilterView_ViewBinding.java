/*
 * Assigns the three annotated view fields of a LocationFilterView on construction and clears them
 * on unbind.
 */
package lanviria.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class LocationFilterView_ViewBinding<T extends LocationFilterView> implements Unbinder {
  protected T target;

  public LocationFilterView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: an absent view, or one of another type, throws instead of leaving a
    // null field.
    target.mStaticMapImageView = finder.findRequiredViewAsType(source, android.R.id.content, "field 'mStaticMapImageView'", StaticMapImageView.class);
    target.mIcon = finder.findRequiredViewAsType(source, android.R.id.icon, "field 'mIcon'", ImageView.class);
    target.mText = finder.findRequiredViewAsType(source, android.R.id.text1, "field 'mText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStaticMapImageView = null;
    target.mIcon = null;
    target.mText = null;

    this.target = null;
  }
}
