/*
 * Callback that shows a value of type M in a given ImageView.
 */
package app.image;

import android.widget.ImageView;

public interface ImageBinder<M> {
    void bind(ImageView view, M m);
}
