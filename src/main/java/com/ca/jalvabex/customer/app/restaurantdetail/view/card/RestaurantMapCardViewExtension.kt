/*
 * Draws a restaurant-location map card on a Mapbox view, showing the restaurant marker and, when a
 * distance text is supplied, also the user marker, a connecting line and a distance bubble at
 * their midpoint. drawMap can be called repeatedly, because each annotation is kept in a field and
 * moved on later calls instead of being drawn again. The two modes share these objects: the
 * no-distance path deletes the user marker and hides the line layer and bubble, and the distance
 * path shows them again. The camera either fits both points or centers on the restaurant.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ui.ShadowDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantLocationBean
import com.jalvabex.ca.map.AppcompatMapBoxView
import com.jalvabex.ca.map.BitmapUtils
import com.jalvabex.ca.map.createPointAnnotationManager
import com.jalvabex.ca.map.createPolylineAnnotationManager
import com.jalvabex.ca.map.drawSingleView
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.map.model.angleWithLocation
import com.jalvabex.ca.map.model.centerWithLocation
import com.jalvabex.ca.map.model.toPoint
import com.jalvabex.ca.map.setting.CameraSetting
import com.mapbox.geojson.LineString
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.viewannotation.geometry

class RestaurantMapCardViewExtension(val mapView: AppcompatMapBoxView) {

    companion object {
        private const val LINE_LAYER_ID = "line_layer_id"
        private const val LINE_SOURCE_ID = "line_source_id"
        private const val MARKER_LAYER_ID = "marker_layer_id"
        private const val MARKER_SOURCE_ID = "marker_source_id"
    }

    /**
     * Created once per instance with fixed layer and source ids; LINE_LAYER_ID is also the layer
     * that drawMap shows or hides with setLayerVisibility.
     */
    private val viewAnnotationManager = mapView.viewAnnotationManager()
    private val lineAnnotationManager = mapView.createPolylineAnnotationManager(LINE_LAYER_ID, LINE_SOURCE_ID,MARKER_LAYER_ID)
    private val markerAnnotationManager = mapView.createPointAnnotationManager(MARKER_LAYER_ID, MARKER_SOURCE_ID)


    /**
     * Cached annotations stay null until first drawn, and the bubble view until first inflated, so
     * drawMap updates them rather than stacking duplicates.
     */
    private var linePointAnnotation: PolylineAnnotation? = null
    private var restaurantPointAnnotation: PointAnnotation? = null
    private var userPointAnnotation: PointAnnotation? = null
    private var distanceView: View? = null


    /**
     * Loaded once; the drawing code treats a null bitmap as "skip creating this marker".
     */
    private val restaurantIcon = BitmapUtils.bitmapFromDrawableRes(
        mapView.context,
        R.mipmap.ic_restaurant_location_marker
    )

    private val userIcon = BitmapUtils.bitmapFromDrawableRes(
        mapView.context,
        R.mipmap.ic_user_location_marker
    )

    fun drawMap(data: RestaurantLocationBean) {
        // A missing shop coordinate falls back to 0.0.
        val restaurantLatLng = LatLngCompat.fromLngLat(data.shopLat ?: 0.0, data.shopLon ?: 0.0)
        val userLatLng = LatLngCompat.fromLngLat(data.userLat, data.userLon)
        // The bubble is anchored at this midpoint, between the two markers.
        val centerLatLng = userLatLng.centerWithLocation(restaurantLatLng)

        // If the restaurant marker exists it is only moved. Otherwise it is created, but only when
        // the icon bitmap loaded; if not, the field stays null and creation is retried on the next
        // call.
        restaurantPointAnnotation?.let {
            mapView.updateMarker(
                markerAnnotationManager,
                it.apply { point = restaurantLatLng.toPoint() })
        } ?: restaurantIcon?.let {
            restaurantPointAnnotation = mapView.drawMarker(markerAnnotationManager,
                PointAnnotationOptions()
                    .withGeometry(restaurantLatLng.toPoint())
                    .withIconImage(it)
            )
        }

        // A non-blank distance text selects the two-point mode; null, empty or blank text falls
        // through to the restaurant-only branch below.
        data.distanceDesc.takeIf { it.isNotNullOrEmptyOrBlank() }?.let { bubbleMessage ->
            userPointAnnotation?.let { userPointAnnotation ->
                mapView.updateMarker(markerAnnotationManager, userPointAnnotation.apply {
                    point = userLatLng.toPoint()
                })
            } ?: userIcon?.let {
                userPointAnnotation = mapView.drawMarker(markerAnnotationManager,
                    PointAnnotationOptions().withGeometry(userLatLng.toPoint())
                        .withIconImage(it))
            }
            // Re-enabled here because the restaurant-only branch hides the whole line layer rather
            // than deleting the line.
            mapView.setLayerVisibility(LINE_LAYER_ID, true)
            linePointAnnotation?.let {
                mapView.updateLine(manager = lineAnnotationManager, it.apply {
                    geometry = LineString.fromLngLats(
                        mutableListOf(
                            userLatLng.toPoint(), restaurantLatLng.toPoint()
                        )
                    )
                })
            } ?: kotlin.run {
                // Draw a line between the user and the restaurant
                linePointAnnotation = mapView.drawLine(lineAnnotationManager, PolylineAnnotationOptions()
                    .withGeometry(
                        LineString.fromLngLats(
                            mutableListOf(
                                userLatLng.toPoint(), restaurantLatLng.toPoint()
                            )
                        )
                    )
                    .withLineWidth(1.0)
                    .withLineColor("#CCCCCC"))
            }
            // Reuses the bubble inflated on an earlier call, moving it to the new midpoint and
            // making it visible again after the restaurant-only branch may have hidden it.
            distanceView?.let { distanceView ->
                mapView.updateViewAnnotation(
                    viewAnnotationManager,
                    distanceView,
                    ViewAnnotationOptions.Builder()
                        .geometry(centerLatLng.toPoint())
                        .visible(true)
                        .build()
                )
            } ?: getPickUpMiddleView(bubbleMessage).also {
                distanceView = it
            }.let {
                mapView.drawSingleView(viewAnnotationManager, it, centerLatLng)
            }
            // The camera bearing follows the angle between the two points while the bounds fit
            // both, so the user-to-restaurant line is shown at that rotation.
            val angle: Double = (restaurantLatLng).angleWithLocation(userLatLng)
            //如果用户地址和餐厅同时存在 需手动移动镜头
            mapView.easeCameraBounds(
                listOf(userLatLng, restaurantLatLng),
                EdgeInsets(50.0, 60.0, 60.0, 60.0),
                bearing = angle
            )

        } ?: run {
            // Deleted and nulled so that a later call with a distance text creates a fresh user
            // marker.
            userPointAnnotation?.let {
                mapView.deleteMarker(markerAnnotationManager, it)
                userPointAnnotation = null
            }
            mapView.setLayerVisibility(LINE_LAYER_ID, false)
            // The bubble is only hidden, so its view stays cached for reuse.
            distanceView?.let { distanceView ->
                mapView.updateViewAnnotation(
                    viewAnnotationManager,
                    distanceView,
                    ViewAnnotationOptions.Builder()
                        .visible(false)
                        .build()
                )
            }

            // With no user point, the camera centers on the restaurant alone, with 44.0 of top
            // padding.
            mapView.easeTo(
                CameraSetting.build {
                    setCenter(restaurantLatLng)
                    //padding top
                    setPadding(EdgeInsets(44.0, 0.0, 0.0, 0.0))
                }
            )
        }
    }

    /**
     * Inflates the bubble without a parent, since the view annotation manager places it. It sets
     * the text and gives the inner layout a white background with a 12dp corner radius and a 4dp
     * shadow.
     */
    private fun getPickUpMiddleView(bubbleMessage: String): View {
        val view =
            LayoutInflater.from(mapView.context)
                .inflate(R.layout.layout_pick_up_middle_marker, null)
        view.findViewById<TextView>(R.id.tv_bubble_content).text = bubbleMessage
        ShadowDrawable.setShadowDrawable(
            view.findViewById<RelativeLayout>(R.id.rl_bubble_address),
            ContextCompat.getColor(mapView.context, R.color.color_FFFFFF),
            12.dp2px(),
            ContextCompat.getColor(mapView.context, R.color.color_33000000),
            4.dp2px(),
            0,
            0
        )
        return view
    }
}
