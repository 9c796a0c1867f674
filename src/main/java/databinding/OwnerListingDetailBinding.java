/*
 * Binds the owner's listing-detail screen. inflate builds fragment_listing_detail_owner, and bind
 * resolves twenty-one children by id. One of them, view_user, is wrapped in its own nested binding
 * rather than stored as a raw view. Lookups run in a fixed order and stop at the first missing id,
 * so bind returns only after every raw lookup succeeded. getRoot returns the FrameLayout root, and
 * the other fields give callers direct access to the toolbar, image pager, texts, tag list and
 * action buttons.
 */
package databinding;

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
 * Views of fragment_listing_detail_owner: the owner's own listing with its edit, republish and delete actions.
 */
public final class OwnerListingDetailBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Found beneath the root, not as the root itself. findChildViewById searches only descendants,
     * so the MotionLayout must sit inside the FrameLayout.
     */
    public final MotionLayout motionLayout;
    public final NestedScrollView scrollable;
    public final LinearLayout containerButtons;
    public final ImageButton btnBack;
    public final TextView txtToolbarTitle;
    public final ImageButton btnShare;
    public final ImageButton btnOverflow;
    /**
     * A ViewPager2, so its pages come from an adapter the caller sets. tabLayoutPageIndicator is a
     * separate TabLayout, and this class does not connect the two.
     */
    public final ViewPager2 imgListing;
    public final TabLayout tabLayoutPageIndicator;
    public final TextView txtListingTitle;
    public final TextView txtPrice;
    public final TextView txtStateLabel;
    /**
     * Holds a nested binding instead of a View. Its own child views are reached through it, and it
     * was built from the view found under view_user.
     */
    public final ViewListingUserBinding viewUser;
    public final TextView txtDescription;
    public final TextView txtDescriptionHint;
    public final MaterialButton btnAddDescription;
    public final RecyclerView recyclerTags;
    public final MaterialButton btnCategory;
    public final MaterialButton btnRepublish;
    public final MaterialButton btnEdit;
    public final MaterialButton btnDelete;

    /**
     * Assigns every field without any null check. Only bind guarantees the raw views were found,
     * so callers that construct this directly must provide that guarantee.
     */
    public OwnerListingDetailBinding(FrameLayout root, MotionLayout motionLayout, NestedScrollView scrollable, LinearLayout containerButtons, ImageButton btnBack, TextView txtToolbarTitle, ImageButton btnShare, ImageButton btnOverflow, ViewPager2 imgListing, TabLayout tabLayoutPageIndicator, TextView txtListingTitle, TextView txtPrice, TextView txtStateLabel, ViewListingUserBinding viewUser, TextView txtDescription, TextView txtDescriptionHint, MaterialButton btnAddDescription, RecyclerView recyclerTags, MaterialButton btnCategory, MaterialButton btnRepublish, MaterialButton btnEdit, MaterialButton btnDelete) {
        this.root = root;
        this.motionLayout = motionLayout;
        this.scrollable = scrollable;
        this.containerButtons = containerButtons;
        this.btnBack = btnBack;
        this.txtToolbarTitle = txtToolbarTitle;
        this.btnShare = btnShare;
        this.btnOverflow = btnOverflow;
        this.imgListing = imgListing;
        this.tabLayoutPageIndicator = tabLayoutPageIndicator;
        this.txtListingTitle = txtListingTitle;
        this.txtPrice = txtPrice;
        this.txtStateLabel = txtStateLabel;
        this.viewUser = viewUser;
        this.txtDescription = txtDescription;
        this.txtDescriptionHint = txtDescriptionHint;
        this.btnAddDescription = btnAddDescription;
        this.recyclerTags = recyclerTags;
        this.btnCategory = btnCategory;
        this.btnRepublish = btnRepublish;
        this.btnEdit = btnEdit;
        this.btnDelete = btnDelete;
    }

    /**
     * Returns the root narrowed to FrameLayout, the type bind cast it to.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * inflate is always called with attach set to false, so the parent only contributes layout
     * params. The root is added by hand when attachToParent is true, which requires a non-null
     * parent.
     */
    public static OwnerListingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_listing_detail_owner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup keeps its id in a local, so the same value feeds both the search and the error
     * message. The order of the lookups decides which id is reported when several are missing. For
     * example, losing both btn_back and btn_delete reports btn_back.
     */
    public static OwnerListingDetailBinding bind(View root) {
        int motionLayoutId = R.id.motion_layout;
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
        int txtStateLabelId = R.id.txt_state_label;
        TextView txtStateLabel = ViewBindings.findChildViewById(root, txtStateLabelId);
        if (txtStateLabel == null) {
            throw missing(root, txtStateLabelId);
        }
        // view_user is first required as a plain view, then handed to ViewListingUserBinding.bind.
        // Anything that call throws leaves this bind before the description, tags and action
        // buttons are looked up.
        int viewUserId = R.id.view_user;
        View viewUserView = ViewBindings.findChildViewById(root, viewUserId);
        if (viewUserView == null) {
            throw missing(root, viewUserId);
        }
        ViewListingUserBinding viewUser = ViewListingUserBinding.bind(viewUserView);
        int txtDescriptionId = R.id.txt_description;
        TextView txtDescription = ViewBindings.findChildViewById(root, txtDescriptionId);
        if (txtDescription == null) {
            throw missing(root, txtDescriptionId);
        }
        int txtDescriptionHintId = R.id.txt_description_hint;
        TextView txtDescriptionHint = ViewBindings.findChildViewById(root, txtDescriptionHintId);
        if (txtDescriptionHint == null) {
            throw missing(root, txtDescriptionHintId);
        }
        int btnAddDescriptionId = R.id.btn_add_description;
        MaterialButton btnAddDescription = ViewBindings.findChildViewById(root, btnAddDescriptionId);
        if (btnAddDescription == null) {
            throw missing(root, btnAddDescriptionId);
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
        int btnRepublishId = R.id.btn_republish;
        MaterialButton btnRepublish = ViewBindings.findChildViewById(root, btnRepublishId);
        if (btnRepublish == null) {
            throw missing(root, btnRepublishId);
        }
        int btnEditId = R.id.btn_edit;
        MaterialButton btnEdit = ViewBindings.findChildViewById(root, btnEditId);
        if (btnEdit == null) {
            throw missing(root, btnEditId);
        }
        int btnDeleteId = R.id.btn_delete;
        MaterialButton btnDelete = ViewBindings.findChildViewById(root, btnDeleteId);
        if (btnDelete == null) {
            throw missing(root, btnDeleteId);
        }
        // All raw lookups have passed, so only the cast of root to FrameLayout can still fail
        // here.
        return new OwnerListingDetailBinding((FrameLayout) root, motionLayout, scrollable, containerButtons, btnBack, txtToolbarTitle, btnShare, btnOverflow, imgListing, tabLayoutPageIndicator, txtListingTitle, txtPrice, txtStateLabel, viewUser, txtDescription, txtDescriptionHint, btnAddDescription, recyclerTags, btnCategory, btnRepublish, btnEdit, btnDelete);
    }

    /**
     * Produces the message with String.concat. getResourceName throws Resources.NotFoundException
     * for an id that is not a known resource, so an unknown id fails before the
     * NullPointerException is built.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
