/*
 * Merges a stream of addresses into one Address.Builder, field by field, as the accumulator of an
 * Rx reduce or scan. A builder field is filled from the incoming address only while that field is
 * still null, so the earliest address that supplies a field keeps it. The instance holds no state,
 * so one shared instance can serve every stream.
 */
package lanviria.util.rxjava;

import lanviria.location.Address;

import rx.functions.Func2;

public class AddressReducer implements Func2<Address.Builder, Address, Address.Builder> {

    /**
     * The wildcard type lets this accumulator be passed to reduce over any stream of Address.
     */
    public static final Func2<Address.Builder, ? super Address, Address.Builder> INSTANCE
            = new AddressReducer();

    private AddressReducer() {}

    @Override
    public Address.Builder call(Address.Builder builder, Address adr) {

        // it does not makes sense to have one atribute without
        // the other so need to be atomic
        if (!builder.hasLocation() && adr.hasLocation()) {
            builder.location(adr.latitude(), adr.longitude());
        }
        // Fill-if-null rule: if the builder already holds a locality but no zip code, an address
        // carrying both adds only its zip code. A null value from the address leaves the field
        // null, so a later address can still fill it.
        if (builder.zipCode() == null) {
            builder.zipCode(adr.zipCode());
        }
        if (builder.country() == null) {
            builder.country(adr.country());
        }
        if (builder.locality() == null) {
            builder.locality(adr.locality());
        }
        if (builder.subLocality() == null) {
            builder.subLocality(adr.subLocality());
        }
        if (builder.adminArea() == null) {
            builder.adminArea(adr.adminArea());
        }
        if (builder.subAdminArea() == null) {
            builder.subAdminArea(adr.subAdminArea());
        }
        if (builder.featureName() == null) {
            builder.featureName(adr.featureName());
        }
        if (builder.thoroughfare() == null) {
            builder.thoroughfare(adr.thoroughfare());
        }
        if (builder.subThoroughfare() == null) {
            builder.subThoroughfare(adr.subThoroughfare());
        }
        if (builder.premises() == null) {
            builder.premises(adr.premises());
        }

        // The same builder is returned, so the reduce keeps mutating one object.
        return builder;
    }
}
