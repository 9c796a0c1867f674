/*
 * Binds a seller banner of three children under a LinearLayout root: a Lottie animation, a title
 * and an action button. It uses nested checks instead of one early throw per view. The binding is
 * returned from the innermost branch, and every failure falls through to a single throw at the
 * end.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mypopsy.android.R;

/**
 * Views of view_delivery_banner_seller: the banner that tells a seller the listing was bought.
 */
public final class ViewDeliveryBannerSellerBinding implements ViewBinding {
    public final LinearLayout root;
    public final LottieAnimationView animShield;
    public final TextView txtTitle;
    public final Button actionButton;

    public ViewDeliveryBannerSellerBinding(LinearLayout root, LottieAnimationView animShield, TextView txtTitle, Button actionButton) {
        this.root = root;
        this.animShield = animShield;
        this.txtTitle = txtTitle;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewDeliveryBannerSellerBinding bind(View root) {
        // id is overwritten just before each lookup, so after the nested ifs it still holds the
        // first id that was not found. For example, if anim_shield exists but txt_title does not,
        // id stays txt_title and action_button is never searched.
        int id = R.id.anim_shield;
        LottieAnimationView animShield = ViewBindings.findChildViewById(root, id);
        if (animShield != null) {
            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(root, id);
            if (txtTitle != null) {
                id = R.id.action_button;
                Button actionButton = ViewBindings.findChildViewById(root, id);
                if (actionButton != null) {
                    return new ViewDeliveryBannerSellerBinding((LinearLayout) root, animShield, txtTitle, actionButton);
                }
            }
        }
        // This line is reached only when some lookup returned null, and the message names the id
        // held at that moment.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
