/*
 * Wraps an already decoded Bitmap as a Glide Resource so that BlurTransformation can take it as
 * input.
 */
package lanviria.ui.dashboard;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;

class NotificationsLoggedHeaderFragment$2 implements Resource<Bitmap> {
  final NotificationsLoggedHeaderFragment fragment;

  final Bitmap bitmap;

  NotificationsLoggedHeaderFragment$2(NotificationsLoggedHeaderFragment fragment,
      Bitmap bitmap) {
    this.fragment = fragment;

    this.bitmap = bitmap;
  }

  @Override
  public int getSize() {
    return bitmap.getByteCount();
  }

  /**
   * Recycling is a no-op, so the wrapped bitmap is never released through this resource.
   */
  @Override
  public void recycle() {
    // not recyclable
  }

  @Override
  public Bitmap get() {
    return bitmap;
  }

  @Override
  public Class<Bitmap> getResourceClass() {
    return null;
  }
}
