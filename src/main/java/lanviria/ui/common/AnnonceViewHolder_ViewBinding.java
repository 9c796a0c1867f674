/*
 * Wires an AnnonceViewHolder's fields to the views in a row and connects click views to its
 * handlers, then undoes all of it in unbind. The image view is required and always gets a click
 * listener. The favorite button and the content view get listeners only if present, and every
 * other field is looked up as optional. Click targets are kept in fields so unbind can detach the
 * same views. unbind may run once, and a second call throws IllegalStateException.
 */
package lanviria.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import lanviria.widget.BetterImageView;

public class AnnonceViewHolder_ViewBinding<T extends AnnonceViewHolder> implements Unbinder {
    private T target;

    private View imageClickTarget;
    private View favoriteClickTarget;
    private View contentClickTarget;

    public AnnonceViewHolder_ViewBinding(T target, Finder finder, Object source) {
      // Casts the source object to a View and delegates to the other constructor.
      this(target, (View) source);
    }

    @UiThread
    public AnnonceViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the row has no view with this id or if that view is not a BetterImageView. R
        // here is androidx.appcompat.R, matching the holder's annotation.
        view = Finder.VIEW.findRequiredView(source, R.id.image, "field 'image'");
        target.image = Finder.VIEW.castView(view, R.id.image, "field 'image'", BetterImageView.class);
        imageClickTarget = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap triggers
        // onImageClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClick();
            }
        });
        target.user = Finder.VIEW.findOptionalViewAsType(source, com.mypopsy.android.R.id.profile_image, "field 'user'", BetterImageView.class);
        // title and date use butterknife.R ids, the same ids the holder's annotations name.
        target.title = Finder.VIEW.findOptionalViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
        target.price = Finder.VIEW.findOptionalViewAsType(source, com.mypopsy.android.R.id.price, "field 'price'", TextView.class);
        target.views = Finder.VIEW.findOptionalViewAsType(source, com.mypopsy.android.R.id.views, "field 'views'", TextView.class);
        target.likes = Finder.VIEW.findOptionalViewAsType(source, com.mypopsy.android.R.id.likes, "field 'likes'", TextView.class);
        target.date = Finder.VIEW.findOptionalViewAsType(source, butterknife.R.id.time, "field 'date'", TextView.class);
        // favorite is assigned whether or not the view is found; only a found view gets a
        // listener.
        view = source.findViewById(com.mypopsy.android.R.id.button_favorite);
        target.favorite = view;
        if (view != null) {
            favoriteClickTarget = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onFavoriteClick();
                }
            });
        }
        target.distance = Finder.VIEW.findOptionalViewAsType(source, com.mypopsy.android.R.id.distance, "field 'distance'", TextView.class);
        // The content view is not stored in a holder field; it serves only as a click target.
        view = source.findViewById(com.mypopsy.android.R.id.content);
        if (view != null) {
            contentClickTarget = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onContentClick();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.user = null;
        target.title = null;
        target.price = null;
        target.views = null;
        target.likes = null;
        target.date = null;
        target.favorite = null;
        target.distance = null;

        // imageClickTarget is always set by the constructor, so unlike the optional targets below
        // it needs no null check.
        imageClickTarget.setOnClickListener(null);
        imageClickTarget = null;
        if (favoriteClickTarget != null) {
            favoriteClickTarget.setOnClickListener(null);
            favoriteClickTarget = null;
        }
        if (contentClickTarget != null) {
            contentClickTarget.setOnClickListener(null);
            contentClickTarget = null;
        }
    }
}
