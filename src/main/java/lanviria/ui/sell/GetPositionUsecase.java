/*
 * Provides the device position as a stream. get() first tries one address that is at most a day
 * old, arrives within 3 seconds and has both a country and coordinates. That address is mapped to
 * a Position with radius 1000 and slightly shifted coordinates. Otherwise get() falls back to a
 * Position holding only the device's country. That first value is also pushed into a shared
 * subject, so subscribers from earlier get() calls receive it after their own first value.
 */
package lanviria.ui.sell;

import java.util.concurrent.TimeUnit;

import lanviria.location.LocationManager;
import lanviria.models.core.Position;
import lanviria.system.Device;
import lanviria.util.Random;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class GetPositionUsecase {

    private final LocationManager locationManager;
    private final Device device;

    // Positions resolved by any call to get() are forwarded to existing subscribers.
    private final SerializedSubject<Position, Position> positionSubject = PublishSubject.<Position>create()
            .toSerialized();

    /**
     * Package-private, so instances come from GetPositionUsecase_Factory.
     */
    GetPositionUsecase(LocationManager locationManager, Device device) {
        this.locationManager = locationManager;
        this.device = device;
    }

    public Observable<Position> get() {
        // Used when no address is available: a Position with the device country only.
        Observable<Position> locationFallback = Observable.just(device.country())
                .filter(c -> c != null)
                .map(c -> Position.builder().country(c).build());

        // Errors, timeouts included, become an empty stream, which lets switchIfEmpty use the
        // fallback. take(1) keeps a single position.
        final Observable<Position> locationObservable = locationManager.address()
                .maxAge(1, TimeUnit.DAYS)
                .timeout(3, TimeUnit.SECONDS)
                .withCountry()
                .withCoordinates()
                .get()
                .map(adr -> new PositionMapper().map(adr).radius(1000).build())
                .onErrorResumeNext(Observable.empty())
                .map(this::noisify)
                .switchIfEmpty(locationFallback)
                .take(1)
                .doOnNext(positionSubject::onNext);

        // Only positions with a country pass, and a value equal to the previous one is dropped.
        final Observable<Position> subjectObservable = positionSubject
                .asObservable()
                .filter(p -> p != null && p.country() != null)
                .distinctUntilChanged();

        // concat subscribes to the subject only after the location part completes. Because a
        // PublishSubject does not replay, a subscriber never gets its own first position a second
        // time.
        return Observable.concat(locationObservable, subjectObservable);
    }

    private Position noisify(Position pos) {
        // random offset of up to about 0.004 degrees on each axis
        double noiseLat = (Random.nextInt(80) - 40) / 10000.0;
        double noiseLon = (Random.nextInt(80) - 40) / 10000.0;

        return pos.toBuilder()
                .location(pos.latitude() + noiseLat, pos.longitude() + noiseLon)
                .build();
    }

}
