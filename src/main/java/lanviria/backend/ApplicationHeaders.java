/*
 * OkHttp interceptor that stamps each outgoing request with app headers: user agent, locale,
 * device id, time zone and, once known, the device's latitude and longitude. The fixed values are
 * computed once in the constructor; the location is looked up lazily from LocationProvider during
 * intercept and cached for the life of the instance. OkHttpModule installs it as a network
 * interceptor on the shared client builder.
 */
package lanviria.backend;

import java.io.IOException;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import lanviria.location.LocationProvider;
import lanviria.models.core.Location;
import lanviria.system.Device;
import lanviria.system.Environment;

public class ApplicationHeaders implements Interceptor {

    private final String userAgent;

    private final String deviceId;

    private final String timeZone;

    private final LocationProvider locationProvider;

    /**
     * Stays null until a lookup returns a location; once set, it is never looked up again for this
     * instance.
     */
    private String latLong;

    /**
     * Millis of the last lookup attempt, starting at 0, so the first request always triggers a
     * lookup.
     */
    private long lastLocationLookup;

    ApplicationHeaders(Device device, Environment environment, LocationProvider locationProvider) {

        // Example: applicationID "app", version "2.1", versionCode 37 gives "app 2.1/37".
        this.userAgent = environment.applicationID() + " " + environment.version() + "/" + environment.versionCode();

        this.deviceId = device.uuid();
        this.locationProvider = locationProvider;

        TimeZone tz = TimeZone.getDefault();

        // US display name, then the zone ID, e.g. "Central European Time;Europe/Berlin".
        timeZone = String.format("%s;%s", tz.getDisplayName(Locale.US), tz.getID());

    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder = chain.request()
                .newBuilder()
                .header("User-Agent", userAgent)
                .header("X-Lanviria-Locale", String.valueOf(Locale.getDefault()));


        if (deviceId != null) {
            builder.header("X-Lanviria-Device", deviceId);
        }

        if (timeZone != null) {
            // addHeader appends rather than replacing, so a timezone value already on the request
            // is kept alongside this one.
            builder.addHeader("X-Lanviria-Timezone", timeZone);
        }

        // Until a location is known, look it up at most once every 10 seconds.
        if (latLong == null) {

            final long now = System.currentTimeMillis();

            // Example: a failed lookup at t=5,000 sets lastLocationLookup to 5,000; requests up to
            // t=15,000 skip it and the next one after that tries again.
            if (now - lastLocationLookup > 10000) {
                synchronized (this) {
                    // Rechecked under the lock so threads that passed the first check together
                    // don't all do the lookup.
                    if (now - lastLocationLookup > 10000) {
                        // Blocks the request thread until lastKnown emits its first item or
                        // completes; completing empty yields null.
                        Location location = locationProvider.lastKnown().toBlocking().firstOrDefault(null);
                        if (location != null) {
                            // Six decimals with US locale keeps the decimal point, e.g. 48.2 and
                            // 16.37 become "48.200000,16.370000".
                            latLong = String.format(Locale.US, "%.6f,%.6f", location.latitude(), location.longitude());
                        }
                        // Recorded even when no location came back, which is what spaces out
                        // retries.
                        lastLocationLookup = now;
                    }
                }
            }

        }

        if (latLong != null) {
            builder.header("X-Lanviria-LatLong", latLong);
        }

        return chain.proceed(builder.build());

    }

}
