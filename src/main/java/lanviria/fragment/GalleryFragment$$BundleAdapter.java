/*
 * Copies the image list and start position from the fragment's arguments into GalleryFragment. It
 * throws IllegalStateException when the bundle is null or when either the images or the position
 * key is missing; instance state is neither saved nor restored.
 */
package lanviria.fragment;

import android.os.Bundle;

import java.util.ArrayList;

import pocketknife.internal.BundleBinding;

public class GalleryFragment$$BundleAdapter<T extends GalleryFragment> implements BundleBinding<T> {
  @Override public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (!bundle.containsKey("images")) {
      throw new IllegalStateException("Required Bundle value with key 'images' was not found for 'mImages'. If this field is not required add '@NotRequired' annotation");
    }
    // Read back as a raw ArrayList, the Serializable form that newInstance stores.
    target.mImages = (ArrayList) bundle.getSerializable("images");
    if (!bundle.containsKey("position")) {
      throw new IllegalStateException("Required Bundle value with key 'position' was not found for 'position'. If this field is not required add '@NotRequired' annotation");
    }
    target.position = bundle.getInt("position");
  }

  @Override public void restoreInstanceState(T target, Bundle bundle) {
  }

  @Override public void saveInstanceState(T target, Bundle bundle) {
  }
}
