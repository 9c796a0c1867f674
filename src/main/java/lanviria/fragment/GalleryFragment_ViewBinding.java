/*
 * Looks up GalleryFragment's pager, page indicator and toolbar by id in the inflated layout and
 * stores them in its fields. unbind sets them back to null and throws IllegalStateException if it
 * is called a second time.
 */
package lanviria.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mypopsy.android.R;
import com.viewpagerindicator.PageIndicator;

public class GalleryFragment_ViewBinding<T extends GalleryFragment> implements Unbinder {
  private T target;

  public GalleryFragment_ViewBinding(T target, Finder finder, Object source) {
    this(target, (View) source);
  }

  public GalleryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or is not of the requested type.
    target.mViewpager = Finder.VIEW.findRequiredViewAsType(source, R.id.fragment_gallery_viewpager, "field 'mViewpager'", ViewPager.class);
    target.mIndicator = Finder.VIEW.findRequiredViewAsType(source, R.id.annonce_header_indicator, "field 'mIndicator'", PageIndicator.class);
    target.mGalleryToolbar = Finder.VIEW.findRequiredViewAsType(source, R.id.fragment_gallery_toolbar, "field 'mGalleryToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mIndicator = null;
    target.mGalleryToolbar = null;
  }
}
