/*
 * Fills an inbox row holder's seven view fields by looking up each required id in the source and
 * casting it to the field's type. The constructor does every lookup at once. unbind nulls the
 * fields and then the target, so a second unbind throws IllegalStateException.
 */
package lanviria.ui.inbox;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import better.widget.RelativeTimeTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

import lanviria.view.ProfileImageView;

public class InboxFragment$InboxItemViewHolder_ViewBinding<T extends InboxFragment.InboxItemViewHolder> implements Unbinder {
  protected T target;

  public InboxFragment$InboxItemViewHolder_ViewBinding(final T target, final Finder finder, final Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has the wrong type, and the quoted
    // field name appears in that error.
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSubtitle = finder.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
    target.txtContent = finder.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtDate = finder.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", RelativeTimeTextView.class);
    target.imgMain = finder.findRequiredViewAsType(source, R.id.img_main, "field 'imgMain'", ImageView.class);
    target.imgSecondary = finder.findRequiredViewAsType(source, R.id.img_secondary, "field 'imgSecondary'", ProfileImageView.class);
    target.btnMore = finder.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageButton.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.txtSubtitle = null;
    target.txtContent = null;
    target.txtDate = null;
    target.imgMain = null;
    target.imgSecondary = null;
    target.btnMore = null;

    this.target = null;
  }
}
