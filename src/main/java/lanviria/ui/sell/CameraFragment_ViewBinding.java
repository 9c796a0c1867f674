/*
 * Fills CameraFragment's ButterKnife-bound fields. The two hint views are looked up as required
 * views from the source, and the three drawables, the boolean and the two integers are read from
 * the given resources and theme. unbind clears only hintViews and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package lanviria.ui.sell;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.mypopsy.android.R;

public class CameraFragment_ViewBinding<T extends CameraFragment> implements Unbinder {
  protected T target;

  public CameraFragment_ViewBinding(T target, Finder finder, Object source, Resources res,
      Resources.Theme theme) {
    this.target = target;

    target.hintViews = Utils.listOf(
        finder.findRequiredView(source, R.id.img_camera_outline, "field 'hintViews'"), 
        finder.findRequiredView(source, R.id.txt_message_title, "field 'hintViews'"));
    target.cameraDrawable = Utils.getDrawable(res, theme, R.drawable.vd_camera);
    target.galleryDrawable = Utils.getDrawable(res, theme, R.drawable.vd_image);
    target.clearDrawable = Utils.getDrawable(res, theme, R.drawable.vd_clear);
    target.isPortrait = res.getBoolean(R.bool.isPortrait);
    target.cameraOkButtonAnimTime = res.getInteger(R.integer.cameraOkButtonAnimTime);
    target.buttonsAnimTime = res.getInteger(R.integer.mediumAnimTime);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.hintViews = null;

    this.target = null;
  }
}
