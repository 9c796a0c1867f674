/*
 * Copies an address's locality, coordinates, country, sub-locality (stored as the address) and zip
 * code into a new Position builder. The builder is returned unbuilt so callers can add fields such
 * as a radius.
 */
package lanviria.ui.sell;

import lanviria.location.Address;
import lanviria.models.core.Position;

/**
 *  A Mapper from {@link Address} to {@link Position.Builder}
 */
public class PositionMapper {

    public Position.Builder map(Address address) {
        return Position.builder()
                .locality(address.locality())
                .location(address.latitude(), address.longitude())
                .country(address.country())
                .address(address.subLocality())
                .zipCode(address.zipCode());
    }

}
