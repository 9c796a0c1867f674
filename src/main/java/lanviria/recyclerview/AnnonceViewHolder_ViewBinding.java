/*
 * Connects AnnonceViewHolder's view fields and favorite click handler to views found in the row,
 * and unbind() undoes both. Image, title and price are required; the other views may be absent,
 * and their fields then stay null.
 */
package lanviria.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lanviria.widget.BetterImageView;
import lanviria.widget.RelativeTimeTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class AnnonceViewHolder_ViewBinding<T extends AnnonceViewHolder> implements Unbinder {
  protected T target;

  private View view2131296340;

  public AnnonceViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field name when the view is missing or of another
    // type.
    target.mImage = finder.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPrice = finder.findRequiredViewAsType(source, com.mypopsy.android.R.id.price, "field 'mPrice'", TextView.class);
    target.mViews = finder.findOptionalViewAsType(source, com.mypopsy.android.R.id.views, "field 'mViews'", TextView.class);
    target.mFavorited = finder.findOptionalViewAsType(source, com.mypopsy.android.R.id.likes, "field 'mFavorited'", TextView.class);
    target.mDistance = finder.findOptionalViewAsType(source, com.mypopsy.android.R.id.distance, "field 'mDistance'", TextView.class);
    target.mProfile = finder.findOptionalViewAsType(source, com.mypopsy.android.R.id.profile_image, "field 'mProfile'", BetterImageView.class);
    target.mDate = finder.findOptionalViewAsType(source, R.id.time, "field 'mDate'", RelativeTimeTextView.class);
    view = finder.findOptionalView(source, com.mypopsy.android.R.id.button_favorite);
    target.mFavoriteButton = finder.castView(view, com.mypopsy.android.R.id.button_favorite, "field 'mFavoriteButton'", ImageView.class);
    // A listener is attached only when the layout has the button. It is debounced, and the view is
    // kept so unbind can detach it.
    if (view != null) {
      view2131296340 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFavoriteClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mTitle = null;
    target.mPrice = null;
    target.mViews = null;
    target.mFavorited = null;
    target.mDistance = null;
    target.mProfile = null;
    target.mDate = null;
    target.mFavoriteButton = null;

    // Removing the listener drops its reference to the holder.
    if (view2131296340 != null) {
      view2131296340.setOnClickListener(null);
      view2131296340 = null;
    }

    this.target = null;
  }
}
