/*
 * Holds a row built from a LinearLayout container with an icon and a label, plus an int kind tag.
 * The tag is stored as given, and no branch of the constructor or of getContainer treats one kind
 * differently, so getRoot returns the container for every kind value.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearItemBinding implements ViewBinding {

    /**
     * Any int is accepted; values other than 0 and 1 take the default branch and end in the same
     * state.
     */
    public final int kind;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView label;

    public LinearItemBinding(
        final LinearLayout container,
        final ImageView icon,
        final TextView label,
        final int kind
    ) {
        this.kind = kind;
        switch (kind) {
            case 0:
            case 1:
                this.container = container;
                this.icon = icon;
                this.label = label;
                break;
            default:
                this.container = container;
                this.icon = icon;
                this.label = label;
                break;
        }
    }

    public LinearLayout getContainer() {
        switch(kind) {
            case 0:
            case 1:
            default:
                return container;
        }
    }

    public LinearLayout getRoot() {
        return getContainer();
    }
}
