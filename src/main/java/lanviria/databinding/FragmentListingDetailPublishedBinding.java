/*
 * Binds the eighteen fields of the fragment_listing_detail_published layout, seventeen of them
 * looked up beneath the root. bind checks every id in field order and throws a
 * NullPointerException naming the first one that is absent. The view_user entry is an included
 * layout, which that class's own bind turns into a ViewListingUserBinding. inflate inflates the
 * layout detached, adds it to the parent when asked and then binds it, so both entry points share
 * one lookup path.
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
import databinding.ViewListingUserBinding;

/**
 * Views of fragment_listing_detail_published: a published listing as a buyer sees it.
 */
public final class FragmentListingDetailPublishedBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to FrameLayout and returned by getRoot; it is never looked up
     * by id.
     */
    public final FrameLayout root;
    public final MotionLayout motionLayout;
    public final NestedScrollView scrollable;
    public final LinearLayout containerButtons;
    public final ImageButton btnBack;
    public final TextView txtToolbarTitle;
    public final ImageButton btnFavorite;
    public final ImageButton btnShare;
    public final ImageButton btnOverflow;
    /**
     * Typed ViewPager2, so bind casts the view under img_listing to that class and the layout must
     * place a ViewPager2 there.
     */
    public final ViewPager2 imgListing;
    public final TabLayout tabLayoutPageIndicator;
    public final TextView txtListingTitle;
    public final TextView txtPrice;
    /**
     * A nested binding rather than a view; its own root and child views are reached through it.
     */
    public final ViewListingUserBinding viewUser;
    public final TextView txtDescription;
    public final RecyclerView recyclerTags;
    public final MaterialButton btnCategory;
    public final MaterialButton btnChat;

    /**
     * Stores its arguments as given; only bind guarantees every field is non-null.
     */
    public FragmentListingDetailPublishedBinding(FrameLayout root, MotionLayout motionLayout, NestedScrollView scrollable, LinearLayout containerButtons, ImageButton btnBack, TextView txtToolbarTitle, ImageButton btnFavorite, ImageButton btnShare, ImageButton btnOverflow, ViewPager2 imgListing, TabLayout tabLayoutPageIndicator, TextView txtListingTitle, TextView txtPrice, ViewListingUserBinding viewUser, TextView txtDescription, RecyclerView recyclerTags, MaterialButton btnCategory, MaterialButton btnChat) {
        this.root = root;
        this.motionLayout = motionLayout;
        this.scrollable = scrollable;
        this.containerButtons = containerButtons;
        this.btnBack = btnBack;
        this.txtToolbarTitle = txtToolbarTitle;
        this.btnFavorite = btnFavorite;
        this.btnShare = btnShare;
        this.btnOverflow = btnOverflow;
        this.imgListing = imgListing;
        this.tabLayoutPageIndicator = tabLayoutPageIndicator;
        this.txtListingTitle = txtListingTitle;
        this.txtPrice = txtPrice;
        this.viewUser = viewUser;
        this.txtDescription = txtDescription;
        this.recyclerTags = recyclerTags;
        this.btnCategory = btnCategory;
        this.btnChat = btnChat;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentListingDetailPublishedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it create LayoutParams from the root's
        // layout_* attributes. The add then happens only if attachToParent is true, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_listing_detail_published, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing id in field order, so a layout lacking both btn_favorite and
     * btn_chat reports only btn_favorite. A view that is present under an id but of another class
     * throws ClassCastException at its assignment instead.
     */
    public static FragmentListingDetailPublishedBinding bind(View root) {
        int motionLayoutId = R.id.motion_layout;
        // findChildViewById searches only the root's descendants, never the root itself.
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
        int btnFavoriteId = R.id.btn_favorite;
        ImageButton btnFavorite = ViewBindings.findChildViewById(root, btnFavoriteId);
        if (btnFavorite == null) {
            throw missing(root, btnFavoriteId);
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
        int imgListingId = R.id.img_listing;
        ViewPager2 imgListing = ViewBindings.findChildViewById(root, imgListingId);
        if (imgListing == null) {
            throw missing(root, imgListingId);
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
        int viewUserId = R.id.view_user;
        // Kept as a plain View because the include's root is handed on to
        // ViewListingUserBinding.bind rather than stored.
        View viewUserView = ViewBindings.findChildViewById(root, viewUserId);
        if (viewUserView == null) {
            throw missing(root, viewUserId);
        }
        // Any check the nested bind makes runs here, before txt_description and the later ids are
        // looked up, so its failure surfaces first.
        ViewListingUserBinding viewUser = ViewListingUserBinding.bind(viewUserView);
        int txtDescriptionId = R.id.txt_description;
        TextView txtDescription = ViewBindings.findChildViewById(root, txtDescriptionId);
        if (txtDescription == null) {
            throw missing(root, txtDescriptionId);
        }
        int recyclerTagsId = R.id.recycler_tags;
        RecyclerView recyclerTags = ViewBindings.findChildViewById(root, recyclerTagsId);
        if (recyclerTags == null) {
            throw missing(root, recyclerTagsId);
        }
        int btnCategoryId = R.id.btn_category;
        MaterialButton btnCategory = ViewBindings.findChildViewById(root, btnCategoryId);
        if (btnCategory == null) {
            throw missing(root, btnCategoryId);
        }
        int btnChatId = R.id.btn_chat;
        MaterialButton btnChat = ViewBindings.findChildViewById(root, btnChatId);
        if (btnChat == null) {
            throw missing(root, btnChatId);
        }
        // Reached only after all seventeen lookups pass; the cast throws ClassCastException if the
        // layout's root is not a FrameLayout.
        return new FragmentListingDetailPublishedBinding((FrameLayout) root, motionLayout, scrollable, containerButtons, btnBack, txtToolbarTitle, btnFavorite, btnShare, btnOverflow, imgListing, tabLayoutPageIndicator, txtListingTitle, txtPrice, viewUser, txtDescription, recyclerTags, btnCategory, btnChat);
    }

    /**
     * Returned, not thrown, so each call site reads throw missing(...). The message is the prefix
     * plus the package:id/name form from getResourceName, which itself throws
     * Resources.NotFoundException for an unknown id.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
