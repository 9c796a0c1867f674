/*
 * Map view configured from XML attributes. A height ratio can tie the height to an exact width, a
 * flag stops parent views from taking over gestures, and a bit mask chooses the map's UI settings.
 * getMapAsync wraps the caller's callback so the map is stored and configured before the caller
 * receives it; until then getMap returns null. Every touch event also goes through a scale
 * detector that reports the camera zoom to an OnZoomListener. A touch listener set from outside is
 * kept here and consulted before the map handles the event.
 */
package better.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import better.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;

public class BetterMapView extends MapView implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Height as a multiple of width; 0 leaves measurement to the superclass.
     */
    private final float mHeightRatio;
    private final boolean mInterceptTouchEvent;
    private final int mUiFlags;

    private ScaleGestureDetector mZoomGestureDetector;
    private OnZoomListener mZoomListener;
    private View.OnTouchListener mTouchListener;

    private GoogleMap map;
    public BetterMapView(Context context) {
        this(context, null);
    }

    public BetterMapView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BetterMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.BetterMapView);
        mHeightRatio =a.getFloat(R.styleable.BetterMapView_aspectRatio,0.0f);
        mInterceptTouchEvent =a.getBoolean(R.styleable.BetterMapView_interceptTouchEvent,false);
        // default: scroll gestures and zoom controls
        mUiFlags=a.getInteger(R.styleable.BetterMapView_uiSettings, 0x90);
        a.recycle();

        mZoomGestureDetector=new ScaleGestureDetector(context,this);
    }

    @Override
    public void getMapAsync(final OnMapReadyCallback callback) {
        super.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // Stored before setup and before the caller's callback, so getMap and the zoom
                // callbacks can use the map from that point on.
                map=googleMap;
                setup(map);
                callback.onMapReady(googleMap);
            }
        });
    }

    /**
     * Lint's permission warning is suppressed because the only location call is guarded by the
     * runtime check below.
     */
    @SuppressLint("MissingPermission")
    private void setup(GoogleMap map) {
        UiSettings settings = map.getUiSettings();

        // mUiFlags holds one bit per UI setting
        if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Without coarse-location permission, the my-location layer is left as the map sets it
            // by default.
            map.setMyLocationEnabled((mUiFlags & 0x4) != 0);
        }

        // Each setting is written explicitly, so a cleared bit turns it off. The default 0x90 sets
        // bits 0x10 and 0x80 and leaves every other setting disabled.
        settings.setCompassEnabled((mUiFlags&0x1)!=0);
        settings.setMapToolbarEnabled((mUiFlags&0x2)!=0);
        settings.setMyLocationButtonEnabled((mUiFlags&0x100)!=0);
        settings.setRotateGesturesEnabled((mUiFlags&0x8)!=0);
        settings.setScrollGesturesEnabled((mUiFlags&0x10)!=0);
        settings.setTiltGesturesEnabled((mUiFlags&0x20)!=0);
        settings.setZoomGesturesEnabled((mUiFlags&0x40)!=0);
        settings.setZoomControlsEnabled((mUiFlags&0x80)!=0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(mHeightRatio >0.0f) {
            int widthMode=MeasureSpec.getMode(widthMeasureSpec);
            int widthSize=MeasureSpec.getSize(widthMeasureSpec);
            if (widthMode == MeasureSpec.EXACTLY && widthSize > 0) {
                // For example, an exact width of 600 at ratio 0.5 forces an exact height of 300.
                // The value is truncated, not rounded, and a width that is not exact keeps the
                // given height spec.
                int mapHeight = (int)(widthSize * mHeightRatio);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mapHeight, MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // The listener is not passed to the superclass; dispatchTouchEvent calls it before the map
        // sees the event.
        mTouchListener = l;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A down event asks the parent not to intercept the gesture, and an up event gives control
        // back to it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mInterceptTouchEvent) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mInterceptTouchEvent) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }

        // The detector sees every event before the touch listener does, so zoom callbacks fire
        // even when that listener consumes the event.
        mZoomGestureDetector.onTouchEvent(ev);
        // When the listener returns true, super.dispatchTouchEvent is skipped and the map does not
        // receive the event.
        return (mTouchListener != null && mTouchListener.onTouch(this, ev))||super.dispatchTouchEvent(ev);
    }

    public void setZoomListener(OnZoomListener zoomListener) {
       this.mZoomListener=zoomListener;
    }

    public GoogleMap getMap() {
        return map;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        GoogleMap map = getMap();
        if(map!=null && mZoomListener !=null) {
            // Reports the camera's current zoom level, not the detector's scale factor.
            mZoomListener.onZoom(map.getCameraPosition().zoom);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        GoogleMap map = getMap();
        if(map!=null && mZoomListener !=null) {
            mZoomListener.onZoomBegin(map.getCameraPosition().zoom);
        }
        // Returning true lets the detector go on with the gesture and deliver onScale and
        // onScaleEnd.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        GoogleMap map = getMap();
        if(map!=null && mZoomListener !=null) {
            mZoomListener.onZoomEnd(map.getCameraPosition().zoom);
        }
    }

    public interface OnZoomListener {
        void onZoomBegin(float zoom);
        void onZoom(float zoom);
        void onZoomEnd(float zoom);
    }
}
