/*
 * Contract for the conversation screen: a cursor-backed list of stored messages, plus state
 * setters and one navigation action driven by ConversationPresenter. MessagePresenter picks
 * between the nested row views with instanceof. Outgoing rows show sync status and read date;
 * incoming rows show the sender's picture.
 */
package lanviria.ui.conversation;

import java.net.URI;
import java.util.Date;

import lanviria.core.Mvp;
import lanviria.core.view.Action;
import lanviria.core.view.State;
import lanviria.database.DBO;
import lanviria.database.MessageDBO;
import lanviria.models.Key;
import lanviria.models.core.Image;
import lanviria.models.core.Review;
import lanviria.models.core.User;
import lanviria.ui.common.view.CursorView;

interface ConversationView extends CursorView<MessageDBO> {
    @State void setSeller(boolean value);
    @State void setOwnImage(Image image);
    @State void setUsername(String username);
    @State void setReview(Review review);
    @State void showNetworkError(Throwable error);

    @Action void navigateToProfile(Key<User> participant);

    interface MessageView extends Mvp.View {
        void setText(String text);
        void setDate(Date date);
        void showContextMenu();
        void notifyCopiedToClipboard();
    }

    interface OutgoingMessageView extends MessageView {
        void setStatus(DBO.Status status);
        void setRead(Date date);
    }

    interface IncomingMessageView extends MessageView {
        void setUserImage(URI image);
    }
}
