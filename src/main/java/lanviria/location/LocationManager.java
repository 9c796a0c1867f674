/*
 * Merges a device location source, a network address source and a geocoder into streams that give
 * one early answer and then live updates. address() and location() each return a new request;
 * callers set maxAge and timeout, then call get(). The first value comes from a last-known fix
 * younger than maxAge or a live fix before the timeout, else from the network source, else from
 * the last-known fix of any age; live fixes follow after it. Errors from each source turn into
 * empty streams, so a failing source just falls through to the next.
 */
package lanviria.location;

import java.util.concurrent.TimeUnit;

import lanviria.models.core.Location;
import lanviria.util.rxjava.AddressReducer;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LocationManager {

    private final LocationProvider mLocationProvider;
    private final NetworkAddressProvider mGeoIpCoder;
    private final GeoCoder mGeoCoder;

    public LocationManager(
            final LocationProvider locationProvider,
            final NetworkAddressProvider geoIpCoder,
            final GeoCoder geoCoder) {
        mLocationProvider = locationProvider;
        mGeoIpCoder = geoIpCoder;
        mGeoCoder = geoCoder;
    }

    public AddressRequest address() {
        return new AddressRequest();
    }

    public LocationRequest location() {
        return new LocationRequest();
    }

    /**
     * Passes 10 as maxResults and folds the candidates into one Address. reduce emits its seed
     * when nothing arrives, so an empty lookup still gives an all-null Address, which
     * AddressRequest's filter may reject.
     */
    private Observable<Address> geocode(Location location) {
        return mGeoCoder.get(location.latitude(), location.longitude(), 10)
                .reduce(Address.builder(), AddressReducer.INSTANCE)
                .map(Address.Builder::build)
                .onErrorResumeNext(Observable.<Address>empty());
    }

    public Observable<Location> lastKnownLocation() {
        return mLocationProvider.lastKnown();
    }

    private class Request {

        /**
         * Both default to 0; with maxAge 0 the last-known fix never counts as fresh, since its age
         * must be strictly below maxAge.
         */
        long maxAge;
        long timeout;
        Scheduler scheduler = Schedulers.io();

        public Request maxAge(long age, TimeUnit unit) {
            this.maxAge = unit.toMillis(age);
            return this;
        }

        public Request timeout(long timeout, TimeUnit unit) {
            this.timeout = unit.toMillis(timeout);
            return this;
        }

    }


    public class AddressRequest extends Request {

        private final Filter filter = new Filter();
        private boolean withCountry;
        private boolean withLatLong;

        private AddressRequest() {
            super();
        }

        @Override
        public AddressRequest maxAge(long age, TimeUnit unit) {
            return (AddressRequest) super.maxAge(age, unit);
        }

        @Override
        public AddressRequest timeout(long timeout, TimeUnit unit) {
            return (AddressRequest) super.timeout(timeout, unit);
        }

        public AddressRequest withCountry() {
            withCountry = true;
            return this;
        }

        public AddressRequest withCoordinates() {
            withLatLong = true;
            return this;
        }

        public Observable<Address> get() {
            Observable<Location> last = mLocationProvider.lastKnown().onErrorResumeNext(Observable.<Location>empty());
            Observable<Location> gps = mLocationProvider.get().onErrorResumeNext(Observable.<Location>empty());
            // Only the first network address is checked; if it fails the filter, the network
            // source yields nothing.
            Observable<Address> network = mGeoIpCoder.get().onErrorResumeNext(Observable.<Address>empty()).take(1).filter(filter);
            Observable<Address> lastAddress = last.observeOn(scheduler).flatMap(this::geocode);
            Observable<Address> gpsAddress = gps.observeOn(scheduler).flatMap(this::geocode);
            // The fresh last-known fix comes first, then live fixes, each geocoded. timeout ends
            // the chain empty if the first or next address is late, and take(1) keeps only the
            // first address that passes.
            Observable<Address> firstGpsOrFallback = gps
            .startWith(last.filter(loc -> (System.currentTimeMillis() - loc.time()) < maxAge))
                    .observeOn(scheduler)
                    .flatMap(this::geocode)
                    .timeout(timeout, TimeUnit.MILLISECONDS, Observable.<Address>empty())
                    .switchIfEmpty(network.switchIfEmpty(lastAddress))
                    .take(1);

            // concatWith subscribes to the live source again after the first value, so later fixes
            // keep arriving as addresses.
            return firstGpsOrFallback.concatWith(gpsAddress);
        }

        private Observable<Address> geocode(Location location) {
            return LocationManager.this.geocode(location).filter(filter);
        }

        private class Filter implements Func1<Address, Boolean> {

            @Override
            public Boolean call(Address a) {
                // Rejects an address when a country is required but null, or when coordinates are
                // required but hasLocation() is false; otherwise it accepts.
                return withCountry && a.country() == null? false : withLatLong && !a.hasLocation()? false : true;
            }
        }

    }

    public class LocationRequest extends Request {

        private LocationRequest() {
            super();
        }

        @Override
        public LocationRequest maxAge(long age, TimeUnit unit) {
            return (LocationRequest) super.maxAge(age, unit);
        }

        @Override
        public LocationRequest timeout(long timeout, TimeUnit unit) {
            return (LocationRequest) super.timeout(timeout, unit);
        }

        public Observable<Location> get() {
            // Only network addresses with coordinates become locations, and only the first one is
            // used.
            Observable<Location> network = mGeoIpCoder.get()
            .filter(Address::hasLocation)
            .map(adr -> Location.builder().latitude(adr.latitude()).longitude(adr.longitude()).build())
            .onErrorResumeNext(Observable.<Location>empty())
            .take(1);
            Observable<Location> last = mLocationProvider.lastKnown().onErrorResumeNext(Observable.<Location>empty());
            Observable<Location> gps = mLocationProvider.get().onErrorResumeNext(Observable.<Location>empty());
            Observable<Location> firstGpsOrFallback = gps
                .startWith(last.filter(loc -> (System.currentTimeMillis() - loc.time()) < maxAge))
                .observeOn(scheduler)
                .timeout(timeout, TimeUnit.MILLISECONDS, Observable.<Location>empty())
                .switchIfEmpty(network.switchIfEmpty(last))
                .take(1);

            return firstGpsOrFallback.concatWith(gps);
        }


    }

}
