/*
 * Wraps a single view that is the whole layout, whether a TextView, a MaterialButton or a Chip, in
 * one field typed Object; getRoot casts it back to View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public final class SingleViewHolder implements ViewBinding {

    public final Object view;

    public SingleViewHolder(final TextView view) {
        this.view = view;
    }

    public SingleViewHolder(final MaterialButton view) {
        this.view = view;
    }

    public SingleViewHolder(final Chip view) {
        this.view = view;
    }

    public View getRoot() {
        return (View) view;
    }

    /**
     * The layout is the one view; each of its types is a TextView.
     */
    public static SingleViewHolder bind(View view) {
        // A null view is reported as a NullPointerException naming rootView, before the cast to
        // TextView is attempted.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new SingleViewHolder((TextView) view);
    }
}
