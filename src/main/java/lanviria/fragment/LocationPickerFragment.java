/*
 * Base fragment for choosing a place on a Google map. It hosts a ReactiveMapView and forwards the
 * fragment lifecycle to it. Once the map is ready, it builds a MapOverlayCoordinator that keeps a
 * pin, a range circle and a radius label over the map. The first camera position comes from the
 * coordinates in Options, or else from the device's last or next known location. Camera movement,
 * debounced to one second, becomes the location under the pin target and goes to the presenter.
 * Subclasses call onLocationPicked to report an address, radius and zoom to a parent fragment or
 * activity.
 */
package lanviria.fragment;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import better.widget.BetterMapView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.mypopsy.android.R;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import lanviria.app.App;
import lanviria.core.MvpFragment;
import lanviria.location.Address;
import lanviria.location.SphericalMercatorProjection;
import lanviria.models.core.Location;
import lanviria.text.DistanceFormat;
import lanviria.ui.common.LocationPickerPresenter;
import lanviria.ui.common.LocationPickerView;
import lanviria.util.PointD;
import lanviria.view.ReactiveMapView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements neither OnMapListener method itself, so concrete subclasses must handle the overlay's
 * touch start and touch end callbacks.
 */
public abstract class LocationPickerFragment extends MvpFragment<LocationPickerView, LocationPickerPresenter>
		implements OnMapListener {

	public interface OnLocationPickedListener {
		/**
		 * radius is in metres from the range circle, or -1 when the address has no location or
		 * radius display is off. zoom is the camera zoom at the moment of picking.
		 */
		void onLocationPicked(Address address, double radius, float zoom);
	}

	/**
	 * Travels in the argument bundle under the key options. The constructor turns radius display
	 * on. Latitude and longitude stay null unless location is called, and then the picker starts
	 * there instead of at the device location.
	 */
	public static class Options implements Serializable {

		public String text;
		public Double latitude;
		public Double longitude;
		public boolean country;
		public boolean radius;

		public Options(){
			radius = true;
		}

		public Options location(double latitude, double longitude) {
			this.latitude = latitude;
			this.longitude = longitude;
			return this;
		}

		public Options showRadius(boolean enabled) {
			radius = enabled;
			return this;
		}

		public Options showCountry(boolean enabled) {
			this.country = enabled;
			return this;
		}
	}

	@Override
	public LocationPickerPresenter onCreatePresenter() {
		return new LocationPickerPresenter();
	}

	/**
	 * Holds the map view's own saved state. onSaveInstanceState fills it, and mMapView.onCreate
	 * receives it when the view is rebuilt.
	 */
	Bundle mMapState;
	@BindView(R.id.mapview)
	ReactiveMapView mMapView;

	private FusedLocationProviderClient mLocationClient;

	/**
	 * Null until the map is ready; moveCamera and animateCamera do nothing while it is null.
	 */
	protected MapOverlayCoordinator mMapOverlay;

	/**
	 * Filled from the options argument by the bundle adapter. initMap, onLocationPicked and
	 * moveCameraWithUserLocation read it without a null check.
	 */
	Options mOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The map view gets onCreate with its saved state before getMapAsync. initMap runs before
		// registerObservables so that the overlay exists when camera events are mapped through
		// getCurrentLocation.
		mMapView.onCreate(mMapState);
		mMapView.getMapAsync(map -> {
			initMap(map);
			registerObservables();
		});
	}

	@Override
	public void onAttach(Context context) {
		App.get(getContext()).component().inject(this);
		super.onAttach(context);
	}

	@Override
	public void onStart() {
		super.onStart();
		mMapView.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		mMapView.onStop();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mMapView.onLowMemory();
	}

	@Override
	public void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	public void onDestroyView() {
		mMapView.onDestroy();
		super.onDestroyView();
	}

	protected void moveCamera(double lat, double lon) {
		if (mMapOverlay != null) {
			LatLng location = new LatLng(lat, lon);
			// Both instant and animated moves use a fixed zoom of 13.
			mMapOverlay.moveCamera(location, 13);
		}
	}

	protected Location getCurrentLocation() {
		// Reads the map position under the pin target view, which need not be the screen centre.
		LatLng location = mMapOverlay.getCurrentLocation();
		return Location.builder().latitude(location.latitude).longitude(location.longitude).build();
	}

	protected void initMap(GoogleMap map) {
		MapsInitializer.initialize(getContext());
		if (mMapView != null) {
			// mOptions.radius decides whether the radius label and range circle are shown.
			mMapOverlay = new MapOverlayCoordinator(getView(), mMapView, mOptions.radius).setListener(this);
			moveCameraWithUserLocation();
		}
	}

	protected void moveCamera(android.location.Location loc) {
		if (loc != null)
			moveCamera(loc.getLatitude(), loc.getLongitude());
	}

	protected void onLocationPicked(Address address) {
		float zoom = mMapOverlay.getMap().getCameraPosition().zoom;
		double radius = address.hasLocation() && mOptions.radius ? mMapOverlay.getRadius() : -1;
		// The parent fragment takes precedence over the activity. If neither implements the
		// listener, the pick is not delivered.
		if (getParentFragment() instanceof OnLocationPickedListener)
			((OnLocationPickedListener)getParentFragment()).onLocationPicked(address, radius, zoom);
		else if (getActivity() instanceof OnLocationPickedListener)
			((OnLocationPickedListener) getActivity()).onLocationPicked(address, radius, zoom);
	}

	protected void animateCamera(double lat, double lon) {
		if (mMapOverlay != null) {
			LatLng location = new LatLng(lat, lon);
			// Animates to zoom 13 over 1000 ms.
			mMapOverlay.animateCamera(location, 13, 1000);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// When no map view is bound, the previously saved mMapState is kept instead of being
		// replaced.
		if (mMapView != null) {
			mMapState = new Bundle();
			mMapView.onSaveInstanceState(mMapState);
		}
		super.onSaveInstanceState(outState);
	}

	protected void registerObservables() {
		// Each camera change restarts a one-second timer. Only after the camera has rested for a
		// second is the pin location computed on the main thread and passed to the presenter.
		add(mMapView.getCameraObservable()
				.debounce(1, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.map(ignored -> getCurrentLocation())
				.subscribe(presenter::onMapLocationChanged));
	}

	private void moveCameraWithUserLocation() {
		// Both coordinates must be present; a latitude without a longitude falls back to the
		// device location.
		if (mOptions.latitude != null && mOptions.longitude != null)
			moveCamera(mOptions.latitude, mOptions.longitude);
		else {
			mLocationClient
					.getLastLocation()
					.addOnCompleteListener(task -> {
						// A failed lookup leaves the camera where it is.
						if (!task.isSuccessful())
							return;
						android.location.Location loc = task.getResult();
						if (loc != null)
							moveCamera(loc);
						else {
							// no cached location: ask for a single fresh update
							final LocationRequest locationRequest = new LocationRequest();
							// Asks for exactly one update, whose last location moves the camera
							// just as a cached one would.
							locationRequest.setNumUpdates(1);
							final LocationCallback locationCallback = new LocationCallback() {
								@Override
								public void onLocationResult(LocationResult locationResult) {
									super.onLocationResult(locationResult);
									moveCamera(locationResult.getLastLocation());
								}
							};
							mLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
						}
					});
		}
	}

	public static class MapOverlayCoordinator implements View.OnTouchListener, BetterMapView.OnZoomListener {

		/**
		 * A factor of 2 makes the radius label's two-second fade start slowly and speed up.
		 */
		private static final TimeInterpolator ACCELERATE = new AccelerateInterpolator(2);

		private final Unbinder mUnbinder;
		private final BetterMapView mMapView;
		private final Subscription subscription;
		private final float mDensity;
		@BindView(R.id.pin)
		View mPin;
		@BindView(R.id.radius)
		TextView mRadius;
		@BindView(R.id.range)
		View mRange;
		@BindView(R.id.target)
		View mPinTarget;

		/**
		 * True while no drag is in progress. The first ACTION_MOVE clears it and plays the lift
		 * animation once, and ACTION_UP sets it again.
		 */
		private boolean isDown = true;
		/**
		 * rect, point and results are reused buffers, so the Rect returned by
		 * updateDrawingRectIntoMapView is overwritten by the next call.
		 */
		private final Rect rect = new Rect();
		private final Point point = new Point();
		private final float[] results = new float[1];

		private OnMapListener mListener;

		MapOverlayCoordinator(View view, ReactiveMapView mapView, boolean radius) {
			mUnbinder = ButterKnife.bind(this, view);
			mPinTarget.setAlpha(0);
			mMapView = mapView;
			mapView.setOnTouchListener(this);
			mapView.setZoomListener(this);
			// Every camera change is also treated as a zoom end, which refreshes the radius text
			// and fades it out. Stream errors are only logged.
			subscription = mapView.getCameraObservable().subscribe(s -> onZoomEnd(s.zoom), t -> Log.e(getClass().getSimpleName(), t.getMessage(), t));
			// Used in getOffsetLocation to scale pixel offsets before adding them to world
			// coordinates.
			mDensity = view.getResources().getDisplayMetrics().density;
			mRadius.setVisibility(radius ? View.VISIBLE : View.GONE);
			mRange.setVisibility(radius ? View.VISIBLE : View.GONE);
		}

		void onDestroy() {
			subscription.unsubscribe();
			mUnbinder.unbind();
			mListener = null;
		}

		public MapOverlayCoordinator setListener(OnMapListener listener) {
			mListener = listener;
			return this;
		}

		boolean isDragging() {
			return !isDown;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE: {
					if (isDown) {
						isDown = false;
						// Lifts the pin by a third of its height, dims it and the range, and fades
						// in the target marker.
						mPin.animate().alpha(0.75f).translationY(-mPin.getHeight() / 3).setDuration(300).start();
						mRange.animate().alpha(0.25f).setDuration(300).start();
						ViewCompat.animate(mPinTarget).alpha(1f).setDuration(300).start();

						if (mListener != null) mListener.onTouchStart();
					}
					break;
				}
				case MotionEvent.ACTION_UP:
					if (!isDown) {
						isDown = true;
						mPin.animate().alpha(1f).translationY(0f).setDuration(300).start();
						mRange.animate().alpha(1f).setDuration(300).start();
						// onTouchEnd fires only once the 300 ms fade-out of the target has
						// finished.
						ViewCompat.animate(mPinTarget).alpha(0f).setDuration(300).withEndAction(() -> {
							if (mListener != null) mListener.onTouchEnd();
						}).start();
					}
					break;
			}

			// Returning false leaves the event to the map view, so it still pans.
			return false;
		}

		@Override
		public void onZoomBegin(float zoom) {
			mRadius.animate().alpha(1).setDuration(300).start();
		}

		@Override
		public void onZoom(float zoom) {
			updateRadius();
		}

		@Override
		public void onZoomEnd(float zoom) {
			updateRadius();
			mRadius.animate().alpha(0).setDuration(2000).setInterpolator(ACCELERATE).start();
		}

		void animateCamera(LatLng location, float zoom, int duration) {
			mMapView.getMap().animateCamera(getCameraUpdate(location, zoom, mPinTarget), duration, null);
		}

		void moveCamera(LatLng location, float zoom) {
			mMapView.getMap().moveCamera(getCameraUpdate(location, zoom, mPinTarget));
		}

		float getRadius() {
			Rect rect = updateDrawingRectIntoMapView(mRange);
			// The two sample points sit on the range's diagonal, together about one range width
			// apart. For example, a 200 px range gives (int)(141.4)/2 = 70, so the points lie 70
			// px up-left and down-right of the centre, about 198 px apart.
			int offset = (int) (0.707f * rect.width()) / 2;
			LatLng centerSW = getLocationAt(rect.centerX() - offset, rect.centerY() - offset);
			LatLng centerNE = getLocationAt(rect.centerX() + offset, rect.centerY() + offset);

			android.location.Location.distanceBetween(centerSW.latitude, centerSW.longitude, centerNE.latitude, centerNE.longitude, results);
			// distanceBetween writes metres into results[0]. Half of the diagonal distance is
			// taken as the radius.
			return results[0] / 2;
		}

		LatLng getCurrentLocation() {
			return getLocationAt(mPinTarget);
		}

		GoogleMap getMap() {
			return mMapView.getMap();
		}

		private void updateRadius() {
			mRadius.setText(mRadius.getContext().getString(R.string.button_around_distance, DistanceFormat.format(getRadius())));
		}

		private CameraUpdate getCameraUpdate(LatLng location, float zoom, View anchor) {
			return CameraUpdateFactory.newLatLngZoom(getOffsetLocation(anchor, location, zoom), zoom);
		}

		/**
		 * Finds the camera centre that places location under the given view rather than at the
		 * screen centre. The view's pixel offset from the map centre is divided by density, added
		 * to location's world coordinates at this zoom, and converted back. For example, in a 1600
		 * px tall map with the view centred at y 700 and density 2, the y shift is (800-700)/2 =
		 * 50.
		 */
		private LatLng getOffsetLocation(View view, LatLng location, double zoom) {
			Rect rect = updateDrawingRectIntoMapView(view);

			int w = mMapView.getWidth();
			int h = mMapView.getHeight();

			PointD anchor = new PointD((w * 0.5f - rect.centerX()) / mDensity,
					(h * 0.5f - rect.centerY()) / mDensity);

			PointD screenCenterWorldXY = SphericalMercatorProjection.latLngToWorldXY(location, zoom);
			PointD newScreenCenterWorldXY = new PointD(screenCenterWorldXY.x + anchor.x,
					screenCenterWorldXY.y + anchor.y);

			return SphericalMercatorProjection.worldXYToLatLng(newScreenCenterWorldXY, zoom);
		}

		private LatLng getLocationAt(View view) {
			Projection projection = mMapView.getMap().getProjection();
			Rect rect = updateDrawingRectIntoMapView(view);
			point.set(rect.centerX(), rect.centerY());
			return projection.fromScreenLocation(point);
		}

		private LatLng getLocationAt(int x, int y) {
			Projection projection = mMapView.getMap().getProjection();
			point.set(x, y);
			return projection.fromScreenLocation(point);
		}

		/**
		 * Moves the view's drawing rect into root coordinates and then into the map view's
		 * coordinates, the frame the map Projection expects.
		 */
		private Rect updateDrawingRectIntoMapView(View view) {
			ViewGroup root = (ViewGroup) view.getRootView();
			view.getDrawingRect(rect);
			root.offsetDescendantRectToMyCoords(view, rect);
			root.offsetRectIntoDescendantCoords(mMapView, rect);
			return rect;
		}
	}


}
