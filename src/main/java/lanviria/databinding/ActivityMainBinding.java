/*
 * Gives code direct references to the main screen's views, among them the navigation bar, the
 * pager, a loading area and the dashboard containers. This abstract class only stores the views
 * passed in by a subclass constructor, and the references stay fixed because the fields are final.
 * ActivityMainBindingImpl fills them from the slots that mapBindings produces.
 */
package lanviria.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import lanviria.view.LockableViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigation;

  public final Button btnSell;

  public final LinearLayout containerDashboard;

  public final FrameLayout containerDashboardContent;

  public final FrameLayout containerDashboardHeader;

  public final FrameLayout containerLoadingBottom;

  public final FrameLayout containerMain;

  /**
   * drawer is the layout's root view, because the subclass passes slot 0 of the mapped bindings
   * here.
   */
  public final DrawerLayout drawer;

  public final ProgressBar progressBottom;

  public final LockableViewPager viewpager;

  /**
   * Passes the binding component, the root view and the observed local field count to
   * ViewDataBinding, then keeps each view. The parameter order must match the order of the
   * subclass's casts.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, Button btnSell, LinearLayout containerDashboard,
      FrameLayout containerDashboardContent, FrameLayout containerDashboardHeader,
      FrameLayout containerLoadingBottom, FrameLayout containerMain, DrawerLayout drawer,
      ProgressBar progressBottom, LockableViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.btnSell = btnSell;
    this.containerDashboard = containerDashboard;
    this.containerDashboardContent = containerDashboardContent;
    this.containerDashboardHeader = containerDashboardHeader;
    this.containerLoadingBottom = containerLoadingBottom;
    this.containerMain = containerMain;
    this.drawer = drawer;
    this.progressBottom = progressBottom;
    this.viewpager = viewpager;
  }
}
