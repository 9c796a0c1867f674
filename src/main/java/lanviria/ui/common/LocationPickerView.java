/*
 * Contract that LocationPickerPresenter drives. It receives reverse-geocoded addresses, search
 * suggestions and the current position, and each callback is marked @Action.
 */
package lanviria.ui.common;

import java.util.List;

import lanviria.core.Mvp;
import lanviria.core.view.Action;
import lanviria.location.Address;
import lanviria.models.core.Position;

public interface LocationPickerView extends Mvp.View {

    @Action
    void setAddresses(List<Address> addresses);

    @Action
    void setSearchSuggestions(List<Address> addresses);

    @Action
    void setcurrentPosition(Position position);
}
