/*
 * Supplies the location parts: a balanced-power LocationRequest, an in-memory cache, an Android
 * geocoder wrapped in CachedGeoCoder, and an Android location provider built from that request.
 */
package lanviria.location;

import android.app.Application;

import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.TimeUnit;

import lanviria.cache.Cache;
import lanviria.cache.MemoryCache;

public class LocationModule {

    LocationRequest provideLocationRequest(){
        // The interval is 10 minutes, or 600,000 ms; the fastest interval is 1000 seconds, or
        // 1,000,000 ms.
        return LocationRequest.create()
               .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
               .setSmallestDisplacement(1000) // In meters
               .setInterval(TimeUnit.MINUTES.toMillis(10)) // In milliseconds
               .setFastestInterval(TimeUnit.SECONDS.toMillis(1000)); // In milliseconds
    }

    Cache<String, Address[]> provideCache() {
        return new MemoryCache<>();
    }

    AndroidGeoCoder provideAndroidGeoCoder(Application application) {
        return new AndroidGeoCoder(application);
    }

    GeoCoder provideGeoCoder(Cache<String, Address[]> cache, AndroidGeoCoder geoCoder){
        // The 50 metre accuracy sets the geocell precision that CachedGeoCoder uses for its keys.
        return new CachedGeoCoder(cache, geoCoder, 50);
    }

    LocationProvider provideLocationProvider(Application context, LocationRequest locationRequest){
        return new AndroidLocationProvider(context, "location", locationRequest);
    }

}
