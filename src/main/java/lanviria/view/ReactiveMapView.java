/*
 * Map view that publishes camera positions as an Rx stream. getMapAsync wraps the caller's
 * callback so camera listeners are installed on the map before the caller sees it. Those listeners
 * push positions into a shared subject, which getCameraObservable exposes. Subscribers receive
 * only positions emitted after they subscribe.
 */
package lanviria.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import better.widget.BetterMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ReactiveMapView extends BetterMapView
                             implements ScaleGestureDetector.OnScaleGestureListener {

    private CameraListener mCameraListener;
    private PublishSubject<CameraPosition> mCameraSubject = PublishSubject.create();

    public ReactiveMapView(Context context) {
        super(context);
    }

    public ReactiveMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReactiveMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void getMapAsync(final OnMapReadyCallback callback) {
        super.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {

                // The map keeps one listener of each kind, so a caller that later sets its own
                // camera listeners replaces these and ends the feed.
                mCameraListener = new CameraListener(map, mCameraSubject);

                map.setOnCameraMoveListener(mCameraListener);
                map.setOnCameraIdleListener(mCameraListener);
                map.setOnCameraMoveStartedListener(mCameraListener);

                callback.onMapReady(map);
            }
        });

    }

    /**
     * Hides the subject so callers cannot push positions into it.
     */
    public Observable<CameraPosition> getCameraObservable() {
        return mCameraSubject.asObservable();
    }

    private static class CameraListener implements GoogleMap.OnCameraIdleListener,
            GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveStartedListener {

        private final PublishSubject<CameraPosition> subject;
        private final GoogleMap map;
        /**
         * Uptime of the last emission. Starting at 0 lets the first move through.
         */
        private long lastUpdate;

        CameraListener(GoogleMap map, PublishSubject<CameraPosition> subject) {
            this.map = map;
            this.subject = subject;
        }

        @Override
        public void onCameraMove() {
            final long now = SystemClock.uptimeMillis();
            // Throttles moves to about one emission per 100 ms of uptime: after an emission at T,
            // a move at T+40 is skipped and one at T+120 is emitted. Move-start and idle always
            // emit, so the final resting position is never lost to throttling.
            if ( now - lastUpdate > 100 )
                update();
        }

        @Override
        public void onCameraIdle() {
            update();
        }

        @Override
        public void onCameraMoveStarted(int reason) {
            update();
        }

        private void update() {
            subject.onNext(map.getCameraPosition());
            // Resetting here times the throttle from any emission, including idle and move-start.
            lastUpdate = SystemClock.uptimeMillis();
        }
    }
}
