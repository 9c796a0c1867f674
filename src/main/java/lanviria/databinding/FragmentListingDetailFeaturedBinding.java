/*
 * Binds the twenty views of the fragment_listing_detail_featured layout into public final fields,
 * from the MotionLayout and scroll view down to the buy and support buttons. bind looks each id up
 * beneath the given root and throws a NullPointerException naming the first id it cannot find.
 * Only when all are present does it call the constructor. inflate wraps this by inflating the
 * layout detached, optionally adding it to a parent and binding the result.
 */
package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.mypopsy.android.R;

/**
 * Views of fragment_listing_detail_featured: a featured device with its colour and storage variants.
 */
public final class FragmentListingDetailFeaturedBinding implements ViewBinding {
    /**
     * The very view passed to bind, cast to FrameLayout. It is not looked up by id, so it is the
     * only field that can be the root itself.
     */
    public final FrameLayout root;
    /**
     * A MotionLayout found beneath the root, separate from the root FrameLayout.
     */
    public final MotionLayout motionLayout;
    public final NestedScrollView scrollable;
    public final LinearLayout containerButtons;
    public final ImageButton btnBack;
    public final TextView txtToolbarTitle;
    public final ImageButton btnShare;
    public final ImageButton btnOverflow;
    /**
     * pagerImages and tabLayoutPageIndicator are bound independently; bind does nothing to connect
     * the pager to the tab strip.
     */
    public final ViewPager2 pagerImages;
    public final TabLayout tabLayoutPageIndicator;
    public final TextView txtListingTitle;
    public final TextView txtPrice;
    public final TextView txtFullPrice;
    public final FrameLayout containerDescription;
    public final TextView txtDescription;
    /**
     * Declared as plain View, so bind accepts any widget class under this id without a
     * ClassCastException.
     */
    public final View overlayDescription;
    public final MaterialButton btnDescriptionShowMore;
    public final RecyclerView recyclerVerifications;
    public final MaterialButton btnBuyNow;
    public final MaterialButton btnSupport;

    /**
     * Public and unchecked: only bind promises that none of the fields is null.
     */
    public FragmentListingDetailFeaturedBinding(FrameLayout root, MotionLayout motionLayout, NestedScrollView scrollable, LinearLayout containerButtons, ImageButton btnBack, TextView txtToolbarTitle, ImageButton btnShare, ImageButton btnOverflow, ViewPager2 pagerImages, TabLayout tabLayoutPageIndicator, TextView txtListingTitle, TextView txtPrice, TextView txtFullPrice, FrameLayout containerDescription, TextView txtDescription, View overlayDescription, MaterialButton btnDescriptionShowMore, RecyclerView recyclerVerifications, MaterialButton btnBuyNow, MaterialButton btnSupport) {
        this.root = root;
        this.motionLayout = motionLayout;
        this.scrollable = scrollable;
        this.containerButtons = containerButtons;
        this.btnBack = btnBack;
        this.txtToolbarTitle = txtToolbarTitle;
        this.btnShare = btnShare;
        this.btnOverflow = btnOverflow;
        this.pagerImages = pagerImages;
        this.tabLayoutPageIndicator = tabLayoutPageIndicator;
        this.txtListingTitle = txtListingTitle;
        this.txtPrice = txtPrice;
        this.txtFullPrice = txtFullPrice;
        this.containerDescription = containerDescription;
        this.txtDescription = txtDescription;
        this.overlayDescription = overlayDescription;
        this.btnDescriptionShowMore = btnDescriptionShowMore;
        this.recyclerVerifications = recyclerVerifications;
        this.btnBuyNow = btnBuyNow;
        this.btnSupport = btnSupport;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Only this three-argument form exists here, so callers without a parent pass null and false.
     */
    public static FragmentListingDetailFeaturedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false gives the root LayoutParams from its
        // layout_* attributes and leaves the add to the next line. parent may be null only when
        // attachToParent is false, since addView is then skipped.
        View root = inflater.inflate(R.layout.fragment_listing_detail_featured, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs in field order, and the first absent id throws, so views after it are never
     * examined and those already found are dropped with the failed call. A view that is present
     * under an id but of another class fails with ClassCastException at its assignment, not with
     * the missing-view message.
     */
    public static FragmentListingDetailFeaturedBinding bind(View root) {
        // Each id sits in its own local, so the value passed to missing is always the one used in
        // the lookup just above.
        int motionLayoutId = R.id.motion_layout;
        // findChildViewById looks only among the root's descendants, so an id set on the root
        // itself is not found here.
        MotionLayout motionLayout = ViewBindings.findChildViewById(root, motionLayoutId);
        if (motionLayout == null) {
            throw missing(root, motionLayoutId);
        }
        int scrollableId = R.id.scrollable;
        NestedScrollView scrollable = ViewBindings.findChildViewById(root, scrollableId);
        if (scrollable == null) {
            throw missing(root, scrollableId);
        }
        int containerButtonsId = R.id.container_buttons;
        LinearLayout containerButtons = ViewBindings.findChildViewById(root, containerButtonsId);
        if (containerButtons == null) {
            throw missing(root, containerButtonsId);
        }
        int btnBackId = R.id.btn_back;
        ImageButton btnBack = ViewBindings.findChildViewById(root, btnBackId);
        if (btnBack == null) {
            throw missing(root, btnBackId);
        }
        int txtToolbarTitleId = R.id.txt_toolbar_title;
        TextView txtToolbarTitle = ViewBindings.findChildViewById(root, txtToolbarTitleId);
        if (txtToolbarTitle == null) {
            throw missing(root, txtToolbarTitleId);
        }
        int btnShareId = R.id.btn_share;
        ImageButton btnShare = ViewBindings.findChildViewById(root, btnShareId);
        if (btnShare == null) {
            throw missing(root, btnShareId);
        }
        int btnOverflowId = R.id.btn_overflow;
        ImageButton btnOverflow = ViewBindings.findChildViewById(root, btnOverflowId);
        if (btnOverflow == null) {
            throw missing(root, btnOverflowId);
        }
        int pagerImagesId = R.id.pager_images;
        ViewPager2 pagerImages = ViewBindings.findChildViewById(root, pagerImagesId);
        if (pagerImages == null) {
            throw missing(root, pagerImagesId);
        }
        int tabLayoutPageIndicatorId = R.id.tab_layout_page_indicator;
        TabLayout tabLayoutPageIndicator = ViewBindings.findChildViewById(root, tabLayoutPageIndicatorId);
        if (tabLayoutPageIndicator == null) {
            throw missing(root, tabLayoutPageIndicatorId);
        }
        int txtListingTitleId = R.id.txt_listing_title;
        TextView txtListingTitle = ViewBindings.findChildViewById(root, txtListingTitleId);
        if (txtListingTitle == null) {
            throw missing(root, txtListingTitleId);
        }
        int txtPriceId = R.id.txt_price;
        TextView txtPrice = ViewBindings.findChildViewById(root, txtPriceId);
        if (txtPrice == null) {
            throw missing(root, txtPriceId);
        }
        int txtFullPriceId = R.id.txt_full_price;
        TextView txtFullPrice = ViewBindings.findChildViewById(root, txtFullPriceId);
        if (txtFullPrice == null) {
            throw missing(root, txtFullPriceId);
        }
        int containerDescriptionId = R.id.container_description;
        FrameLayout containerDescription = ViewBindings.findChildViewById(root, containerDescriptionId);
        if (containerDescription == null) {
            throw missing(root, containerDescriptionId);
        }
        int txtDescriptionId = R.id.txt_description;
        TextView txtDescription = ViewBindings.findChildViewById(root, txtDescriptionId);
        if (txtDescription == null) {
            throw missing(root, txtDescriptionId);
        }
        int overlayDescriptionId = R.id.overlay_description;
        View overlayDescription = ViewBindings.findChildViewById(root, overlayDescriptionId);
        if (overlayDescription == null) {
            throw missing(root, overlayDescriptionId);
        }
        int btnDescriptionShowMoreId = R.id.btn_description_show_more;
        MaterialButton btnDescriptionShowMore = ViewBindings.findChildViewById(root, btnDescriptionShowMoreId);
        if (btnDescriptionShowMore == null) {
            throw missing(root, btnDescriptionShowMoreId);
        }
        int recyclerVerificationsId = R.id.recycler_verifications;
        RecyclerView recyclerVerifications = ViewBindings.findChildViewById(root, recyclerVerificationsId);
        if (recyclerVerifications == null) {
            throw missing(root, recyclerVerificationsId);
        }
        int btnBuyNowId = R.id.btn_buy_now;
        MaterialButton btnBuyNow = ViewBindings.findChildViewById(root, btnBuyNowId);
        if (btnBuyNow == null) {
            throw missing(root, btnBuyNowId);
        }
        int btnSupportId = R.id.btn_support;
        MaterialButton btnSupport = ViewBindings.findChildViewById(root, btnSupportId);
        if (btnSupport == null) {
            throw missing(root, btnSupportId);
        }
        // All nineteen lookups have passed; the root must be a FrameLayout or this cast throws
        // ClassCastException.
        return new FragmentListingDetailFeaturedBinding((FrameLayout) root, motionLayout, scrollable, containerButtons, btnBack, txtToolbarTitle, btnShare, btnOverflow, pagerImages, tabLayoutPageIndicator, txtListingTitle, txtPrice, txtFullPrice, containerDescription, txtDescription, overlayDescription, btnDescriptionShowMore, recyclerVerifications, btnBuyNow, btnSupport);
    }

    /**
     * Built but not thrown, so call sites read as throw missing(...). concat gives the same text
     * as string +, for example the prefix followed by package:id/motion_layout. getResourceName
     * throws Resources.NotFoundException if the id is unknown to the root's resources.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
