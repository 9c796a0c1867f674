/*
 * Four constructors fill the same fifteen fields from four different layouts. Apart from titleText
 * and messageText, which are declared as text views, each field is an untyped Object whose real
 * type depends on which constructor ran. No variant number is kept, so getRoot infers the layout
 * from the runtime type of container. Some slots hold nested bindings rather than views: a
 * ScreenBinding footer, a BannerBinding and a ShimmerPairBinding. Callers cast fields back to the
 * type their constructor stored.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lanviria.delivery.create.view.DeliveryBuyerBannerView;
import lanviria.delivery.views.DeliveryStatusBannerView;

public final class ScreenBinding implements ViewBinding {
    /**
     * Holds a ProgressBar, FrameLayout, ConstraintLayout or LinearLayout depending on the
     * constructor; getRoot returns it only when it is a FrameLayout or a ConstraintLayout.
     */
    public final Object container;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object actionView;
    public final Object root;
    public final Object infoView;
    public final Object statusView;
    public final TextView titleText;
    public final TextView messageText;
    public final Object hintView;
    public final Object extraView;
    public final Object detailView;
    public final Object footer;

    /**
     * The ConstraintLayout root goes to root while a ProgressBar fills container, so getRoot falls
     * through to root; footer accepts any View.
     */
    public ScreenBinding(ConstraintLayout root, TextView titleText, ProgressBar container, TextView messageText,
            TextView actionView, TextView primary, TextView secondary, TextView infoView, TextView tertiary,
            TextView quaternary, TextView statusView, TextView hintView, TextView extraView, TextView detailView,
            View footer) {
        this.root = root;
        this.titleText = titleText;
        this.container = container;
        this.messageText = messageText;
        this.actionView = actionView;
        this.primary = primary;
        this.secondary = secondary;
        this.infoView = infoView;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.statusView = statusView;
        this.hintView = hintView;
        this.extraView = extraView;
        this.detailView = detailView;
        this.footer = footer;
    }

    /**
     * Here container is a FrameLayout and so is the view getRoot returns; footer nests another
     * ScreenBinding.
     */
    public ScreenBinding(FrameLayout container, MaterialButton primary, MaterialButton secondary,
            MaterialButton tertiary, MaterialButton quaternary, FloatingActionButton actionView, LinearLayout root,
            ImageView infoView, ScrollView statusView, TextView titleText, TextView messageText, TextView hintView,
            TextView extraView, TextView detailView, ScreenBinding footer) {
        this.container = container;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.actionView = actionView;
        this.root = root;
        this.infoView = infoView;
        this.statusView = statusView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintView = hintView;
        this.extraView = extraView;
        this.detailView = detailView;
        this.footer = footer;
    }

    /**
     * container is a ConstraintLayout, so getRoot returns it and passes over the LinearLayout in
     * root; tertiary holds a ViewStub and footer a TextView.
     */
    public ScreenBinding(ConstraintLayout container, FragmentContainerView actionView, LinearLayout root,
            ImageView infoView, ImageView primary, ConstraintLayout statusView, ViewStub tertiary,
            RecyclerView quaternary, ImageView extraView, ImageView detailView, EditText secondary,
            MaterialToolbar hintView, TextView titleText, TextView messageText, TextView footer) {
        this.container = container;
        this.actionView = actionView;
        this.root = root;
        this.infoView = infoView;
        this.primary = primary;
        this.statusView = statusView;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.extraView = extraView;
        this.detailView = detailView;
        this.secondary = secondary;
        this.hintView = hintView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footer = footer;
    }

    /**
     * The outer LinearLayout goes to root and another LinearLayout goes to container. Since
     * container is neither a FrameLayout nor a ConstraintLayout, getRoot returns root. extraView,
     * detailView and footer hold a BannerBinding, a status banner view and a ShimmerPairBinding.
     */
    public ScreenBinding(LinearLayout root, FloatingActionButton actionView, LinearLayout container,
            DeliveryBuyerBannerView primary, EditText secondary, ImageView infoView, ViewStub tertiary,
            RecyclerView quaternary, RecyclerView statusView, MaterialToolbar hintView, TextView titleText,
            TextView messageText, BannerBinding extraView, DeliveryStatusBannerView detailView,
            ShimmerPairBinding footer) {
        this.root = root;
        this.actionView = actionView;
        this.container = container;
        this.primary = primary;
        this.secondary = secondary;
        this.infoView = infoView;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.statusView = statusView;
        this.hintView = hintView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.extraView = extraView;
        this.detailView = detailView;
        this.footer = footer;
    }

    /**
     * Traced per constructor: a ProgressBar container gives root, a FrameLayout gives container, a
     * ConstraintLayout gives container and a LinearLayout gives root. The order of the two checks
     * does not matter, because no view is both a FrameLayout and a ConstraintLayout.
     */
    public View getRoot() {
        if (container instanceof FrameLayout || container instanceof ConstraintLayout) {
            return (View) container;
        }
        return (View) root;
    }
}
