/*
 * Gives one class typed access to the views of several layouts. Each constructor stores its
 * layout's views in shared Object slots and records in layoutType which layout they came from, and
 * each getter casts one slot back to the class that layout keeps there. Only bind looks views up:
 * it finds the address form's eight children by id and picks the layoutType 3 constructor, while
 * the other constructors take views found elsewhere. A getter called on a binding of another
 * layoutType casts whatever that layout stored, which can throw ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;

import lanviria.widget.RelativeTimeTextView;

public final class AddressFormBinding implements ViewBinding {
    // Tells which of the layouts below this binding holds.
    public final int layoutType;
    /**
     * Slot names don't describe every layout's contents. In layoutType 3, for example, closeButton
     * holds btn_edit_details, titleText holds txt_details, progressBar holds txt_selected_address
     * and toolbar holds txt_title.
     */
    public final Object rootView;
    public final Object closeButton;
    public final TextView titleText;
    public final Object firstField;
    public final Object secondField;
    public final Object thirdField;
    public final Object fourthField;
    public final Object progressBar;
    public final Object toolbar;

    /**
     * Used by bind, and argument position decides the slot: edit button, details text, then the
     * address, details and phone labels, the phone text, the selected address and the title.
     */
    public AddressFormBinding(View rootView, ImageButton closeButton, TextView titleText, TextView firstField, TextView secondField, TextView thirdField, TextView fourthField, TextView progressBar, TextView toolbar) {
        layoutType = 3;
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * Looks up each required child in turn and returns only when all eight are present. i always
     * holds the id just tried, so the exception names the first absent view in lookup order. If
     * txt_phone is missing, the chain stops there and the message ends with txt_phone's resource
     * name; txt_selected_address and txt_title are never searched.
     */
    public static AddressFormBinding bind(View view) {
        int i = R.id.btn_edit_details;
        ImageButton editButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (editButton != null) {
            i = R.id.txt_details;
            TextView detailsText = (TextView) ViewBindings.findChildViewById(view, i);
            if (detailsText != null) {
                i = R.id.txt_label_address;
                TextView addressLabel = (TextView) ViewBindings.findChildViewById(view, i);
                if (addressLabel != null) {
                    i = R.id.txt_label_details;
                    TextView detailsLabel = (TextView) ViewBindings.findChildViewById(view, i);
                    if (detailsLabel != null) {
                        i = R.id.txt_label_phone;
                        TextView phoneLabel = (TextView) ViewBindings.findChildViewById(view, i);
                        if (phoneLabel != null) {
                            i = R.id.txt_phone;
                            TextView phoneText = (TextView) ViewBindings.findChildViewById(view, i);
                            if (phoneText != null) {
                                i = R.id.txt_selected_address;
                                TextView addressText = (TextView) ViewBindings.findChildViewById(view, i);
                                if (addressText != null) {
                                    i = R.id.txt_title;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (titleText != null) {
                                        return new AddressFormBinding(view, editButton, detailsText, addressLabel, detailsLabel, phoneLabel, phoneText, addressText, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The views of a listitem_conversation row (layoutType 2), under their layout names.
     */
    public ImageView getBtnDeliveryStatus() {
        return (ImageView) closeButton;
    }

    public ImageView getImgMain() {
        return (ImageView) thirdField;
    }

    public TextView getTxtContent() {
        return titleText;
    }

    public RelativeTimeTextView getTxtDate() {
        return (RelativeTimeTextView) fourthField;
    }

    public TextView getTxtSubtitle() {
        return (TextView) progressBar;
    }

    public TextView getTxtTitle() {
        return (TextView) toolbar;
    }

    /**
     * Every case performs the same cast, so the result is rootView for any layoutType. bind stores
     * its view uncast, so for layoutType 3 a root that isn't a ConstraintLayout first raises
     * ClassCastException here.
     */
    public ConstraintLayout getRoot() {
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    // The address form's views (layoutType 3, from bind) by their ids.
    public TextView getTxtSelectedAddress() {
        return (TextView) progressBar;
    }

    public ImageButton getBtnClose() {
        return (ImageButton) closeButton;
    }

    public TextView getTxtPhone() {
        // fourthField holds txt_phone in layoutType 3. For layoutType 2 the same slot holds the
        // RelativeTimeTextView that getTxtDate reads.
        return (TextView) fourthField;
    }

    public TextView getTxtLabelDetails() {
        return (TextView) secondField;
    }

    public TextView getTxtDetails() {
        return titleText;
    }

    /**
     * Overload resolution reaches this constructor only when the static argument types match its
     * ImageView, View, Guideline, ImageView, TextView and RelativeTimeTextView parameters.
     * titleText is the sixth argument here, the ninth in layoutTypes 0 and 1, and the third in
     * layoutType 3.
     */
    public AddressFormBinding(ConstraintLayout rootView, ImageView closeButton, View firstField, Guideline secondField, ImageView thirdField, TextView titleText, RelativeTimeTextView fourthField, TextView progressBar, TextView toolbar) {
        layoutType = 2;
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.titleText = titleText;
        this.fourthField = fourthField;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * layoutType 0: a button, two text input fields with their two layouts, a progress bar and a
     * MaterialToolbar, with titleText passed last.
     */
    public AddressFormBinding(ConstraintLayout rootView, Button closeButton, TextInputEditText firstField, TextInputEditText secondField, TextInputLayout thirdField, TextInputLayout fourthField, ProgressBar progressBar, MaterialToolbar toolbar, TextView titleText) {
        layoutType = 0;
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * In layoutType 1 the sixth argument goes to progressBar and the seventh to fourthField, and
     * the RecyclerView lands in the toolbar slot. Position, not slot name, decides where each view
     * is stored.
     */
    public AddressFormBinding(ConstraintLayout rootView, SwipeRefreshLayout closeButton, View firstField, ViewStub secondField, Guideline thirdField, ProgressBar progressBar, ProgressBar fourthField, RecyclerView toolbar, TextView titleText) {
        layoutType = 1;
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.progressBar = progressBar;
        this.fourthField = fourthField;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }


    /**
     * The edit button and phone label of the address and phone form (layoutType 3).
     */
    public ImageButton getBtnEditDetails() {
        // The ImageButton cast holds for layoutType 3, where bind put btn_edit_details in this
        // slot; getBtnClose reads the same slot.
        return (ImageButton) closeButton;
    }

    public TextView getTxtLabelPhone() {
        // thirdField holds txt_label_phone in layoutType 3. In layoutType 2 the same slot holds an
        // ImageView, so this cast throws there.
        return (TextView) thirdField;
    }
}
