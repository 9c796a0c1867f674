/*
 * Covers several small layouts with one class. Each constructor keeps a root and two child views
 * in Object slots and records its layout in layoutType, and the getters cast the slots back to
 * that layout's view classes. bind, bindCategory, bindIconTitle and inflate find the children by
 * id and select a constructor through the static types of the arguments they pass, which is what
 * sets layoutType. Calling a getter meant for another layout casts whatever sits in the slot and
 * can throw ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;

import lanviria.view.CurrencySpinner;
import lanviria.view.DragAndDropRecyclerView;
import lanviria.view.PriceEditText;
import lanviria.widget.AspectLockedFrameLayout;

public final class FeedbackFieldBinding implements ViewBinding {
    // Tells which of the layouts below this binding holds.
    public final int layoutType;
    public final Object rootView;
    public final Object firstView;
    public final Object secondView;

    /**
     * layoutType 6 takes plain Views, so overload resolution chooses it when the children's static
     * type is only View, as in bindIconTitle.
     */
    public FeedbackFieldBinding(ConstraintLayout rootView, View firstView, View secondView) {
        layoutType = 6;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * Requires img_category, then txt_title. The ImageView and TextView arguments select
     * layoutType 3, the most specific match. It beats the plain-View layoutType 6 constructor, and
     * the ImageButton constructor doesn't apply because an ImageView isn't an ImageButton.
     */
    public static FeedbackFieldBinding bindCategory(View view) {
        int i = R.id.img_category;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.txt_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new FeedbackFieldBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Looks both children up as plain Views, so the (ConstraintLayout, View, View) constructor is
     * chosen and layoutType is 6. The root must be a ConstraintLayout or the cast throws.
     */
    public static FeedbackFieldBinding bindIconTitle(View view) {
        int i = R.id.img_icon;
        View iconView = ViewBindings.findChildViewById(view, i);
        if (iconView != null) {
            i = R.id.txt_title_top;
            View titleView = ViewBindings.findChildViewById(view, i);
            if (titleView != null) {
                return new FeedbackFieldBinding((ConstraintLayout) view, iconView, titleView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds view_textinput_phone, whose root is the phone's TextInputLayout itself (layoutType 7).
     */
    public static FeedbackFieldBinding bind(View view) {
        // view_badge_fab (a FrameLayout with the button and its count) is bound here too.
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fab);
        // This branch needs both the button and its count. If either is missing, the method falls
        // through to the phone layout instead of throwing.
        TextView txtBadge = (TextView) ViewBindings.findChildViewById(view, R.id.txt_badge);
        if (fab != null && txtBadge != null) {
            // The static types FrameLayout, FloatingActionButton and TextView select layoutType 4.
            return new FeedbackFieldBinding((FrameLayout) view, fab, txtBadge);
        }
        // Only edit_phone is ever recorded in i. When neither layout matches, the message names
        // edit_phone even if fab or txt_badge was the view that was absent.
        int i = R.id.edit_phone;
        TextInputEditText editPhone = (TextInputEditText) ViewBindings.findChildViewById(view, i);
        if (editPhone != null) {
            // The root is passed twice, as root and as secondView, so getLayoutPhone returns the
            // root itself.
            return new FeedbackFieldBinding((TextInputLayout) view, editPhone, (TextInputLayout) view);
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * firstView holds edit_phone in layoutType 7 and edit_feedback in layoutType 5;
     * getEditFeedback reads the same slot.
     */
    public TextInputEditText getEditPhone() {
        return (TextInputEditText) firstView;
    }

    public TextInputEditText getEditFeedback() {
        return (TextInputEditText) firstView;
    }

    public TextInputLayout getLayoutPhone() {
        return (TextInputLayout) secondView;
    }

    /**
     * The feedback text of view_feedback_textfield (layoutType 5), under the name its caller reads.
     */
    public TextView getImageView() {
        // In layoutType 5 firstView is the TextInputEditText, a TextView subclass, so this cast
        // holds; in layoutType 3 it is an ImageView and the cast throws.
        return (TextView) firstView;
    }

    public FloatingActionButton getFab() {
        // firstView is a FloatingActionButton only in layoutType 4 as built by bind; on other
        // layouts this cast can throw.
        return (FloatingActionButton) firstView;
    }

    public TextView getTxtBadge() {
        return (TextView) secondView;
    }

    /**
     * Inflates view_feedback_textfield with no parent and attachToRoot false, so the caller must
     * add the returned root to a container itself. It then requires edit_feedback and
     * layout_feedback. The FrameLayout cast on the inflated root selects layoutType 5.
     */
    public static FeedbackFieldBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.view_feedback_textfield, null, false);
        int i = R.id.edit_feedback;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, i);
        if (textInputEditText != null) {
            i = R.id.layout_feedback;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, i);
            if (textInputLayout != null) {
                return new FeedbackFieldBinding((FrameLayout) inflate, textInputEditText, textInputLayout);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root as a plain View, since the layouts' roots differ in class (ConstraintLayout,
     * FrameLayout, the phone's TextInputLayout and others).
     */
    public View getRoot() {
        // Both cases return rootView, so the result doesn't vary with layoutType.
        switch (layoutType) {
            case 2:
                return (View) rootView;
            default:
                return (View) rootView;
        }
    }

    /**
     * layoutType 7, used by bind for the phone field, where the same TextInputLayout arrives as
     * both root and secondView.
     */
    public FeedbackFieldBinding(TextInputLayout rootView, TextInputEditText firstView, TextInputLayout secondView) {
        layoutType = 7;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public FeedbackFieldBinding(FrameLayout rootView, FloatingActionButton firstView, TextView secondView) {
        layoutType = 4;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public FeedbackFieldBinding(FrameLayout rootView, TextInputEditText firstView, TextInputLayout secondView) {
        layoutType = 5;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public FeedbackFieldBinding(ConstraintLayout rootView, ImageButton firstView, TextView secondView) {
        layoutType = 2;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public FeedbackFieldBinding(ConstraintLayout rootView, ImageView firstView, TextView secondView) {
        layoutType = 3;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * No static binder in this class produces layoutTypes 0, 1 or 2, so those are reached only
     * through their public constructors.
     */
    public FeedbackFieldBinding(MaterialCardView rootView, CurrencySpinner firstView, PriceEditText secondView) {
        layoutType = 0;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public FeedbackFieldBinding(AspectLockedFrameLayout rootView, ImageView firstView, DragAndDropRecyclerView secondView) {
        layoutType = 1;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
