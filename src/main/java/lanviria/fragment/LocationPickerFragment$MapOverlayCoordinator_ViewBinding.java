/*
 * Looks up the overlay's pin, range, pin-target and radius views by id in the source and assigns
 * them to the coordinator. Unbinding sets them all back to null.
 */
package lanviria.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class LocationPickerFragment$MapOverlayCoordinator_ViewBinding<T extends LocationPickerFragment.MapOverlayCoordinator> implements Unbinder {
  protected T target;

  public LocationPickerFragment$MapOverlayCoordinator_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPin = finder.findRequiredView(source, R.id.pin, "field 'mPin'");
    target.mRange = finder.findRequiredView(source, R.id.range, "field 'mRange'");
    target.mPinTarget = finder.findRequiredView(source, R.id.target, "field 'mPinTarget'");
    // Only the radius view is checked against a type, TextView.
    target.mRadius = finder.findRequiredViewAsType(source, R.id.radius, "field 'mRadius'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPin = null;
    target.mRange = null;
    target.mPinTarget = null;
    target.mRadius = null;

    this.target = null;
  }
}
