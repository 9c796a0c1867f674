/*
 * Wraps another GeoCoder with a cache of result arrays. Each get reads the cache when subscribed
 * and emits the stored addresses; only when that emits nothing does it query the wrapped coder,
 * gather all results into one list, store it, and emit them one by one. Coordinate lookups key on
 * the geocell at a precision fixed in the constructor, so nearby points share an entry.
 */
package lanviria.location;

import java.util.List;

import lanviria.cache.Cache;
import lanviria.models.core.Location;
import lanviria.util.DigestUtils;

import rx.Observable;

public class CachedGeoCoder implements GeoCoder {

    private final GeoCoder geoCoder;
    private final Cache<String, Address[]> cache;
    private final int precision;

    /**
     * Wraps given geoCoder with cache.
     *
     * Cache key is an MD5 digest of the geocell (or location name) followed by maxResults.
     *
     * @param accuracy a distance threshold in meter to define a precision of the cache.
     */
    public CachedGeoCoder(Cache<String, Address[]> cache, GeoCoder geoCoder, int accuracy) {
        this.geoCoder = geoCoder;
        this.cache = cache;
        // Tries precisions 13 down to 1, measuring the top edge of the cell at 0,0; at the first
        // level wider than accuracy it keeps i - 1. If 13 is already too wide the result is 12,
        // and if no level is, it stays 1.
        int precision = 1;
        for(int i = 13; i > 0; i--) {
            String cell = GeoCell.compute(0, 0, i);
            BoundingBox box = GeoCell.computeBox(cell);
            float gridSize = Location.distanceBetween(
                    box.north(), box.west(), box.north(), box.east());
            if(gridSize > accuracy) {
                precision = i - 1;
                break;
            }
        }
        this.precision = precision;
    }

    @Override
    public Observable<Address> get(final double latitude, final double longitude, final int maxResults) {
        // Because of toList, only a completed lookup is stored, and an error stores nothing. An
        // empty result is stored as an empty array, for which the cache stream emits nothing, so
        // the wrapped coder is asked again next time.
        Observable<Address> network = geoCoder.get(latitude, longitude, maxResults)
                .toList()
                .doOnNext(lst -> put(latitude, longitude, maxResults, lst))
                .flatMap(Observable::from);
        // defer makes the cache read happen at each subscription rather than when the chain is
        // assembled.
        Observable<Address> cache = Observable.defer(() ->
                Observable.just(peek(latitude, longitude, maxResults))
                        .filter(lst -> lst != null)
                        .flatMap(Observable::from));

        return cache.switchIfEmpty(network);
    }

    @Override
    public Observable<Address> get(final String locationName, final int maxResults) {
        Observable<Address> network = geoCoder.get(locationName, maxResults)
                .toList()
                .doOnNext(lst -> put(locationName, maxResults, lst))
                .flatMap(Observable::from);
        Observable<Address> cache = Observable.defer(() ->
                Observable.just(peek(locationName, maxResults))
                        .filter(lst -> lst != null)
                        .flatMap(Observable::from));

        return cache.switchIfEmpty(network);
    }

    private Address[] peek(double latitude, double longitude, int maxResults) {
        return peek(GeoCell.compute(latitude, longitude, precision), maxResults);
    }

    private Address[] peek(String key, int maxResults) {
        // The count is appended to the text before hashing, so cell "abc" with 5 results becomes
        // key "abc5".
        return peek(key + maxResults);
    }

    private Address[] peek(String key) {
        return cache.get(DigestUtils.md5(key));
    }

    private void put(double latitude, double longitude, int maxResults, List<Address> addresses) {
        put(GeoCell.compute(latitude, longitude, precision), maxResults, addresses);
    }

    private void put(String key, int maxResults, List<Address> addresses) {
        put(key + maxResults, addresses);
    }

    private void put(String key, List<Address> addresses) {
        cache.put(DigestUtils.md5(key), addresses.toArray(new Address[addresses.size()]));
    }
}
