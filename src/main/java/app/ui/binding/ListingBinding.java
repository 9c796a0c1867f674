/*
 * Twelve layouts share this class. Each constructor sets a variant number from 0 to 11 and fills
 * six untyped Object slots, and typed getters cast a slot back to the view it held in that layout.
 * Three factories build instances from a view tree: inflateListingOwner yields variant 4,
 * inflateSimpleAnimation yields variant 11 and bind yields variant 7; the other variants are built
 * by calling a constructor directly. Getters do not check variant, so a getter used on a variant
 * whose slot holds another type throws ClassCastException. Variants 0, 2 and 5 nest other binding
 * objects in their slots.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;

public final class ListingBinding implements ViewBinding {
    // Identifies which layout this binding was created for.
    public final int variant;
    /**
     * In variants 1 and 2 this holds the outermost view, which getRoot returns. In the other
     * variants it holds a child such as a button, an animation, an edit field or a nested binding.
     */
    public final Object container;
    public final Object primaryView;
    /**
     * In variants 1 and 2 this is a LinearLayout that getRoot passes over in favour of container;
     * in every other variant it is the view getRoot returns.
     */
    public final Object rootView;
    public final Object secondaryView;
    public final Object tertiaryView;
    public final Object quaternaryView;

    /**
     * Variant 10 holds three image buttons, a LinearLayout in container and a text view in
     * quaternaryView.
     */
    public ListingBinding(LinearLayout rootView, ImageButton primaryView, ImageButton secondaryView,
            ImageButton tertiaryView, LinearLayout container, TextView quaternaryView) {
        variant = 10;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.container = container;
        this.quaternaryView = quaternaryView;
    }

    /**
     * Inflates item_listing_owner against group so the root takes its layout parameters from it,
     * but with attach set to false; when attach is true, the view is then added to group by hand.
     * The five lookups set id first, so the exception names the first missing view; for example,
     * it reports txt_price when the edit button, share button and image are all found.
     */
    public static ListingBinding inflateListingOwner(LayoutInflater inflater, ViewGroup group, boolean attach) {
        View view = inflater.inflate(R.layout.item_listing_owner, group, false);
        if (attach) {
            group.addView(view);
        }
        int id = R.id.btn_edit;
        MaterialButton editButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_edit);
        if (editButton != null) {
            id = R.id.btn_share;
            MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_share);
            if (shareButton != null) {
                id = R.id.img_listing;
                ImageView listingImage = (ImageView) ViewBindings.findChildViewById(view, R.id.img_listing);
                if (listingImage != null) {
                    id = R.id.txt_price;
                    TextView priceText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_price);
                    if (priceText != null) {
                        id = R.id.txt_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_title);
                        if (titleText != null) {
                            // These arguments match only the variant 4 constructor. The edit
                            // button lands in container, share in primaryView, the image in
                            // secondaryView, the price in tertiaryView and the title in
                            // quaternaryView.
                            return new ListingBinding((LinearLayout) view, editButton, shareButton, listingImage,
                                    priceText, titleText);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates view_simple_animation with no parent, and group is never read. With attach set to
     * true the method throws a NullPointerException before any lookup, so only attach set to false
     * yields a binding, and the caller attaches the root.
     */
    public static ListingBinding inflateSimpleAnimation(LayoutInflater inflater, ViewGroup group, boolean attach) {
        View view = inflater.inflate(R.layout.view_simple_animation, null, false);
        if (attach) {
            throw null;
        }
        int id = R.id.animation;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation);
        if (animationView != null) {
            id = R.id.btn_close;
            Button closeButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_close);
            if (closeButton != null) {
                id = R.id.btn_secondary;
                Button secondaryButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_secondary);
                if (secondaryButton != null) {
                    id = R.id.txt_description;
                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_description);
                    if (descriptionText != null) {
                        id = R.id.txt_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_title);
                        if (titleText != null) {
                            // Picks the variant 11 constructor: the animation goes to container,
                            // the close button to primaryView, the secondary button to
                            // secondaryView, the description to tertiaryView and the title to
                            // quaternaryView.
                            return new ListingBinding((LinearLayout) view, animationView, closeButton,
                                    secondaryButton, descriptionText, titleText);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The views of view_simple_animation (variant 11, from inflateSimpleAnimation) by their ids.
    public LottieAnimationView getAnimation() {
        return (LottieAnimationView) container;
    }

    public Button getPrimary() {
        // The cast also holds for variants 4 and 7, whose primaryView is a MaterialButton, a
        // subclass of Button.
        return (Button) primaryView;
    }

    public TextView getDescriptionText() {
        // tertiaryView is a TextView in variants 2, 3, 4, 7, 8, 9 and 11, and a TextInputEditText
        // in variant 6, so this cast succeeds only for those variants.
        return (TextView) tertiaryView;
    }

    public TextView getTitleText() {
        // quaternaryView holds a TextView only in variants 3, 4, 7, 8, 9, 10 and 11; variants 0,
        // 1, 2, 5 and 6 hold other types there.
        return (TextView) quaternaryView;
    }

    /**
     * Both branches cast container the same way, so only variants 1 and 2, whose container is a
     * FrameLayout, return without ClassCastException.
     */
    public FrameLayout getFrameRoot() {
        switch (variant) {
            case 1:
                return (FrameLayout) container;
            default:
                return (FrameLayout) container;
        }
    }

    /**
     * Every branch casts rootView the same way. The cast succeeds for variants 0 to 4, 10 and 11,
     * whose root is a LinearLayout, and fails for variants 5 to 9.
     */
    public LinearLayout getLinearRoot() {
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            case 3:
                return (LinearLayout) rootView;
            case 4:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    /**
     * Variant 0 nests another ListingBinding in tertiaryView and keeps a ViewPager2 in
     * quaternaryView; for this variant getRoot returns rootView.
     */
    public ListingBinding(LinearLayout rootView, LinearLayout container, LinearLayout primaryView,
            MaterialToolbar secondaryView, ListingBinding tertiaryView, ViewPager2 quaternaryView) {
        variant = 0;
        this.rootView = rootView;
        this.container = container;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    public ListingBinding(LinearLayout rootView, LottieAnimationView container, Button primaryView,
            Button secondaryView, TextView tertiaryView, TextView quaternaryView) {
        variant = 11;
        this.rootView = rootView;
        this.container = container;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    public ListingBinding(LinearLayout rootView, MaterialButton container, MaterialButton primaryView,
            ImageView secondaryView, TextView tertiaryView, TextView quaternaryView) {
        variant = 4;
        this.rootView = rootView;
        this.container = container;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    /**
     * Variant 5 fills all five non-root slots with ShimmerRowBinding objects under a shimmer root,
     * so getRoot is the only getter whose cast succeeds for it.
     */
    public ListingBinding(ShimmerFrameLayout rootView, ShimmerRowBinding container, ShimmerRowBinding primaryView,
            ShimmerRowBinding secondaryView, ShimmerRowBinding tertiaryView, ShimmerRowBinding quaternaryView) {
        variant = 5;
        this.rootView = rootView;
        this.container = container;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    /**
     * Variant 2 lists container first. The FrameLayout container becomes the view getRoot returns,
     * the LinearLayout is stored in rootView, and a nested ListingDetailBinding goes in
     * quaternaryView.
     */
    public ListingBinding(FrameLayout container, FrameLayout primaryView, LinearLayout rootView,
            RecyclerView secondaryView, TextView tertiaryView, ListingDetailBinding quaternaryView) {
        variant = 2;
        this.container = container;
        this.primaryView = primaryView;
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    public ListingBinding(LinearLayout rootView, MaterialButton container, ShimmerFrameLayout primaryView,
            ImageView secondaryView, TextView tertiaryView, TextView quaternaryView) {
        variant = 3;
        this.rootView = rootView;
        this.container = container;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    public ListingBinding(CardView rootView, ImageButton container, LottieAnimationView primaryView,
            ImageView secondaryView, TextView tertiaryView, TextView quaternaryView) {
        variant = 9;
        this.rootView = rootView;
        this.container = container;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    public ListingBinding(ConstraintLayout rootView, LottieAnimationView container, ConstraintLayout primaryView,
            ImageView secondaryView, TextView tertiaryView, TextView quaternaryView) {
        variant = 8;
        this.rootView = rootView;
        this.container = container;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    public ListingBinding(ConstraintLayout rootView, LottieAnimationView container, MaterialButton primaryView,
            MaterialButton secondaryView, TextView tertiaryView, TextView quaternaryView) {
        variant = 7;
        this.rootView = rootView;
        this.container = container;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    public ListingBinding(MaterialCardView rootView, TextInputEditText container, TextInputLayout primaryView,
            TextInputLayout secondaryView, TextInputEditText tertiaryView, ImageView quaternaryView) {
        variant = 6;
        this.rootView = rootView;
        this.container = container;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    /**
     * Variant 1 stores its arguments in a different order from its parameters. The toolbar, last
     * in the list, goes to secondaryView, while the progress bar and recycler go to tertiaryView
     * and quaternaryView.
     */
    public ListingBinding(FrameLayout container, FloatingActionButton primaryView, LinearLayout rootView,
            ProgressBar tertiaryView, RecyclerView quaternaryView, MaterialToolbar secondaryView) {
        variant = 1;
        this.container = container;
        this.primaryView = primaryView;
        this.rootView = rootView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Binds view_delivery_status_banner, variant 7. Lookups run in the order content_view,
     * primary_button, secondary_button, message_text, title_text; the exception names the first one
     * that is missing.
     */
    public static ListingBinding bind(View view) {
        int id = R.id.content_view;
        LottieAnimationView contentView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.content_view);
        if (contentView != null) {
            id = R.id.primary_button;
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.primary_button);
            if (primaryButton != null) {
                id = R.id.secondary_button;
                MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.secondary_button);
                if (secondaryButton != null) {
                    id = R.id.message_text;
                    TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.message_text);
                    if (messageText != null) {
                        id = R.id.title_text;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                        if (titleText != null) {
                            // Only the variant 7 constructor accepts a ConstraintLayout root
                            // followed by a Lottie view and two MaterialButtons, because variant 8
                            // needs a ConstraintLayout in primaryView.
                            return new ListingBinding((ConstraintLayout) view, contentView, primaryButton,
                                    secondaryButton, messageText, titleText);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The views of view_delivery_status_banner (variant 7) by their ids; its title is quaternaryView.
    public LottieAnimationView getContentView() {
        return (LottieAnimationView) container;
    }

    public MaterialButton getPrimaryButton() {
        // Variant 4 also holds a MaterialButton in primaryView, so this getter works on bindings
        // from inflateListingOwner as well.
        return (MaterialButton) primaryView;
    }

    public MaterialButton getSecondaryButton() {
        return (MaterialButton) secondaryView;
    }

    public TextView getMessageText() {
        return (TextView) tertiaryView;
    }

    /**
     * Variants 1 and 2 return container, the FrameLayout passed first to their constructors, and
     * every other variant returns rootView. Both casts to View hold in every variant, because each
     * stores a View subclass in the slot read here.
     */
    public View getRoot() {
        if (variant == 1 || variant == 2) {
            return (View) container;
        }
        return (View) rootView;
    }
}
