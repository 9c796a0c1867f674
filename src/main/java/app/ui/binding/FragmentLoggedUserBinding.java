/*
 * Holds references to the fifteen child views of the fragment_logged_user layout plus its
 * LinearLayout root. The inflate overloads inflate the layout and delegate to bind. Because the
 * constructor is private, bind is the only way to build an instance. Unlike the other bindings
 * here, bind uses plain findViewById with no null checks, so a view missing from the layout leaves
 * its field null instead of failing at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mypopsy.android.R;

public final class FragmentLoggedUserBinding implements ViewBinding {
    /**
     * Private, unlike the public root fields of the other bindings here; read it through getRoot.
     */
    private final LinearLayout rootView;

    public final Button btnEditProfile;

    public final Button btnPostListing;

    public final TextView txtPublishedListings;

    public final TextView txtDisabledListings;

    public final TextView txtTitleConversations;

    public final TextView txtActiveConversations;

    public final TextView txtTitleDeliveries;

    public final TextView txtDeliveriesInProgress;

    public final TextView txtTitleFavorites;

    public final TextView txtMyFavorites;

    public final TextView txtSettings;

    public final TextView txtHelp;

    public final TextView txtTerms;

    public final TextView txtPrivacy;

    public final Button btnLogout;

    /**
     * Private so instances come only from bind, which supplies the views in this exact parameter
     * order.
     */
    private FragmentLoggedUserBinding(LinearLayout rootView, Button btnEditProfile, Button btnPostListing, TextView txtPublishedListings, TextView txtDisabledListings, TextView txtTitleConversations, TextView txtActiveConversations, TextView txtTitleDeliveries, TextView txtDeliveriesInProgress, TextView txtTitleFavorites, TextView txtMyFavorites, TextView txtSettings, TextView txtHelp, TextView txtTerms, TextView txtPrivacy, Button btnLogout) {
        this.rootView = rootView;
        this.btnEditProfile = btnEditProfile;
        this.btnPostListing = btnPostListing;
        this.txtPublishedListings = txtPublishedListings;
        this.txtDisabledListings = txtDisabledListings;
        this.txtTitleConversations = txtTitleConversations;
        this.txtActiveConversations = txtActiveConversations;
        this.txtTitleDeliveries = txtTitleDeliveries;
        this.txtDeliveriesInProgress = txtDeliveriesInProgress;
        this.txtTitleFavorites = txtTitleFavorites;
        this.txtMyFavorites = txtMyFavorites;
        this.txtSettings = txtSettings;
        this.txtHelp = txtHelp;
        this.txtTerms = txtTerms;
        this.txtPrivacy = txtPrivacy;
        this.btnLogout = btnLogout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLoggedUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLoggedUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_logged_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById is generic, so each result is cast to the matching parameter type. A view with
     * the right id but the wrong class throws ClassCastException here rather than later.
     * findViewById also matches the root itself, not only its children.
     */
    public static FragmentLoggedUserBinding bind(View view) {
        // The LinearLayout cast is evaluated before any lookup, since it is the first argument.
        return new FragmentLoggedUserBinding((LinearLayout) view,
                view.findViewById(R.id.btn_edit_profile),
                view.findViewById(R.id.btn_post_listing),
                view.findViewById(R.id.txt_published_listings),
                view.findViewById(R.id.txt_disabled_listings),
                view.findViewById(R.id.txt_title_conversations),
                view.findViewById(R.id.txt_active_conversations),
                view.findViewById(R.id.txt_title_deliveries),
                view.findViewById(R.id.txt_deliveries_in_progress),
                view.findViewById(R.id.txt_title_favorites),
                view.findViewById(R.id.txt_my_favorites),
                view.findViewById(R.id.txt_settings),
                view.findViewById(R.id.txt_help),
                view.findViewById(R.id.txt_terms),
                view.findViewById(R.id.txt_privacy),
                view.findViewById(R.id.btn_logout));
    }
}
