/*
 * Binds the delivery-tracking screen. inflate builds the track_delivery layout and delegates to
 * bind, which finds ten children by id under a LinearLayout root. Two of them, the loading view
 * and the card, are nested layouts passed to their own bind methods, so their inner views must be
 * present as well. The first missing id in lookup order aborts with a NullPointerException naming
 * that resource, and no binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.BoletoCardBinding;
import app.ui.binding.ViewTrackDeliveryLoadingBinding;
import com.mypopsy.android.R;

/**
 * Views of track_delivery: viewLoading, toolbar, container, txtStatusPlacedTitle, txtStatusConfirmedTitle, txtStatusDeliveringTitle, txtStatusDeliveredTitle, viewCardBoleto, actionButton, btnCancelDelivery.
 */
public final class TrackDeliveryBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Bound from the view_loading subtree, whose toolbar is found under its own id and is a
     * different view from the toolbar field below.
     */
    public final ViewTrackDeliveryLoadingBinding viewLoading;
    public final Toolbar toolbar;
    public final ScrollView container;
    /**
     * The four status titles are separate TextViews, looked up one by one in the order placed,
     * confirmed, delivering, delivered.
     */
    public final TextView txtStatusPlacedTitle;
    public final TextView txtStatusConfirmedTitle;
    public final TextView txtStatusDeliveringTitle;
    public final TextView txtStatusDeliveredTitle;
    /**
     * Wraps the subtree found under view_card_boleto, bound through BoletoCardBinding.bind.
     */
    public final BoletoCardBinding viewCardBoleto;
    public final Button actionButton;
    public final Button btnCancelDelivery;

    public TrackDeliveryBinding(LinearLayout root, ViewTrackDeliveryLoadingBinding viewLoading, Toolbar toolbar, ScrollView container, TextView txtStatusPlacedTitle, TextView txtStatusConfirmedTitle, TextView txtStatusDeliveringTitle, TextView txtStatusDeliveredTitle, BoletoCardBinding viewCardBoleto, Button actionButton, Button btnCancelDelivery) {
        this.root = root;
        this.viewLoading = viewLoading;
        this.toolbar = toolbar;
        this.container = container;
        this.txtStatusPlacedTitle = txtStatusPlacedTitle;
        this.txtStatusConfirmedTitle = txtStatusConfirmedTitle;
        this.txtStatusDeliveringTitle = txtStatusDeliveringTitle;
        this.txtStatusDeliveredTitle = txtStatusDeliveredTitle;
        this.viewCardBoleto = viewCardBoleto;
        this.actionButton = actionButton;
        this.btnCancelDelivery = btnCancelDelivery;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TrackDeliveryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrackDeliveryBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.track_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reused across the lookups, so each failure message names the id that was just
     * searched.
     */
    public static TrackDeliveryBinding bind(View root) {
        int id;
        id = R.id.view_loading;
        // Found as a plain View and then bound as a nested layout. If
        // ViewTrackDeliveryLoadingBinding.bind throws, the lookups below never run.
        final View viewLoadingView = ViewBindings.findChildViewById(root, id);
        if (viewLoadingView == null) {
            // getResourceName turns the numeric id into a readable name of the form
            // package:id/view_loading, and it is called only once the view is known to be missing.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        final ViewTrackDeliveryLoadingBinding viewLoading = ViewTrackDeliveryLoadingBinding.bind(viewLoadingView);
        id = R.id.toolbar;
        final Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.container;
        final ScrollView container = ViewBindings.findChildViewById(root, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_status_placed_title;
        final TextView txtStatusPlacedTitle = ViewBindings.findChildViewById(root, id);
        if (txtStatusPlacedTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_status_confirmed_title;
        final TextView txtStatusConfirmedTitle = ViewBindings.findChildViewById(root, id);
        if (txtStatusConfirmedTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_status_delivering_title;
        final TextView txtStatusDeliveringTitle = ViewBindings.findChildViewById(root, id);
        if (txtStatusDeliveringTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.txt_status_delivered_title;
        final TextView txtStatusDeliveredTitle = ViewBindings.findChildViewById(root, id);
        if (txtStatusDeliveredTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.view_card_boleto;
        // Follows the same nested pattern as view_loading: the card's root must exist here, and
        // its own views are resolved by BoletoCardBinding.bind.
        final View viewCardBoletoView = ViewBindings.findChildViewById(root, id);
        if (viewCardBoletoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        final BoletoCardBinding viewCardBoleto = BoletoCardBinding.bind(viewCardBoletoView);
        id = R.id.action_button;
        final Button actionButton = ViewBindings.findChildViewById(root, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.btn_cancel_delivery;
        final Button btnCancelDelivery = ViewBindings.findChildViewById(root, id);
        if (btnCancelDelivery == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Because the root is cast last, a root of the wrong type is reported only after all ten
        // lookups pass.
        return new TrackDeliveryBinding((LinearLayout) root, viewLoading, toolbar, container, txtStatusPlacedTitle, txtStatusConfirmedTitle, txtStatusDeliveringTitle, txtStatusDeliveredTitle, viewCardBoleto, actionButton, btnCancelDelivery);
    }
}
