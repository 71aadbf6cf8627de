// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The map view: an empty view (no tiles are drawn) that owns the
// MapboxMap with its camera, the plugins the app reaches through it, and the view annotations placed over it. A tap
// on it is a map click at the tapped coordinate.
package com.mapbox.maps;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin;
import com.mapbox.maps.plugin.annotation.AnnotationPlugin;
import com.mapbox.maps.plugin.attribution.AttributionPlugin;
import com.mapbox.maps.plugin.compass.CompassPlugin;
import com.mapbox.maps.plugin.gestures.GesturesPlugin;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin;
import com.mapbox.maps.plugin.logo.LogoPlugin;
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin;
import com.mapbox.maps.plugin.viewport.ViewportPlugin;
import com.mapbox.maps.viewannotation.ViewAnnotationManager;

public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap = new MapboxMap(this);
    private final GesturesPlugin gesturesPlugin = new GesturesPlugin(mapboxMap);
    private final CameraAnimationsPlugin cameraPlugin = new CameraAnimationsPlugin(mapboxMap);
    private final AnnotationPlugin annotationPlugin = new AnnotationPlugin(this);
    private final AttributionPlugin attributionPlugin = new AttributionPlugin();
    private final CompassPlugin compassPlugin = new CompassPlugin();
    private final LogoPlugin logoPlugin = new LogoPlugin();
    private final ScaleBarPlugin scaleBarPlugin = new ScaleBarPlugin();
    private final LocationComponentPlugin locationPlugin = new LocationComponentPlugin();
    private final ViewportPlugin viewportPlugin = new ViewportPlugin(mapboxMap);
    private final ViewAnnotationManager viewAnnotationManager = new ViewAnnotationManager(this);
    private final GestureDetector tapDetector;

    /**
     * The options are ignored in this stub, while the Mapbox MapView uses them, for one thing to
     * choose whether the map renders into a TextureView or a SurfaceView.
     */
    public MapView(Context context, MapInitOptions options) {
        super(context);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                gesturesPlugin.dispatchClick(mapboxMap.coordinateForPixel(new ScreenCoordinate(e.getX(), e.getY())));
                return true;
            }
        });
        mapboxMap.addOnCameraChangeListener(eventData -> viewAnnotationManager.positionAll());
    }

    public MapView(Context context) {
        this(context, new MapInitOptions(context));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only single taps are acted on in this stub, each becoming a map click, while the Mapbox
        // MapView also pans, zooms, tilts and rotates the camera on drag and pinch gestures.
        return tapDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewAnnotationManager.positionAll();
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    public ViewAnnotationManager getViewAnnotationManager() {
        return viewAnnotationManager;
    }

    public GesturesPlugin getGesturesPlugin() {
        return gesturesPlugin;
    }

    public CameraAnimationsPlugin getCameraPlugin() {
        return cameraPlugin;
    }

    public AnnotationPlugin getAnnotationPlugin() {
        return annotationPlugin;
    }

    public AttributionPlugin getAttributionPlugin() {
        return attributionPlugin;
    }

    public CompassPlugin getCompassPlugin() {
        return compassPlugin;
    }

    public LogoPlugin getLogoPlugin() {
        return logoPlugin;
    }

    public ScaleBarPlugin getScaleBarPlugin() {
        return scaleBarPlugin;
    }

    public LocationComponentPlugin getLocationPlugin() {
        return locationPlugin;
    }

    public ViewportPlugin getViewportPlugin() {
        return viewportPlugin;
    }
}
