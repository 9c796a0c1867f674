/*
 * Binds the conversation screen: a ConstraintLayout root with the toolbar texts, buyer, status and
 * seller delivery banners, message and quick-reply lists, an empty-chat stub, the composer and a
 * loading overlay. inflate builds the layout without a parent and hands it to bind, which resolves
 * every view in a fixed order and constructs the binding only when all are found. Two of the views
 * are included layouts; bind hands their found roots to ViewDeliveryBannerSellerBinding.bind and
 * ViewLoadingBinding.bind and stores the results as nested bindings rather than raw views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.mypopsy.android.R;

import lanviria.delivery.create.view.DeliveryBuyerBannerView;
import lanviria.delivery.views.DeliveryStatusBannerView;

/**
 * Views of activity_conversation: the toolbar with the listing and the other participant, the
 * delivery banners, the messages, the quick replies and the message composer.
 */
public final class ActivityConversationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    public final TextView txtToolbarTitle;
    public final TextView txtToolbarSubtitle;
    public final DeliveryBuyerBannerView deliveryBuyerBanner;
    public final DeliveryStatusBannerView viewDeliveryStatus;
    /**
     * A nested binding built from the seller banner's view, so callers reach its inner views
     * through this field rather than by id.
     */
    public final ViewDeliveryBannerSellerBinding viewDeliverySellerBanner;
    public final RecyclerView recyclerMessages;
    /**
     * A ViewStub creates its layout only when the caller inflates it; after that this field still
     * refers to the stub object, not to the inflated view.
     */
    public final ViewStub placeholderEmptyChat;
    public final RecyclerView recyclerQuickReplies;
    public final EditText editMessage;
    public final Button btnSend;
    /**
     * Nested binding for the loading overlay included in this layout.
     */
    public final ViewLoadingBinding viewLoading;
    public final ImageView imgUser;

    public ActivityConversationBinding(ConstraintLayout root, MaterialToolbar toolbar, TextView txtToolbarTitle,
            TextView txtToolbarSubtitle, DeliveryBuyerBannerView deliveryBuyerBanner,
            DeliveryStatusBannerView viewDeliveryStatus, ViewDeliveryBannerSellerBinding viewDeliverySellerBanner,
            RecyclerView recyclerMessages, ViewStub placeholderEmptyChat, RecyclerView recyclerQuickReplies,
            EditText editMessage, Button btnSend, ViewLoadingBinding viewLoading, ImageView imgUser) {
        this.root = root;
        this.toolbar = toolbar;
        this.txtToolbarTitle = txtToolbarTitle;
        this.txtToolbarSubtitle = txtToolbarSubtitle;
        this.deliveryBuyerBanner = deliveryBuyerBanner;
        this.viewDeliveryStatus = viewDeliveryStatus;
        this.viewDeliverySellerBanner = viewDeliverySellerBanner;
        this.recyclerMessages = recyclerMessages;
        this.placeholderEmptyChat = placeholderEmptyChat;
        this.recyclerQuickReplies = recyclerQuickReplies;
        this.editMessage = editMessage;
        this.btnSend = btnSend;
        this.viewLoading = viewLoading;
        this.imgUser = imgUser;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityConversationBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller puts getRoot() on screen.
        return bind(inflater.inflate(R.layout.activity_conversation, null, false));
    }

    public static ActivityConversationBinding bind(View root) {
        // id is updated before each lookup so that, when a lookup fails and control leaves the
        // nested checks, the throw at the end reports the id most recently assigned.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
        // Each check nests the next lookup inside it, so lookups stop at the first view that is
        // missing; for example, with no subtitle view the code never searches for the banners and
        // falls through to the final throw with the subtitle id.
        if (toolbar != null) {
            id = R.id.txt_toolbar_title;
            TextView txtToolbarTitle = ViewBindings.findChildViewById(root, id);
            if (txtToolbarTitle != null) {
                id = R.id.txt_toolbar_subtitle;
                TextView txtToolbarSubtitle = ViewBindings.findChildViewById(root, id);
                if (txtToolbarSubtitle != null) {
                    id = R.id.delivery_buyer_banner;
                    DeliveryBuyerBannerView deliveryBuyerBanner = ViewBindings.findChildViewById(root, id);
                    if (deliveryBuyerBanner != null) {
                        id = R.id.view_delivery_status;
                        DeliveryStatusBannerView viewDeliveryStatus = ViewBindings.findChildViewById(root, id);
                        if (viewDeliveryStatus != null) {
                            id = R.id.view_delivery_seller_banner;
                            // Found as a plain View because its typed wrapper comes from the
                            // nested binding created in the constructor call below.
                            View sellerBanner = ViewBindings.findChildViewById(root, id);
                            if (sellerBanner != null) {
                                id = R.id.recycler_messages;
                                RecyclerView recyclerMessages = ViewBindings.findChildViewById(root, id);
                                if (recyclerMessages != null) {
                                    id = R.id.placeholder_empty_chat;
                                    ViewStub placeholderEmptyChat = ViewBindings.findChildViewById(root, id);
                                    if (placeholderEmptyChat != null) {
                                        id = R.id.recycler_quick_replies;
                                        RecyclerView recyclerQuickReplies = ViewBindings.findChildViewById(root, id);
                                        if (recyclerQuickReplies != null) {
                                            id = R.id.edit_message;
                                            EditText editMessage = ViewBindings.findChildViewById(root, id);
                                            if (editMessage != null) {
                                                id = R.id.btn_send;
                                                Button btnSend = ViewBindings.findChildViewById(root, id);
                                                if (btnSend != null) {
                                                    id = R.id.view_loading;
                                                    // The loading view and the user image are both
                                                    // looked up before the combined check.
                                                    View viewLoading = ViewBindings.findChildViewById(root, id);
                                                    id = R.id.img_user;
                                                    ImageView imgUser = ViewBindings.findChildViewById(root, id);
                                                    if (viewLoading != null && imgUser != null) {
                                                        // Both nested bind calls run only here, after every
                                                        // lookup has succeeded; the root must be a
                                                        // ConstraintLayout for the cast.
                                                        return new ActivityConversationBinding((ConstraintLayout) root, toolbar,
                                                                txtToolbarTitle, txtToolbarSubtitle, deliveryBuyerBanner,
                                                                viewDeliveryStatus, ViewDeliveryBannerSellerBinding.bind(sellerBanner),
                                                                recyclerMessages, placeholderEmptyChat, recyclerQuickReplies,
                                                                editMessage, btnSend, ViewLoadingBinding.bind(viewLoading), imgUser);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since every successful path returns above.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
