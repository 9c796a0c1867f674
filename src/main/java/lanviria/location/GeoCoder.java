/*
 * Address lookup by coordinates or by place name, emitted as Observable streams.
 */
package lanviria.location;

import rx.Observable;

public interface GeoCoder {

  Observable<Address> get(double latitude, double longitude, int maxResults);

  Observable<Address> get(String locationName, int maxResults);

}
