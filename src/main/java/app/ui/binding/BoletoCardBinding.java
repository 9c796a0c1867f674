/*
 * One class serves seven layouts. Each constructor records a fixed variant number and stores four
 * views as untyped Objects, and typed getters cast them back. Only bind looks views up: it reads a
 * boleto card (a button plus a text inside a CardView) and builds variant 3. The getters never
 * check variant, so a caller must use the getter that matches the constructor that built the
 * instance, or the cast fails with ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.mypopsy.android.R;

public final class BoletoCardBinding implements ViewBinding {
    // Identifies which layout this binding was created for.
    public final int variant;
    /**
     * Its real type depends on the variant: a View, LinearLayout, CardView or ConstraintLayout.
     */
    public final Object rootView;
    public final Object primaryView;
    public final Object secondaryView;
    public final Object tertiaryView;

    /**
     * Variant 4 takes a bare View root, a Guideline and two text views.
     */
    public BoletoCardBinding(View rootView, Guideline primaryView, TextView secondaryView, TextView tertiaryView) {
        variant = 4;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    /**
     * Lookups run btn_boleto then txt_boleto, and id always holds the one being checked, so the
     * exception names the first missing view. For example, with the button present and the text
     * absent, it reports txt_boleto.
     */
    public static BoletoCardBinding bind(View view) {
        int id = R.id.btn_boleto;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_boleto);
        if (button != null) {
            // This cast runs once the button is found, so a root that is not a CardView fails here
            // with ClassCastException before the text lookup.
            CardView cardView = (CardView) view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_boleto);
            if (textView != null) {
                // These arguments resolve to the variant 3 constructor, and the card is passed
                // both as rootView and as secondaryView.
                return new BoletoCardBinding(cardView, button, cardView, textView);
            }
            id = R.id.txt_boleto;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both branches cast rootView the same way, so the result holds only for variants 1, 2 and 6,
     * whose root is a LinearLayout; the other variants throw ClassCastException.
     */
    public LinearLayout getLinearRoot() {
        switch (variant) {
            case 1:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    /**
     * Same pattern as getLinearRoot: this works only for variants 3 and 5, whose root is a
     * CardView.
     */
    public CardView getCardRoot() {
        switch (variant) {
            case 3:
                return (CardView) rootView;
            default:
                return (CardView) rootView;
        }
    }

    public BoletoCardBinding(LinearLayout rootView, View primaryView, LinearLayout secondaryView,
            TextView tertiaryView) {
        variant = 2;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    public BoletoCardBinding(CardView rootView, ImageView primaryView, TextView secondaryView,
            TextView tertiaryView) {
        variant = 5;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    public BoletoCardBinding(CardView rootView, MaterialButton primaryView, CardView secondaryView,
            TextView tertiaryView) {
        variant = 3;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    public BoletoCardBinding(LinearLayout rootView, LinearLayout primaryView, ShimmerFrameLayout secondaryView,
            MaterialToolbar tertiaryView) {
        variant = 6;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    public BoletoCardBinding(LinearLayout rootView, MaterialButton primaryView, MaterialButton secondaryView,
            ProgressBar tertiaryView) {
        variant = 1;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    /**
     * Variant 0 pairs a ViewStub with a RecyclerView and a toolbar under a ConstraintLayout root.
     */
    public BoletoCardBinding(ConstraintLayout rootView, ViewStub primaryView, RecyclerView secondaryView,
            MaterialToolbar tertiaryView) {
        variant = 0;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    /**
     * Every constructor passes a View subtype as the root, so this cast holds for all seven
     * variants.
     */
    public View getRoot() {
        return (View) rootView;
    }

    /**
     * The boleto card's button, in the form that bind reads.
     */
    public MaterialButton getPrimary() {
        // Only variants 1 and 3 hold a MaterialButton in primaryView; any other variant throws
        // ClassCastException here.
        return (MaterialButton) primaryView;
    }
}
