/*
 * Adapts the platform Geocoder to the Observable-based GeoCoder interface. Each lookup is wrapped
 * in defer, so the blocking geocoder call runs only when a subscriber subscribes, on that
 * subscriber's thread. An IOException surfaces as a SocketException error. Each platform result is
 * converted into this package's Address. Reverse lookups are then sorted with AddressSorter around
 * the queried coordinates before being re-emitted.
 */
package lanviria.location;

import android.content.Context;
import android.location.Geocoder;

import java.io.IOException;
import java.net.SocketException;

import lanviria.models.core.Location;
import lanviria.util.rxjava.AddressSorter;

import rx.Observable;

class AndroidGeoCoder implements GeoCoder {

  private Geocoder mGeoCoder;

  public AndroidGeoCoder(final Context context) {
    this(new Geocoder(context));
  }

  public AndroidGeoCoder(final Geocoder geoCoder) {
    mGeoCoder = geoCoder;
  }

  @Override
  public Observable< Address > get(final double lat, final double lng, final int limit) {
    return Observable.defer(() -> {
      try {
        // The list from getFromLocation is emitted item by item, at most limit entries as the
        // platform allows.
        return Observable.from(mGeoCoder.getFromLocation(lat, lng, limit));
      } catch (IOException e) {
        // Keeps the original message and attaches the IOException as the cause, so callers can
        // handle it as a network failure.
        return Observable.error(new SocketException(e.getMessage()).initCause(e));
      }
    })
                     .map(AndroidGeoCoder::from)
                     .toSortedList(new AddressSorter(lat, lng), limit)
                     .flatMap(Observable::from);
  }

  @Override
  public Observable< Address > get(final String location, final int limit) {
    return Observable.defer(() -> {
      try {
        // Forward lookups are not sorted and keep the order the platform returns.
        return Observable.from(mGeoCoder.getFromLocationName(location, limit));
      } catch (IOException e) {
        return Observable.error(new SocketException(e.getMessage()).initCause(e));
      }
    }).map(AndroidGeoCoder::from);
  }

  private static Address from(final android.location.Address adr) {

    Address.Builder builder = Address.builder()
                                     .locality(adr.getLocality())
                                     .subLocality(adr.getSubLocality())
                                     .adminArea(adr.getAdminArea())
                                     .subAdminArea(adr.getSubAdminArea())
                                     .featureName(adr.getFeatureName())
                                     .thoroughfare(adr.getThoroughfare())
                                     .subThoroughfare(adr.getSubThoroughfare())
                                     .premises(adr.getPremises())
                                     .zipCode(adr.getPostalCode())
                                     .country(adr.getCountryCode());

    // Coordinates are copied only when the platform address has both, so hasLocation() stays false
    // otherwise. The fix time is set to the conversion moment.
    if (adr.hasLongitude() && adr.hasLatitude()) {
      builder.location(
              Location.builder()
                      .latitude(adr.getLatitude())
                      .longitude(adr.getLongitude())
                      .time(System.currentTimeMillis())
                      .build()
      );
    }

    return builder.build();
  }
}
