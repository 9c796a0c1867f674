/*
 * Source of device locations: a live stream and a last known fix.
 */
package lanviria.location;

import lanviria.models.core.Location;

import rx.Observable;

public interface LocationProvider {

  Observable<Location> get();

  Observable<Location> lastKnown();

}
