/*
 * Row-level view for one notification: State setters for pictures, text, date, rating and read
 * flag, and an Action that opens the notification's URI.
 */
package lanviria.ui.dashboard;

import java.net.URI;
import java.util.Date;

import lanviria.core.Mvp;
import lanviria.core.view.Action;
import lanviria.core.view.State;

interface NotificationView extends Mvp.View {

    @State
    void setImage(URI uri);

    @State
    void setIcon(URI uri);

    @State
    void setTitle(String title);

    @State
    void setDescription(String description);

    @State
    void setDate(Date date);

    @State
    void setRating(int rating);

    @State
    void setRead(boolean read);

    @Action
    void navigateToNotification(URI uri);
}
