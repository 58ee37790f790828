// Stand-in for the Maps SDK (served, but it needs Google Play services, which this host lacks), written from this app's callers.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

/**
 * A plain map view: no tiles, it draws its map's lines and markers fitted to the camera's bounds (or to what it holds),
 * and turns taps and drags into the map's click, marker and camera-move callbacks.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;
    private boolean dragging;
    private View infoWindow;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    /**
     * These lifecycle calls do nothing here, while the SDK's MapView needs each of them forwarded
     * from its host before the map can run.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    /** The map is handed over on the main thread once this view's creation is done, as the SDK does. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    /** The area shown: the camera's bounds, else the bounds of all lines and markers; null when there is nothing. */
    private LatLngBounds region() {
        if (map.cameraBounds != null) return map.cameraBounds;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean any = false;
        for (Polyline line : map.polylines)
            for (LatLng point : line.getPoints()) {
                builder.include(point);
                any = true;
            }
        for (Marker marker : map.markers) {
            builder.include(marker.getPosition());
            any = true;
        }
        return any ? builder.build() : null;
    }

    private float x(LatLngBounds region, double longitude) {
        double span = region.northeast.longitude - region.southwest.longitude;
        float inner = getWidth() - 2f * map.cameraPadding;
        return map.cameraPadding + (span == 0 ? inner / 2 : (float) ((longitude - region.southwest.longitude) / span * inner));
    }

    private float y(LatLngBounds region, double latitude) {
        double span = region.northeast.latitude - region.southwest.latitude;
        float inner = getHeight() - 2f * map.cameraPadding;
        // Latitude is spread evenly over the height here, while the SDK projects with Web
        // Mercator, so points far apart north to south land at other heights.
        return map.cameraPadding + (span == 0 ? inner / 2 : (float) ((region.northeast.latitude - latitude) / span * inner));
    }

    private LatLng toLatLng(LatLngBounds region, float px, float py) {
        float innerX = getWidth() - 2f * map.cameraPadding, innerY = getHeight() - 2f * map.cameraPadding;
        double lng = region.southwest.longitude
            + (innerX == 0 ? 0 : (px - map.cameraPadding) / innerX * (region.northeast.longitude - region.southwest.longitude));
        double lat = region.northeast.latitude
            - (innerY == 0 ? 0 : (py - map.cameraPadding) / innerY * (region.northeast.latitude - region.southwest.latitude));
        return new LatLng(lat, lng);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With MAP_TYPE_NONE nothing at all is drawn here, lines and markers included, while the
        // SDK leaves out only the base tiles.
        if (map.getMapType() == GoogleMap.MAP_TYPE_NONE) return;
        canvas.drawColor(Color.rgb(0xEE, 0xF0, 0xEC));
        LatLngBounds region = region();
        if (region == null) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : map.polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            LatLng previous = null;
            for (LatLng point : line.getPoints()) {
                if (previous != null)
                    canvas.drawLine(x(region, previous.longitude), y(region, previous.latitude),
                        x(region, point.longitude), y(region, point.latitude), paint);
                previous = point;
            }
        }
        for (Marker marker : map.markers) {
            float mx = x(region, marker.getPosition().longitude), my = y(region, marker.getPosition().latitude);
            Drawable icon = marker.getIcon() == null ? null : getContext().getDrawable(marker.getIcon().getResourceId());
            if (icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 24;
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 24;
                int left = Math.round(mx - w * marker.getAnchorU()), top = Math.round(my - h * marker.getAnchorV());
                icon.setBounds(left, top, left + w, top + h);
                icon.draw(canvas);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(mx, my, 12f, paint);
                paint.setStyle(Paint.Style.STROKE);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && map.getUiSettings().gesturesEnabled()
                    && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    // A drag here only reports that the camera started moving and the view stays
                    // put, while the SDK pans the camera and goes on to report its moves and when
                    // it comes to rest.
                    dragging = true;
                    if (map.onCameraMoveStarted != null)
                        map.onCameraMoveStarted.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) tap(event.getX(), event.getY());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** A tap on a marker goes to the marker listener (which may leave the info window to the map); elsewhere, to the map's. */
    private void tap(float px, float py) {
        LatLngBounds region = region();
        float reach = 24 * getResources().getDisplayMetrics().density;
        if (region != null) {
            for (int i = map.markers.size() - 1; i >= 0; i--) {
                Marker marker = map.markers.get(i);
                if (Math.hypot(x(region, marker.getPosition().longitude) - px, y(region, marker.getPosition().latitude) - py) <= reach) {
                    if (map.onMarkerClick == null || !map.onMarkerClick.onMarkerClick(marker)) showInfoWindow(marker, px, py);
                    return;
                }
            }
        }
        closeInfoWindow();
        if (map.onMapClick != null) map.onMapClick.onMapClick(region == null ? new LatLng(0, 0) : toLatLng(region, px, py));
        else performClick();
    }

    private void showInfoWindow(Marker marker, float px, float py) {
        closeInfoWindow();
        if (map.infoWindowAdapter == null) return;
        View window = map.infoWindowAdapter.getInfoWindow(marker);
        if (window == null) window = map.infoWindowAdapter.getInfoContents(marker);
        if (window == null) return;
        if (window.getParent() instanceof ViewGroup) ((ViewGroup) window.getParent()).removeView(window);
        // The SDK draws the adapter's view as a still image above the marker; here the view itself
        // is added, live, with its top-left corner at the tap point.
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        window.setTranslationX(px);
        window.setTranslationY(py);
        infoWindow = window;
    }

    void closeInfoWindow() {
        if (infoWindow != null) removeView(infoWindow);
        infoWindow = null;
    }
}
