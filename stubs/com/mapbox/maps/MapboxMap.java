// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The map's controller: it keeps the camera (centre, zoom,
// bearing, pitch, padding, bounds) and tells its camera listeners of each change; the camera-fitting and
// pixel conversions are Web-Mercator arithmetic over the view's size; a style "loads" at once as an empty one
// (no style file can be fetched), and its callbacks run on the main thread.
package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData;
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener;
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener;

import java.util.ArrayList;
import java.util.List;

public class MapboxMap {
    private static final double TILE_SIZE = 512.0;
    private static final double MAX_ZOOM = 22.0;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnCameraChangeListener> cameraListeners = new ArrayList<>();
    private final List<Style.OnStyleLoaded> styleWaiters = new ArrayList<>();
    private Point center = Point.fromLngLat(0.0, 0.0);
    private EdgeInsets padding = new EdgeInsets(0.0, 0.0, 0.0, 0.0);
    private double zoom;
    private double bearing;
    private double pitch;
    private CameraBoundsOptions bounds;
    private Style style;
    private ConstrainMode constrainMode = ConstrainMode.HEIGHT_ONLY;
    private NorthOrientation northOrientation = NorthOrientation.UPWARDS;
    private ViewportMode viewportMode = ViewportMode.DEFAULT;
    private Object styleProjection;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** The view this map belongs to (the stand-in's plugins reach each other through it). */
    public MapView getMapView() {
        return mapView;
    }

    // ---- style

    public void loadStyleUri(String styleUri, Style.OnStyleLoaded onStyleLoaded, OnMapLoadErrorListener onMapLoadErrorListener) {
        // The error listener is never called here, whereas the SDK reports a failed style load to
        // it; the URI is only kept on the Style.
        Style loaded = new Style(styleUri);
        style = null;
        handler.post(() -> {
            style = loaded;
            if (onStyleLoaded != null) {
                onStyleLoaded.onStyleLoaded(loaded);
            }
            List<Style.OnStyleLoaded> waiting = new ArrayList<>(styleWaiters);
            styleWaiters.clear();
            for (Style.OnStyleLoaded waiter : waiting) {
                waiter.onStyleLoaded(loaded);
            }
        });
    }

    public Style getStyle() {
        return style;
    }

    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        if (style != null) {
            onStyleLoaded.onStyleLoaded(style);
        } else {
            styleWaiters.add(onStyleLoaded);
        }
    }

    /**
     * This setting and the three below are only stored and never read, whereas the SDK applies
     * projection, constrain mode, north orientation and viewport mode to the camera and rendering.
     */
    public void setStyleProjection(Object projection) {
        styleProjection = projection;
    }

    public void setConstrainMode(ConstrainMode mode) {
        constrainMode = mode;
    }

    public void setNorthOrientation(NorthOrientation orientation) {
        northOrientation = orientation;
    }

    public void setViewportMode(ViewportMode mode) {
        viewportMode = mode;
    }

    // ---- camera

    public CameraState getCameraState() {
        return new CameraState(center, padding, zoom, bearing, pitch);
    }

    public void setCamera(CameraOptions options) {
        if (options.getCenter() != null) {
            center = options.getCenter();
        }
        if (options.getPadding() != null) {
            padding = options.getPadding();
        }
        if (options.getZoom() != null) {
            zoom = options.getZoom();
        }
        if (options.getBearing() != null) {
            bearing = options.getBearing();
        }
        if (options.getPitch() != null) {
            pitch = options.getPitch();
        }
        // Bearing and pitch are stored as given with no range check, whereas the SDK limits pitch
        // to its allowed range.
        zoom = clampZoom(zoom);
        CameraChangedEventData data = new CameraChangedEventData(System.currentTimeMillis(), null);
        for (OnCameraChangeListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraChanged(data);
        }
    }

    public void setBounds(CameraBoundsOptions options) {
        // Only the zoom limits of the options take effect here; the SDK also keeps the centre
        // inside the bounds and the pitch within the min and max pitch.
        bounds = options;
        zoom = clampZoom(zoom);
    }

    private double clampZoom(double value) {
        double min = bounds != null && bounds.getMinZoom() != null ? bounds.getMinZoom() : 0.0;
        double max = bounds != null && bounds.getMaxZoom() != null ? bounds.getMaxZoom() : MAX_ZOOM;
        return Math.max(min, Math.min(max, value));
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListeners.add(listener);
    }

    public void removeOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListeners.remove(listener);
    }

    /**
     * The fit is a flat box in Mercator pixels that leaves bearing and pitch out of the arithmetic
     * and only copies them into the result, whereas the SDK fits the rotated, tilted view.
     */
    public CameraOptions cameraForCoordinates(List<Point> coordinates, EdgeInsets padding, Double bearing, Double pitch) {
        CameraOptions.Builder builder = new CameraOptions.Builder().bearing(bearing).pitch(pitch);
        if (coordinates.isEmpty()) {
            return builder.build();
        }
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (Point p : coordinates) {
            double x = projectX(p.longitude());
            double y = projectY(p.latitude());
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        builder.center(Point.fromLngLat(unprojectX((minX + maxX) / 2), unprojectY((minY + maxY) / 2)));
        double width = mapView.getWidth() - padding.getLeft() - padding.getRight();
        double height = mapView.getHeight() - padding.getTop() - padding.getBottom();
        double spanX = maxX - minX;
        double spanY = maxY - minY;
        if (width > 0 && height > 0) {
            double scale = Math.min(spanX > 0 ? width / spanX : Double.MAX_VALUE, spanY > 0 ? height / spanY : Double.MAX_VALUE);
            builder.zoom(scale == Double.MAX_VALUE ? MAX_ZOOM : clampZoom(Math.log(scale) / Math.log(2)));
        }
        return builder.build();
    }

    public CameraOptions cameraForCoordinates(List<Point> coordinates, EdgeInsets padding) {
        return cameraForCoordinates(coordinates, padding, null, null);
    }

    /**
     * The camera that shows [coordinates] inside [coordinatesPadding], starting from [camera]'s bearing and pitch,
     * zoomed in no further than [maxZoom] and moved by [offset] pixels.
     */
    public CameraOptions cameraForCoordinates(List<Point> coordinates, CameraOptions camera, EdgeInsets coordinatesPadding,
                                              Double maxZoom, ScreenCoordinate offset) {
        EdgeInsets padding = coordinatesPadding != null ? coordinatesPadding : new EdgeInsets(0.0, 0.0, 0.0, 0.0);
        CameraOptions fitted = cameraForCoordinates(coordinates, padding, camera.getBearing(), camera.getPitch());
        Double fittedZoom = fitted.getZoom() != null ? fitted.getZoom() : camera.getZoom();
        if (fittedZoom != null && maxZoom != null) {
            fittedZoom = Math.min(fittedZoom, maxZoom);
        }
        Point centre = fitted.getCenter();
        if (centre != null && offset != null && fittedZoom != null) {
            double scale = Math.pow(2, fittedZoom);
            centre = Point.fromLngLat(unprojectX(projectX(centre.longitude()) - offset.getX() / scale),
                    unprojectY(projectY(centre.latitude()) - offset.getY() / scale));
        }
        return new CameraOptions.Builder().center(centre).zoom(fittedZoom).bearing(camera.getBearing())
                .pitch(camera.getPitch()).build();
    }

    public CameraOptions cameraForGeometry(Geometry geometry, EdgeInsets padding, Double bearing, Double pitch) {
        return cameraForCoordinates(pointsOf(geometry), padding, bearing, pitch);
    }

    public CameraOptions cameraForCoordinateBounds(CoordinateBounds bounds, EdgeInsets padding, Double bearing, Double pitch) {
        List<Point> corners = new ArrayList<>();
        corners.add(bounds.getSouthwest());
        corners.add(bounds.getNortheast());
        return cameraForCoordinates(corners, padding, bearing, pitch);
    }

    public CoordinateBounds coordinateBoundsForCamera(CameraOptions options) {
        Point c = options.getCenter() != null ? options.getCenter() : center;
        double z = options.getZoom() != null ? options.getZoom() : zoom;
        double scale = Math.pow(2, z);
        // The half-extents ignore bearing and pitch, whereas the SDK's bounds cover the rotated,
        // tilted visible region.
        double halfX = mapView.getWidth() / 2.0 / scale;
        double halfY = mapView.getHeight() / 2.0 / scale;
        double cx = projectX(c.longitude());
        double cy = projectY(c.latitude());
        return new CoordinateBounds(
                Point.fromLngLat(unprojectX(cx - halfX), unprojectY(cy + halfY)),
                Point.fromLngLat(unprojectX(cx + halfX), unprojectY(cy - halfY)));
    }

    public ScreenCoordinate pixelForCoordinate(Point point) {
        double scale = Math.pow(2, zoom);
        // Both pixel conversions ignore bearing and pitch, which the SDK takes into account.
        double x = mapView.getWidth() / 2.0 + (projectX(point.longitude()) - projectX(center.longitude())) * scale;
        double y = mapView.getHeight() / 2.0 + (projectY(point.latitude()) - projectY(center.latitude())) * scale;
        return new ScreenCoordinate(x, y);
    }

    public Point coordinateForPixel(ScreenCoordinate pixel) {
        double scale = Math.pow(2, zoom);
        double x = projectX(center.longitude()) + (pixel.getX() - mapView.getWidth() / 2.0) / scale;
        double y = projectY(center.latitude()) + (pixel.getY() - mapView.getHeight() / 2.0) / scale;
        return Point.fromLngLat(unprojectX(x), unprojectY(y));
    }

    /**
     * MultiLineString, MultiPolygon and GeometryCollection fall through to an empty list here, so
     * cameraForGeometry gives no centre or zoom for them; the SDK fits those as well.
     */
    static List<Point> pointsOf(Geometry geometry) {
        List<Point> points = new ArrayList<>();
        if (geometry instanceof Point) {
            points.add((Point) geometry);
        } else if (geometry instanceof LineString) {
            points.addAll(((LineString) geometry).coordinates());
        } else if (geometry instanceof MultiPoint) {
            points.addAll(((MultiPoint) geometry).coordinates());
        } else if (geometry instanceof Polygon) {
            for (List<Point> ring : ((Polygon) geometry).coordinates()) {
                points.addAll(ring);
            }
        }
        return points;
    }

    private static double projectX(double longitude) {
        return (longitude + 180.0) / 360.0 * TILE_SIZE;
    }

    private static double projectY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE_SIZE;
    }

    private static double unprojectX(double x) {
        return x / TILE_SIZE * 360.0 - 180.0;
    }

    private static double unprojectY(double y) {
        double n = Math.PI - 2.0 * Math.PI * y / TILE_SIZE;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }
}
