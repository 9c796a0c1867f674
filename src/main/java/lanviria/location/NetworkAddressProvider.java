/*
 * Turns each IP lookup emitted by the mapper into an Address with city, region and country code.
 * Coordinates are added only when both are present and nonzero. Errors from the mapper pass
 * through the observable unchanged.
 */
package lanviria.location;

import lanviria.api.IPMapper;

import rx.Observable;

public class NetworkAddressProvider {

    private final IPMapper mapper;

    public NetworkAddressProvider(IPMapper mapper) {
        this.mapper = mapper;
    }

    public Observable<Address> get() {
        return mapper.get()
                .map(ip -> {
                    final Address.Builder builder = Address.builder()
                            .locality(ip.city())
                            .adminArea(ip.region())
                            .country(ip.countryCode());

                    // A zero coordinate is treated as unknown
                    final Double lat = ip.latitude(), lng = ip.longitude();
                    // So latitude 48.8 with longitude 0 leaves the Address without a location.
                    if (lat != null && lng != null && lat != 0 && lng != 0) {
                        builder.location(lat, lng);
                    }

                    return builder.build();
                });
    }
}
