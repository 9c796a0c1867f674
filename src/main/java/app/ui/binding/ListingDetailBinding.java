/*
 * Serves many layouts with one class. Each constructor stores a root and four child views or
 * nested bindings in Object slots and records in layoutType which layout they came from, and each
 * getter casts one slot back to the class that layout keeps there. The static binders find
 * children by id, throw NullPointerException naming the first id not found, and reach a
 * constructor through overload resolution on the static types they pass. Getters meant for one
 * layout can throw ClassCastException on another; getRoot works on all.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mypopsy.android.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import lanviria.view.DontDispatchEditText;
import lanviria.view.ExpandableScrollView;

public final class ListingDetailBinding implements ViewBinding {
    // Tells which of the layouts below this binding holds.
    public final int layoutType;
    /**
     * Slot names follow no single layout. In layoutType 13, for instance, animationView holds the
     * pin's range and labelView the pin; in layoutType 3 animationView holds a ConstraintLayout.
     */
    public final Object rootView;
    public final Object animationView;
    public final Object buttonView;
    public final Object labelView;
    public final Object valueView;

    /**
     * layoutType 10: two RecyclerViews followed by two TextViews, with the root typed only as
     * View.
     */
    public ListingDetailBinding(View rootView, RecyclerView animationView, RecyclerView buttonView, TextView labelView, TextView valueView) {
        layoutType = 10;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    /**
     * Requires its four children in order. With a ConstraintLayout root, a LottieAnimationView, an
     * ImageView and two TextViews, overload resolution prefers the layoutType 11 constructor over
     * layoutType 5. The ImageView and View parameters of layoutType 5 also accept these arguments
     * but are less specific.
     */
    public static ListingDetailBinding bindShieldSection(View view) {
        int i = R.id.anim_shield;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
        if (lottieAnimationView != null) {
            i = R.id.btn_show_more;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.txt_lanviria_protect;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.txt_title_lanviria_protect;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new ListingDetailBinding((ConstraintLayout) view, lottieAnimationView, imageView, textView, textView2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes the root uncast as View, so the (View, FrameLayout, MapView, TextView, TextView)
     * constructor gives layoutType 12 and the root may be any view class.
     */
    public static ListingDetailBinding bindMapSection(View view) {
        int i = R.id.container_map;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.map_listing;
            MapView mapView = (MapView) ViewBindings.findChildViewById(view, i);
            if (mapView != null) {
                i = R.id.txt_label_position;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.txt_position;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new ListingDetailBinding(view, frameLayout, mapView, textView, textView2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * view_mapoverlay: the pin's range and the pin (layoutType 13).
     */
    public static ListingDetailBinding bind(View view) {
        int i = R.id.range;
        ImageView range = (ImageView) ViewBindings.findChildViewById(view, i);
        if (range != null) {
            i = R.id.pin;
            ImageView pin = (ImageView) ViewBindings.findChildViewById(view, i);
            if (pin != null) {
                // The FrameLayout cast and the two ImageView arguments select layoutType 13, whose
                // TextView and ImageView parameters also accept the two nulls. As a result
                // buttonView and valueView are null for this layout, and any getter reading them
                // returns null.
                return new ListingDetailBinding((FrameLayout) view, range, null, pin, null);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ImageView getRange() {
        return (ImageView) animationView;
    }

    public ImageView getPin() {
        return (ImageView) labelView;
    }

    /**
     * The LinearLayout root also fills the container slot, so getContainer returns the root
     * itself. The root cast happens after btn_buy_now is found and before txt_delivery is
     * searched. A MaterialButton in the second child slot selects layoutType 8; layoutType 9 would
     * need a TextView as its third child argument, which a LinearLayout is not.
     */
    public static ListingDetailBinding bindBuyNowSection(View view) {
        int i = R.id.anim_buyer;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
        if (lottieAnimationView != null) {
            i = R.id.btn_buy_now;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (materialButton != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                i = R.id.txt_delivery;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new ListingDetailBinding(linearLayout, lottieAnimationView, materialButton, linearLayout, textView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The views of view_delivery_banner_buyer (layoutType 8, from bindBuyNowSection).
     */
    public LottieAnimationView getAnimBuyer() {
        return (LottieAnimationView) animationView;
    }

    public LinearLayout getContainer() {
        return (LinearLayout) labelView;
    }

    public TextView getTxtDelivery() {
        return (TextView) valueView;
    }

    /**
     * Every constructor takes a View subclass as its root, so this cast never fails; both cases
     * return the same value.
     */
    public View getRoot() {
        switch (layoutType) {
            case 2:
                return (View) rootView;
            default:
                return (View) rootView;
        }
    }

    /**
     * Every case performs the same cast, so it succeeds only when the stored root is a
     * LinearLayout, as in layoutTypes 0, 6, 7, 8, 9, 14 and 15; a ConstraintLayout or FrameLayout
     * root throws ClassCastException.
     */
    public LinearLayout getLinearRoot() {
        switch (layoutType) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (LinearLayout) rootView;
            case 6:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    /**
     * The views of fragment_favorites (layoutType 3).
     */
    public ViewStub getEmptyFavoritesPlaceholder() {
        // buttonView holds a ViewStub in layoutType 3. Inflating a ViewStub replaces it in the
        // hierarchy, so this getter keeps returning the stub object, not the inflated view.
        return (ViewStub) buttonView;
    }

    public RecyclerView getRecyclerFavorites() {
        return (RecyclerView) labelView;
    }

    public MaterialToolbar getToolbar() {
        // valueView is a MaterialToolbar in layoutType 3 but a TextView in layoutType 8, so
        // calling this on a buy-now binding throws ClassCastException.
        return (MaterialToolbar) valueView;
    }

    /**
     * The message text and its time of item_message_right (layoutType 4).
     */
    public TextView getTxtMessage() {
        // labelView is the message TextView in layoutType 4. The same slot holds the pin ImageView
        // in layoutType 13, so the getter must match the layout.
        return (TextView) labelView;
    }

    public TextView getTxtTime() {
        return (TextView) valueView;
    }

    /**
     * The same single cast, to ConstraintLayout: it succeeds for layoutTypes 3, 4, 5 and 11, whose
     * roots are typed ConstraintLayout, and throws for a LinearLayout or FrameLayout root.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (layoutType) {
            case 3:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * layoutType 16 accepts plain Views for all four children, so any arguments with a
     * ShimmerFrameLayout root land here.
     */
    public ListingDetailBinding(ShimmerFrameLayout rootView, View animationView, View buttonView, View labelView, View valueView) {
        layoutType = 16;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public ListingDetailBinding(View rootView, FrameLayout animationView, MapView buttonView, TextView labelView, TextView valueView) {
        layoutType = 12;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public ListingDetailBinding(FrameLayout rootView, ImageView animationView, TextView buttonView, ImageView labelView, ImageView valueView) {
        layoutType = 13;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public ListingDetailBinding(LinearLayout rootView, TextView animationView, TextView buttonView, TextView labelView, TextView valueView) {
        layoutType = 14;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    /**
     * layoutType 2 keeps two nested bindings, a ListingDetailBinding and a FeedbackFieldBinding,
     * next to a scroll view and a toolbar; the root is typed only as View.
     */
    public ListingDetailBinding(View rootView, ListingDetailBinding animationView, FeedbackFieldBinding buttonView, ExpandableScrollView labelView, MaterialToolbar valueView) {
        layoutType = 2;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public ListingDetailBinding(LinearLayout rootView, ImageButton animationView, ImageButton buttonView, LinearLayout labelView, EditText valueView) {
        layoutType = 15;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public ListingDetailBinding(LinearLayout rootView, LottieAnimationView animationView, TextView buttonView, TextView labelView, TextView valueView) {
        layoutType = 9;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    /**
     * layoutType 6 stores four nested bindings instead of views. A getter that casts one of these
     * slots to a view class throws, because a binding is not a View.
     */
    public ListingDetailBinding(LinearLayout rootView, ListingDetailBinding animationView, IncludedLayoutBinding buttonView, NestedLayoutBinding labelView, FeedbackFieldBinding valueView) {
        layoutType = 6;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public ListingDetailBinding(ConstraintLayout rootView, ImageView animationView, ImageView buttonView, TextView labelView, View valueView) {
        layoutType = 5;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public ListingDetailBinding(ConstraintLayout rootView, ConstraintLayout animationView, Guideline buttonView, TextView labelView, TextView valueView) {
        layoutType = 4;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public ListingDetailBinding(LinearLayout rootView, LottieAnimationView animationView, MaterialButton buttonView, LinearLayout labelView, TextView valueView) {
        layoutType = 8;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public ListingDetailBinding(ConstraintLayout rootView, ConstraintLayout animationView, ViewStub buttonView, RecyclerView labelView, MaterialToolbar valueView) {
        layoutType = 3;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public ListingDetailBinding(ConstraintLayout rootView, LottieAnimationView animationView, ImageView buttonView, TextView labelView, TextView valueView) {
        layoutType = 11;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    /**
     * layoutType 7 takes the root as its fourth argument, after two cards and a FlexboxLayout, so
     * a call must follow this order rather than the root-first order of the other constructors.
     */
    public ListingDetailBinding(MaterialCardView animationView, MaterialCardView buttonView, FlexboxLayout labelView, LinearLayout rootView, DontDispatchEditText valueView) {
        layoutType = 7;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.rootView = rootView;
        this.valueView = valueView;
    }

    /**
     * layoutType 0: an ImageButton, a MaterialButton, a ViewPager2 and a WormDotsIndicator, in
     * slot order.
     */
    public ListingDetailBinding(LinearLayout rootView, ImageButton animationView, MaterialButton buttonView, ViewPager2 labelView, WormDotsIndicator valueView) {
        layoutType = 0;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.valueView = valueView;
    }
}
