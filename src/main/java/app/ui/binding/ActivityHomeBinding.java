/*
 * Binds the home screen's views in one step. inflate builds activity_home with no parent, then
 * looks up the pager, bottom navigation, sell and cart buttons, badge and drawer panel in a fixed
 * order. Each lookup is nested inside the success of the one before, so the first absent view ends
 * the chain. The binding exposes these views, with the drawer layout as its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mypopsy.android.R;

import lanviria.widget.BadgeView;

/**
 * Views of activity_home: the drawer layout around the pages, the bottom navigation, the sell and
 * cart buttons, and the drawer panel that DrawerHomeBinding binds.
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept under this name and returned by getRoot.
     */
    public final DrawerLayout drawerLayout;
    public final ViewPager2 viewPager;
    public final BottomNavigationView bottomNavigation;
    public final FloatingActionButton btnSell;
    public final FloatingActionButton btnCart;
    public final BadgeView badgeFab;
    public final LinearLayout drawerContent;

    public ActivityHomeBinding(DrawerLayout drawerLayout, ViewPager2 viewPager, BottomNavigationView bottomNavigation,
            FloatingActionButton btnSell, FloatingActionButton btnCart, BadgeView badgeFab, LinearLayout drawerContent) {
        this.drawerLayout = drawerLayout;
        this.viewPager = viewPager;
        this.bottomNavigation = bottomNavigation;
        this.btnSell = btnSell;
        this.btnCart = btnCart;
        this.badgeFab = badgeFab;
        this.drawerContent = drawerContent;
    }

    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    /**
     * This is the only inflate form: with a null parent, the root receives no layout params from a
     * container and is attached to nothing.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        final View root = inflater.inflate(R.layout.activity_home, null, false);
        // id is declared outside the nested ifs and updated before each lookup, so when the chain
        // breaks it still holds the id that failed.
        int id = R.id.view_pager;
        final ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
        if (viewPager != null) {
            id = R.id.bottom_navigation;
            final BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(root, id);
            if (bottomNavigation != null) {
                id = R.id.btn_sell;
                final FloatingActionButton btnSell = ViewBindings.findChildViewById(root, id);
                if (btnSell != null) {
                    id = R.id.btn_cart;
                    final FloatingActionButton btnCart = ViewBindings.findChildViewById(root, id);
                    if (btnCart != null) {
                        id = R.id.badge_fab;
                        final BadgeView badgeFab = ViewBindings.findChildViewById(root, id);
                        if (badgeFab != null) {
                            id = R.id.drawer_content;
                            final LinearLayout drawerContent = ViewBindings.findChildViewById(root, id);
                            if (drawerContent != null) {
                                // The root cast assumes the top view of activity_home is a
                                // DrawerLayout; otherwise it throws ClassCastException.
                                return new ActivityHomeBinding((DrawerLayout) root, viewPager, bottomNavigation,
                                        btnSell, btnCart, badgeFab, drawerContent);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Example: if btn_cart is absent, id was last
        // set to R.id.btn_cart, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
