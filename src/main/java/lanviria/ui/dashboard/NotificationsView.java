/*
 * Binds the cursor view contract to NotificationDBO rows, adding no methods.
 */
package lanviria.ui.dashboard;

import lanviria.database.NotificationDBO;
import lanviria.ui.common.view.CursorView;

interface NotificationsView extends CursorView<NotificationDBO> {
}
