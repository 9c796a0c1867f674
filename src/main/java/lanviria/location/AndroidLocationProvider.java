/*
 * Exposes two shared location streams backed by ReactiveLocationProvider, and saves each fix to
 * SharedPreferences. The live stream first checks the location settings for the request. It emits
 * converted updates only if that check succeeds, and otherwise fails with
 * AndroidLocationProviderException. The last-known stream uses the device's last fix and falls
 * back to the saved preferences when there is none, dropping a null result. share() lets
 * concurrent subscribers reuse one upstream subscription and releases it after the last one
 * leaves.
 */
package lanviria.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import lanviria.models.core.Location;

import rx.Observable;

class AndroidLocationProvider implements LocationProvider {

  private final SharedPreferences sp;

  private final ReactiveLocationProvider rlp;

  private final Observable< Location > location;

  private final Observable< Location > lastLocation;

  @SuppressWarnings("WeakerAccess")
  public AndroidLocationProvider(final Context context, final String prefName,
                                 final LocationRequest locationRequest) {

    // Mode 0 is MODE_PRIVATE, so the file belongs to this app only.
    this.sp = context.getSharedPreferences(prefName, 0);
    this.rlp = new ReactiveLocationProvider(context);

    LocationSettingsRequest settings = new LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest).build();

    // The settings check runs again whenever share() reconnects after all earlier subscribers have
    // left.
    this.location = rlp.checkLocationSettings(settings)
                       .flatMap(r -> {
                         if (r.getStatus().isSuccess())
                           return rlp.getUpdatedLocation(locationRequest).map(AndroidLocationProvider::convert);
                         else
                           return Observable.error(new AndroidLocationProviderException(r));
                       })
                       .doOnNext(this::putLastLocation)
                       .share();

    // Every device fix is saved before moving on; switchIfEmpty reads preferences only when the
    // device emits nothing.
    this.lastLocation = rlp.getLastKnownLocation().map(AndroidLocationProvider::convert)
                           .doOnNext(this::putLastLocation)
                           // then, last known preference
                           .switchIfEmpty(Observable.defer(() -> Observable.just(getLastLocation())))
                           // empty location preference is null
                           .filter(l -> l != null)
                           .share();
  }

  @Override
  public Observable< Location > get() {
    return location;
  }

  @Override
  public Observable< Location > lastKnown() {
    return lastLocation;
  }

  /**
   * Synchronized with getLastLocation on this instance, so writes and reads are serialized.
   * Coordinates are stored as floats, so a latitude of 52.520008 keeps roughly seven significant
   * digits.
   */
  private synchronized void putLastLocation(final Location location) {
    final SharedPreferences.Editor editor = sp.edit()
                                              .putFloat("latitude", (float) location.latitude())
                                              .putFloat("longitude", (float) location.longitude())
                                              .putLong("time", location.time());
    final Float accuracy = location.accuracy();

    // Accuracy is removed when absent, so an older value is never paired with a newer fix.
    if (accuracy != null) editor.putFloat("accuracy", accuracy);
    else editor.remove("accuracy");

    editor.apply();
  }

  private synchronized Location getLastLocation() {
    // Float.MAX_VALUE is the sentinel default: no saved latitude means no saved fix and null,
    // which the stream then filters out.
    if (sp.getFloat("latitude", Float.MAX_VALUE) == Float.MAX_VALUE) return null;

    final Location.Builder builder = Location.builder()
                                             .latitude(sp.getFloat("latitude", 0))
                                             .longitude(sp.getFloat("longitude", 0))
                                             .time(sp.getLong("time", 0));
    final float accuracy = sp.getFloat("accuracy", Float.MAX_VALUE);

    // The same sentinel tells whether an accuracy was saved with the fix.
    if (accuracy != Float.MAX_VALUE) builder.accuracy(accuracy);

    return builder.build();
  }

  private static Location convert(final android.location.Location location) {
    Location.Builder builder = Location.builder()
                                       .latitude(location.getLatitude())
                                       .longitude(location.getLongitude())
                                       .time(location.getTime());

    // Accuracy is copied only when the platform fix reports one, leaving the Location's accuracy
    // null otherwise.
    if (location.hasAccuracy()) {
      builder.accuracy(location.getAccuracy());
    }

    return builder.build();
  }
}
