/*
 * Gives code direct references to the conversation screen's views, so no lookups by id are needed
 * at run time. This abstract class only stores the views that a subclass constructor passes in,
 * and the final fields keep each reference fixed for the binding's lifetime.
 * ActivityConversationBindingImpl supplies the views from the inflated layout, choosing which
 * array slot feeds each parameter.
 */
package lanviria.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lanviria.view.MessageComposerView;

public abstract class ActivityConversationBinding extends ViewDataBinding {
  public final MessageComposerView composer;

  public final FrameLayout containerHeader;

  public final LinearLayout containerInnerHeader;

  public final LinearLayout containerRating;

  public final FrameLayout containerSubbar;

  /**
   * content is the layout's root view, because the subclass passes slot 0 of the mapped bindings
   * here.
   */
  public final ConstraintLayout content;

  public final RecyclerView messages;

  public final RecyclerView quickReplies;

  public final RatingBar ratingStars;

  public final Toolbar toolbar;

  public final TextView txtLastActivity;

  public final TextView txtRating;

  public final TextView txtRemoved;

  /**
   * Passes the binding component, the root view and the count of observed local fields to
   * ViewDataBinding, then keeps each child view. The order of the view parameters must match the
   * order the subclass uses when it casts them.
   */
  protected ActivityConversationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MessageComposerView composer, FrameLayout containerHeader,
      LinearLayout containerInnerHeader, LinearLayout containerRating,
      FrameLayout containerSubbar, ConstraintLayout content, RecyclerView messages,
      RecyclerView quickReplies, RatingBar ratingStars, Toolbar toolbar,
      TextView txtLastActivity, TextView txtRating, TextView txtRemoved) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composer = composer;
    this.containerHeader = containerHeader;
    this.containerInnerHeader = containerInnerHeader;
    this.containerRating = containerRating;
    this.containerSubbar = containerSubbar;
    this.content = content;
    this.messages = messages;
    this.quickReplies = quickReplies;
    this.ratingStars = ratingStars;
    this.toolbar = toolbar;
    this.txtLastActivity = txtLastActivity;
    this.txtRating = txtRating;
    this.txtRemoved = txtRemoved;
  }
}
