/*
 * Orders two addresses by their distance from a fixed point given at construction, closest first,
 * so it can serve as the comparison function of an Rx sorted list.
 */
package lanviria.util.rxjava;

import lanviria.location.Address;
import lanviria.models.core.Location;

import rx.functions.Func2;

public class AddressSorter implements Func2<Address, Address, Integer> {

    private final double latitude;
    private final double longitude;

    public AddressSorter(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Integer call(Address a, Address b) {
        float d1 = Location.distanceBetween(latitude, longitude, a.latitude(), a.longitude());
        float d2 = Location.distanceBetween(latitude, longitude, b.latitude(), b.longitude());
        // Float.compare gives a negative result when a is nearer, and NaN distances sort last.
        return Float.compare(d1, d2);
    }
}
