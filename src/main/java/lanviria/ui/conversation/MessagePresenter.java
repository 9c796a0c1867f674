/*
 * Presents one message row and handles its clicks. present renders text and date, then branches on
 * the row view's type. Incoming rows are marked read and show the sender image; outgoing rows show
 * sync status and read date. Click handlers act on the stored message through the repository. An
 * errored outgoing message is reset to NEW for another attempt, delete removes it, and a long
 * press either opens a context menu or copies the text.
 */
package lanviria.ui.conversation;

import java.net.URI;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.backend.ProfileImageUrlFactory;
import lanviria.core.SimplePresenter;
import lanviria.database.DBO;
import lanviria.database.MessageDBO;
import lanviria.database.MessageRepository;
import lanviria.system.ClipboardManager;
import lanviria.ui.common.presenter.ListItemPresenter;

public class MessagePresenter extends SimplePresenter<ConversationView.MessageView>
        implements ListItemPresenter<MessageDBO, ConversationView.MessageView> {
    @Inject
    MessageRepository repository;
    @Inject
    ProfileImageUrlFactory profileImageUrlFactory;
    @Inject
    ClipboardManager clipboardManager;

    /**
     * Set by present; every click handler reads it, so present must run before any of them.
     */
    private MessageDBO message;
    private URI imageUri;


    MessagePresenter() {
        App.get(App.getContext()).component().inject(this);
    }

    public void onDeleteClick() {
        repository.delete(message.id());
    }

    public void onRetryClick() {
        repository.update(message.id(), DBO.Status.NEW);
    }

    @Override
    public void onClick() {
        if (view instanceof ConversationView.OutgoingMessageView
                && message.sync() == DBO.Status.ERROR) {
            repository.update(message.id(), DBO.Status.NEW);
        }
    }

    public void onLongClick() {
        // Outgoing messages that are not yet synced get the menu; synced outgoing messages and all
        // incoming ones are copied instead.
        if (view instanceof ConversationView.OutgoingMessageView
                && message.sync() != DBO.Status.SYNCED) {
            view.showContextMenu();
        } else {
            clipboardManager.setClipboard(message.message());
            view.notifyCopiedToClipboard();
        }
    }

    public void present(MessageDBO message) {
        // Reference comparison: the same object skips rendering, while an equal but distinct
        // object renders again.
        if (this.message == message) return;
        this.message = message;
        view.setText(message.message());
        view.setDate(message.created());

        if (view instanceof ConversationView.IncomingMessageView) {
            present((ConversationView.IncomingMessageView) view);
        } else {
            present((ConversationView.OutgoingMessageView) view);
        }
    }

    private void present(ConversationView.IncomingMessageView view) {
        if (!message.fromMe() && !message.isRead()) {
            repository.markAsRead(message.id());
        }
        // Built once from the first incoming message's sender, then reused on every later present.
        if (imageUri == null) imageUri = URI.create(profileImageUrlFactory.get(message.sender()));
        view.setUserImage(imageUri);
    }

    private void present(ConversationView.OutgoingMessageView view) {
        view.setStatus(message.sync());
        view.setRead(message.read());
    }

}
