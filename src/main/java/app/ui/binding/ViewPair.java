/*
 * Pairs two views of one small layout and records in kind which constructor built it, since both
 * views are held as Object. Overload resolution on the static argument types picks the constructor
 * and therefore the kind. getFrame, getRoot, getView and getProfileViewsContainer each cast a
 * field back without checking kind, so each is only meaningful for the kinds whose views match;
 * bind builds the pairing of a frame and its fragment container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.mypopsy.android.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import lanviria.view.LockableViewPager;

public final class ViewPair implements ViewBinding {

    /**
     * first is what getRoot and getView return for every kind; second is the other view of the
     * pair.
     */
    public final Object first, second;
    public final int kind;

    public ViewPair(final ImageView first, final ImageView second) {
        this.kind = 5;
        this.first = first;
        this.second = second;
    }

    public ViewPair(final MaterialCardView first, final TextView second) {
        this.kind = 6;
        this.first = first;
        this.second = second;
    }

    public ViewPair(final View first, final TextInputEditText second) {
        this.kind = 7;
        this.first = first;
        this.second = second;
    }

    public ViewPair(final Button first, final Button second) {
        this.kind = 8;
        this.first = first;
        this.second = second;
    }

    public ViewPair(final FrameLayout first, final FragmentContainerView second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    public ViewPair(final FrameLayout first, final ImageView second) {
        this.kind = 3;
        this.first = first;
        this.second = second;
    }

    public ViewPair(final TextView first, final TextView second) {
        this.kind = 4;
        this.first = first;
        this.second = second;
    }

    public ViewPair(final LockableViewPager first, final LockableViewPager second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    public FrameLayout getFrame() {
        switch(kind) {
            case 3:
            case 1:
            case 0:
            default:
                // Every branch casts first, so for kind 4 or 8, whose first view is a TextView or
                // a Button, this throws ClassCastException.
                return (FrameLayout)first;
        }
    }

    /**
     * Binds activity_user_profile_section: the frame and its fragment container (kind 1).
     */
    public static ViewPair bind(View view) {
        // findViewById returns null when the ID is absent, so second can be null; a view that is
        // not a FrameLayout throws ClassCastException here.
        return new ViewPair((FrameLayout) view, (FragmentContainerView) view.findViewById(R.id.profile_views_container));
    }

    public FragmentContainerView getProfileViewsContainer() {
        // The cast only succeeds when second is a FragmentContainerView or null, as it is for kind
        // 1.
        return (FragmentContainerView) second;
    }

    public View getRoot() {
        return (View) first;
    }

    public View getView() {
        return (View) first;
    }
}
