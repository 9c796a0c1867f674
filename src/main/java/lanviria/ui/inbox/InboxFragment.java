/*
 * Shows the inbox as a pull-to-refresh list of conversations backed by a message cursor. The
 * fragment's presenter sends cursors through setCursor to the adapter, refresh state through
 * showRefreshIndicator, and navigation through navigateTo. Each row holder gets its own item
 * presenter when it is created. On bind the holder is attached to that presenter, which is then
 * asked to present the cursor's current message. The holder implements InboxView.Item, whose bind
 * methods fill a row for a loading, listing, user or deleted-listing conversation. Recycling a
 * holder detaches it again.
 */
package lanviria.ui.inbox;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import better.utils.ImageUtils;
import better.widget.RelativeTimeTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mypopsy.android.R;

import lanviria.database.Cursor;
import lanviria.database.MessageDBO;
import lanviria.models.core.Annonce;
import lanviria.models.core.Image;
import lanviria.models.core.User;
import lanviria.navigation.ConversationNavigator;
import lanviria.recyclerview.adapter.CursorRecyclerViewAdapter;
import lanviria.recyclerview.itemanimator.ItemAnimatorFactory;
import lanviria.ui.PullToRefreshRecyclerViewFragment;
import lanviria.view.ProfileImageView;

public class InboxFragment extends PullToRefreshRecyclerViewFragment<InboxView, InboxPresenter> implements InboxView {

    /**
     * Created in onViewCreated, so setCursor relies on the view having been created first.
     */
    private InboxAdapter inboxAdapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_inbox, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inboxAdapter = new InboxAdapter();
        setAdapter(inboxAdapter);
        getRecyclerView().setItemAnimator(ItemAnimatorFactory.slidein());
    }

    @Override
    public void onRefresh() {
        // A swipe only forwards the request; the indicator changes when the presenter calls
        // showRefreshIndicator.
        presenter.onRefreshRequested();
    }

    @Override
    public InboxPresenter onCreatePresenter() {
        return new InboxPresenter();
    }

    /**
     * The parent fragment is checked before the activity, so a navigating parent wins. If neither
     * implements ConversationNavigator, nothing happens.
     */
    @Override
    public void navigateTo(final MessageDBO message) {
        //to make it robust (sometimes this fragment is attached to a fragment, sometimes not)
        if (getParentFragment() instanceof ConversationNavigator) {
            ((ConversationNavigator) getParentFragment()).showConversation(message);
        } else if (getActivity() instanceof ConversationNavigator) {
            ((ConversationNavigator) getActivity()).showConversation(message);
        }
    }

    @Override
    public void showRefreshIndicator(final boolean shown) {
        showRefresh(shown);
    }

    @Override
    public void setCursor(final Cursor<MessageDBO> newCursor) {
        inboxAdapter.changeCursor(newCursor);
    }

    /**
     * One inbox row that keeps the item presenter it was created with. It forwards clicks and
     * delete confirmations to that presenter.
     */
    static class InboxItemViewHolder extends RecyclerView.ViewHolder implements InboxView.Item {

        @BindView(R.id.txt_title) TextView txtTitle;
        @BindView(R.id.txt_subtitle) TextView txtSubtitle;
        @BindView(R.id.txt_content) TextView txtContent;
        @BindView(R.id.txt_date) RelativeTimeTextView txtDate;
        @BindView(R.id.img_main) ImageView imgMain;
        @BindView(R.id.img_secondary) ProfileImageView imgSecondary;
        @BindView(R.id.btn_more) ImageButton btnMore;

        /**
         * Fixed for the holder's lifetime; the adapter re-attaches this holder to it on every
         * bind.
         */
        final InboxPresenter.Item presenter;

        InboxItemViewHolder(final InboxPresenter.Item presenter, final ViewGroup parent,
                            final int layout) {
            super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
            // Must run before the listeners below, because btnMore is only assigned by this bind.
            ButterKnife.bind(this, itemView);
            this.presenter = presenter;
            itemView.setOnClickListener(v -> presenter.onClick());
            // The overflow menu handles only the delete item, and delete asks for confirmation
            // before the presenter is called.
            btnMore.setOnClickListener(v -> {
                final PopupMenu popupMenu = new PopupMenu(getContext(), v);
                popupMenu.getMenuInflater().inflate(R.menu.menu_inbox, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.item_delete) {
                        showDeleteAlert();
                        return true;
                    }
                    return false;
                });
                popupMenu.show();
            });
        }

        @Override
        public void bindEarlyMessageStage(final MessageDBO messageDBO) {
            // Loading placeholder: the row is not activated and the main image is a grey circle.
            itemView.setActivated(false);
            txtTitle.setText(R.string.msg_loading_conversation);
            Glide.with(getContext())
                    .load(createRoundBitmap(ContextCompat.getColor(getContext(), R.color.grey_200)))
                    .into(imgMain);
        }

        @Override
        public void bindUserAnnonceConversation(final User user,
                                                final Annonce annonce,
                                                final MessageDBO lastMessage) {
            // Listing conversation: the title comes from the listing, the subtitle and secondary
            // image show the other user, and the main image is the listing's first image.
            itemView.setActivated(true);
            txtTitle.setText(annonce.title());
            txtSubtitle.setVisibility(View.VISIBLE);
            txtSubtitle.setText(user.username());
            imgSecondary.setVisibility(View.VISIBLE);
            imgSecondary.setImageURI(user.image().filename());
            txtDate.setReferenceTime(lastMessage.created());
            bindMessage(lastMessage);
            loadRoundImage(imgMain, annonce.image(0));
        }

        @Override
        public void bindDeletedAnnonceConversation(User user, MessageDBO messageDBO) {
            //shown like a regular user conversation
            bindUserConversation(user, messageDBO);
        }

        @Override
        public void bindDeletedUserConversation(MessageDBO messageDBO) {
            //do nothing
        }

        @Override
        public void bindUserConversation(final User user, final MessageDBO lastMessage) {
            // User-only conversation: the subtitle and secondary image are hidden with GONE, and
            // the main image is the user's picture.
            itemView.setActivated(true);
            txtTitle.setText(user.username());
            txtSubtitle.setVisibility(View.GONE);
            imgSecondary.setVisibility(View.GONE);
            txtDate.setReferenceTime(lastMessage.created());
            bindMessage(lastMessage);
            loadRoundImage(imgMain, user.image());
        }

        @Override
        public void showDeleteConfirmation(final boolean nothing) {
            Toast.makeText(getContext(), R.string.msg_deleted, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showDeleteError(final boolean isNetworkException) {
            // Network failures get the connectivity message and any other failure gets the generic
            // error, both as long toasts.
            final int messageId = isNetworkException ? R.string.exception_no_connectivity : R.string.toast_unknown_error;
            Toast.makeText(getContext(), messageId, Toast.LENGTH_LONG).show();
        }

        private void setContent(final MessageDBO messageDBO) {
            final String content = messageDBO.message();
            // Messages sent by the current user are shown through the inbox_snippet_prefix_from_me
            // format string, with the content as its argument; other messages are shown as they
            // are.
            if (messageDBO.fromMe()) {
                txtContent.setText(getContext().getString(R.string.inbox_snippet_prefix_from_me, content));
            } else {
                txtContent.setText(content);
            }
        }

        private void bindMessage(final MessageDBO lastMessage) {
            setUnread(lastMessage);
            setContent(lastMessage);
        }

        private void setUnread(final MessageDBO message) {
            // Only incoming messages can highlight a row; a message the user sent stays white even
            // if isRead is false.
            final boolean unRead = !message.fromMe() && !message.isRead();
            itemView.setBackgroundColor(ContextCompat.getColor(getContext(), unRead ? R.color.yellow_50 : R.color.white));
        }

        @Override
        public void setPendingForDeletion(final boolean isPendingForDeletion) {
            // Replaces both the background and the click action. While pending, a tap only shows a
            // toast instead of opening the conversation. Clearing the flag restores white and the
            // presenter click, which also drops any unread highlight set by setUnread.
            itemView.setBackgroundColor(ContextCompat.getColor(getContext(), isPendingForDeletion ? R.color.red_50 : R.color.white));
            itemView.setOnClickListener(isPendingForDeletion ?
                    v -> Toast.makeText(getContext(), R.string.msg_pending_for_deletion, Toast.LENGTH_SHORT).show()
                    : v -> presenter.onClick());
        }

        private void showDeleteAlert() {
            // The presenter only deletes through the positive button; the negative button has no
            // listener and just closes the dialog.
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.title_delete_conversation_dialog)
                    .setMessage(R.string.msg_delete_conversation)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> presenter.onDeleteConversation())
                    .setNegativeButton(android.R.string.no, null).create().show();
        }

        /**
         * Uses the row view's context, so the holder needs no reference to the fragment.
         */
        private Context getContext() {
            return itemView.getContext();
        }

        private void loadRoundImage(final ImageView imageView, final Image image) {
            // The placeholder is a circle filled with the image's own color, shown until Glide
            // loads the file, which is then circle-cropped to match.
            final RoundedBitmapDrawable roundPlaceHolder = createRoundBitmap(image.color());
            final RequestOptions requestOptions = new RequestOptions().placeholder(roundPlaceHolder).transform(new CircleCrop());
            Glide.with(getContext())
                    .load(image.filename())
                    .apply(requestOptions)
                    .into(imageView);
        }

        private RoundedBitmapDrawable createRoundBitmap(final int color) {
            return ImageUtils.convertBitmapToCircularBitmapDrawable(getContext(), new ColorDrawable(color));
        }

    }

    /**
     * Adapter over the message cursor. Every row uses listitem_inbox, and the view type is passed
     * to the holder as the layout to inflate.
     */
    private class InboxAdapter extends CursorRecyclerViewAdapter<MessageDBO, InboxItemViewHolder> {

        @Override
        public void onBindViewHolder(final InboxItemViewHolder viewHolder, final Cursor<MessageDBO> cursor) {
            // Attaching comes before present so the presenter has this holder to bind into. It is
            // repeated on each bind because recycling detaches it.
            viewHolder.presenter.onViewAttached(viewHolder);
            viewHolder.presenter.present(cursor.current());
        }

        @Override
        public InboxItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // Each new holder gets a fresh item presenter from the fragment's presenter, created
            // with no saved state.
            final InboxPresenter.Item itemPresenter = InboxFragment.this.presenter.onCreateItemPresenter();
            itemPresenter.onCreate(null);
            return new InboxItemViewHolder(itemPresenter, parent, viewType);
        }

        @Override
        public int getItemViewType(final int position) {
            return R.layout.listitem_inbox;
        }

        @Override
        public void onViewRecycled(final InboxItemViewHolder holder) {
            // Pairs with the attach in onBindViewHolder, so a presenter is attached only while its
            // holder shows a row.
            holder.presenter.onViewDetached();
        }

    }

}
