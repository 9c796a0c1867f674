/*
 * Contracts for the inbox screen and its rows. The list view takes a MessageDBO cursor, navigation
 * and the refresh indicator. Item offers one binding per outcome of the user and annonce lookup,
 * plus the deletion states.
 */
package lanviria.ui.inbox;

import lanviria.core.Mvp;
import lanviria.core.view.Action;
import lanviria.core.view.State;
import lanviria.database.MessageDBO;
import lanviria.models.core.Annonce;
import lanviria.models.core.User;
import lanviria.ui.common.view.CursorView;

interface InboxView extends CursorView<MessageDBO> {
  @Action void navigateTo(MessageDBO message);

  @State void showRefreshIndicator(boolean show);

  interface Item extends Mvp.View {
    void bindUserConversation(User user, MessageDBO message);

    void bindUserAnnonceConversation(User user, Annonce annonce, MessageDBO message);

    void bindDeletedUserConversation(MessageDBO message);

    void bindDeletedAnnonceConversation(User user, MessageDBO message);

    void bindEarlyMessageStage(MessageDBO message);

    /**
     * Set true when a delete starts; reset to false on each rebind and after a failed delete.
     */
    void setPendingForDeletion(boolean pendingForDeletion);

    void showDeleteConfirmation(boolean confirmation);

    void showDeleteError(boolean networkError);
  }
}
