/*
 * Binds the rating layout: inflate creates the view tree and hands it to bind, which finds seven
 * required children in a fixed order and wraps the boleto card child in its own BoletoCardBinding.
 * The getters return the stored fields under names that follow the layout ids; for example,
 * getTextMessage returns subtitleText. Any missing view ends binding with a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mypopsy.android.R;

public final class RatingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final Button tertiaryButton;
    public final RatingBar ratingBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final BoletoCardBinding content;

    public RatingBinding(LinearLayout rootView, MaterialButton primaryButton, MaterialButton secondaryButton,
            Button tertiaryButton, RatingBar ratingBar, TextView titleText, TextView subtitleText,
            BoletoCardBinding content) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.content = content;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RatingBinding inflate(LayoutInflater inflater) {
        // With no parent and attach set to false, the caller must add getRoot to a window or view
        // hierarchy itself.
        return bind(inflater.inflate(R.layout.rating, null, false));
    }

    /**
     * The delivery rating screen: continue, feedback and boleto buttons, the rating bar, title,
     * message and the boleto card.
     */
    public static RatingBinding bind(View view) {
        // id is set before each lookup, so the thrown message names the first missing id in lookup
        // order. For example, if rating_bar and text_title are both absent, it names rating_bar.
        int id = R.id.btn_continue;
        MaterialButton btnContinue = ViewBindings.findChildViewById(view, id);
        if (btnContinue != null) {
            id = R.id.btn_feedback;
            MaterialButton btnFeedback = ViewBindings.findChildViewById(view, id);
            if (btnFeedback != null) {
                id = R.id.btn_boleto;
                // The lookup is typed as a plain Button, so any Button subclass satisfies it.
                Button btnBoleto = ViewBindings.findChildViewById(view, id);
                if (btnBoleto != null) {
                    id = R.id.rating_bar;
                    RatingBar ratingBar = ViewBindings.findChildViewById(view, id);
                    if (ratingBar != null) {
                        id = R.id.text_title;
                        TextView textTitle = ViewBindings.findChildViewById(view, id);
                        if (textTitle != null) {
                            id = R.id.text_message;
                            TextView textMessage = ViewBindings.findChildViewById(view, id);
                            if (textMessage != null) {
                                id = R.id.view_card_boleto;
                                View card = ViewBindings.findChildViewById(view, id);
                                if (card != null) {
                                    // BoletoCardBinding.bind runs its own lookups inside the card
                                    // and throws its own NullPointerException, naming btn_boleto
                                    // or txt_boleto, if the card lacks them. It also requires the
                                    // card view to be a CardView.
                                    return new RatingBinding((LinearLayout) view, btnContinue, btnFeedback, btnBoleto,
                                            ratingBar, textTitle, textMessage, BoletoCardBinding.bind(card));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public MaterialButton getBtnContinue() {
        return primaryButton;
    }

    public MaterialButton getBtnFeedback() {
        return secondaryButton;
    }

    public Button getBtnBoleto() {
        return tertiaryButton;
    }

    public TextView getTextTitle() {
        return titleText;
    }

    public TextView getTextMessage() {
        return subtitleText;
    }

    /**
     * Returns the variant 3 binding built by bind, so getCardRoot and getPrimary apply to it.
     */
    public BoletoCardBinding getViewCardBoleto() {
        return content;
    }
}
