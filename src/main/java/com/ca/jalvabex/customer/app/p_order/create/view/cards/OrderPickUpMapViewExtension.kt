/*
 * Renders the map for the pick-up card in one of two modes, chosen for each address. Pick-up mode
 * shows a single labelled bubble at the pick-up point. Takeout mode shows a restaurant icon, a
 * user icon, a thin line joining them and a distance bubble. drawMap is the entry point: it hides
 * the other mode's drawings before drawing the chosen one. Each view and annotation is created
 * once, kept in a field, and then moved, relabelled or shown and hidden on later calls. Clearing
 * only hides things; nothing is removed from the managers.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ui.ShadowDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.order.create.PreOrderAddressEntity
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
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.mapbox.maps.viewannotation.geometry

/**
 * Draw markers for pickup mode.
 * A custom layout marker is shown through the map box viewAnnotation API, so it can be drawn
 * on the map just like a view added normally.
 * When a takeout distance is present, the takeout line and its start/end markers are drawn too.
 * The camera then flies to the pickup point or eases to the bounds of the takeout range.
 */
class OrderPickUpMapViewExtension(private val mapView: AppcompatMapBoxView) {

    companion object {
        /**
         * The point manager and the line manager are both given this ID, and setLayerVisibility
         * uses it to show or hide the takeout markers as a group.
         */
        private const val TAKE_OUT_LAYER_ID = "takeout_layer_id"
        private const val TAKE_OUT_LINE_LAYER_ID = "takeout_line_layer_id"
        private const val TAKE_OUT_SOURCE_ID = "takeout_source_id"
        private const val TAKE_OUT_LINE_SOURCE_ID = "takeout_line_source_id"
    }

    private val pickUpViewManager: ViewAnnotationManager = mapView.viewAnnotationManager()
    private val takeoutViewManager: ViewAnnotationManager = mapView.viewAnnotationManager()


    /**
     * These bubbles are inflated lazily and then reused; null means the mode has not been drawn
     * yet.
     */
    private var pickUpMarkerView: View? = null
    private var distanceMarkerView: View? = null

    /**
     * Either icon may be null; in that case its marker is not created, and the next takeout draw
     * tries again.
     */
    private val takeOutIcon = BitmapUtils.bitmapFromDrawableRes(mapView.context, R.mipmap.ic_restaurant_location_marker)
    private val userIcon = BitmapUtils.bitmapFromDrawableRes(mapView.context, R.mipmap.ic_user_location_marker)

    private val takeoutLineAnnotationManager: PolylineAnnotationManager =
        mapView.createPolylineAnnotationManager(TAKE_OUT_LINE_LAYER_ID, TAKE_OUT_LINE_SOURCE_ID, TAKE_OUT_LAYER_ID)
    private val takeoutMarkerAnnotationManager: PointAnnotationManager =
        mapView.createPointAnnotationManager(TAKE_OUT_LAYER_ID, TAKE_OUT_SOURCE_ID)


    /**
     * Cached takeout annotations are kept across calls, so they can be moved in place instead of
     * added again.
     */
    private var takeOutLineAnnotation: PolylineAnnotation? = null
    private var takeOutPointAnnotation: PointAnnotation? = null
    private var userPointAnnotation: PointAnnotation? = null


    /**
     * This returns the restaurant marker from takeout mode, not a pick-up-mode drawing; it stays
     * null until takeout mode has drawn with a loaded icon.
     */
    val pickupPointAnnotation: PointAnnotation?
        get() = takeOutPointAnnotation

    val pickupPointAnnotationManager: PointAnnotationManager
        get() = takeoutMarkerAnnotationManager


    /**
     * A null address hides both modes. A blank or missing byself_distance selects pick-up mode;
     * any other value selects takeout mode and is also used as the bubble text.
     */
    fun drawMap(address: PreOrderAddressEntity?) {
        if (address == null) {
            clearAllLayer()
            return
        }
        if (address.byself_distance.isNullOrEmptyOrBlank()) {
            clearTakeOutLayer()
            drawOrUpdatePickUpMap(address)
        } else {
            clearPickUpLayer()
            drawOrUpdateTakOutMap(address)
        }
    }

    /**
     * Draw a PickUp Marker
     */
    private fun drawOrUpdatePickUpMap(addressEntity: PreOrderAddressEntity) {
        // A missing coordinate falls back to 0.0.
        val center = LatLngCompat.fromLngLat(addressEntity.lat ?: 0.0, addressEntity.lng ?: 0.0)

        // If the view is cached, it is moved and made visible again, undoing clearPickUpLayer;
        // otherwise it is inflated once and added.
        pickUpMarkerView.apply {
            if (null != this) {
                mapView.updateViewAnnotation(
                    pickUpViewManager,
                    this,
                    ViewAnnotationOptions.Builder().visible(true).geometry(center.toPoint()).build()
                )
                return@apply
            }
            // A missing map_label gives an empty bubble.
            pickUpMarkerView = getMapBoxView(addressEntity.map_label ?: "")
            mapView.drawSingleView(pickUpViewManager, pickUpMarkerView!!, center)
        }


        mapView.flyTo(
            CameraSetting.build {
                setCenter(center)
                // Leaves 35 units of top padding when the camera centres on the point.
                setPadding(EdgeInsets(35.0, 0.0, 0.0, 0.0))
            }
        )
    }


    /**
     * Draw a TakeOut Range Makers: StartMarker, EndMarker, Line
     */
    private fun drawOrUpdateTakOutMap(addressEntity: PreOrderAddressEntity) {
        val restaurantCenter =
            LatLngCompat.fromLngLat(addressEntity.lat ?: 0.0, addressEntity.lng ?: 0.0)
        val userCenter =
            LatLngCompat.fromLngLat(addressEntity.user_lat ?: 0.0, addressEntity.user_lng ?: 0.0)

        val startPoint = restaurantCenter.toPoint()
        val endPoint = userCenter.toPoint()

        // On the first draw, the restaurant marker is created at the start point; on later draws,
        // the same annotation is moved there and pushed back to its manager.
        takeOutPointAnnotation.apply {
            if (null != this) {
                this.point = startPoint
                mapView.updateMarker(takeoutMarkerAnnotationManager, this)
            } else {
                takeOutPointAnnotation = takeOutIcon?.let {
                    mapView.drawMarker(
                        takeoutMarkerAnnotationManager,
                        PointAnnotationOptions().withGeometry(startPoint).withIconImage(it)
                    )
                }
            }
        }

        userPointAnnotation.apply {
            if (null != this) {
                this.point = endPoint
                mapView.updateMarker(takeoutMarkerAnnotationManager, this)
            } else {
                userPointAnnotation = userIcon?.let {
                    mapView.drawMarker(
                        takeoutMarkerAnnotationManager,
                        PointAnnotationOptions().withGeometry(endPoint).withIconImage(it)
                    )
                }
            }
        }
        // Shows the marker layer again, since clearTakeOutLayer may have hidden it.
        mapView.setLayerVisibility(TAKE_OUT_LAYER_ID, true)


        takeOutLineAnnotation.apply {
            if (null != this) {
                this.geometry = LineString.fromLngLats(listOf(startPoint, endPoint))
                mapView.updateLine(takeoutLineAnnotationManager, this)
            } else {
                // The line is drawn once as a light grey line, 1.0 wide, from the restaurant to
                // the user; later calls only replace its two-point geometry.
                takeOutLineAnnotation = mapView.drawLine(takeoutLineAnnotationManager, PolylineAnnotationOptions().also {
                    it.withGeometry(LineString.fromLngLats(listOf(startPoint, endPoint)))
                    it.withLineColor("#CCCCCC")
                    it.withLineWidth(1.0)
                })
            }
        }
        mapView.setLayerVisibility(TAKE_OUT_LINE_LAYER_ID, true)

        // The distance bubble is anchored at the point that centerWithLocation derives from the
        // two locations.
        val centerCompat = userCenter.centerWithLocation(restaurantCenter)

        distanceMarkerView.apply {
            if (null != this) {
                // A reused bubble does not pass through getMapBoxView again, so its text must be
                // set here for the new distance.
                this.findViewById<TextView>(R.id.tv_bubble_content).text = addressEntity.byself_distance
                mapView.updateViewAnnotation(
                    takeoutViewManager,
                    this,
                    ViewAnnotationOptions.Builder().visible(true).geometry(centerCompat.toPoint()).build()
                )
                return@apply
            }
            // byself_distance is not blank in this branch; the empty-string fallback only
            // satisfies the nullable type.
            distanceMarkerView = getMapBoxView(addressEntity.byself_distance ?: "")
            mapView.drawSingleView(takeoutViewManager, distanceMarkerView!!, centerCompat)
        }

        // The angle from the restaurant to the user is passed to the camera together with both
        // points, so the view frames the whole range.
        val angle = restaurantCenter.angleWithLocation(userCenter)
        // Mapbox EdgeInsets take top, left, bottom and right, so this adds 40 units of padding at
        // the bottom and right only.
        mapView.easeCameraBounds(
            mutableListOf(userCenter, restaurantCenter),
            EdgeInsets(0.0, 0.0, 40.0, 40.0),
            angle
        )
    }

    private fun clearAllLayer() {
        clearPickUpLayer()
        clearTakeOutLayer()
    }

    /**
     * If the bubble was never created, nothing happens; otherwise it is hidden but kept for reuse.
     */
    private fun clearPickUpLayer() {
        pickUpMarkerView?.apply {
            mapView.updateViewAnnotation(
                pickUpViewManager,
                this,
                ViewAnnotationOptions.Builder().visible(false).build()
            )
        }
    }

    /**
     * The takeout markers and line are only hidden by layer; their annotations keep their last
     * positions until the next takeout draw moves them.
     */
    private fun clearTakeOutLayer() {
        distanceMarkerView?.apply {
            mapView.updateViewAnnotation(
                takeoutViewManager,
                this,
                ViewAnnotationOptions.Builder().visible(false).build()
            )
        }

        mapView.apply {
            setLayerVisibility(TAKE_OUT_LAYER_ID, false)
            setLayerVisibility(TAKE_OUT_LINE_LAYER_ID, false)
        }
    }


    /**
     * The view is inflated without a parent because the view-annotation manager attaches it. Both
     * modes share this layout, so the bubble text is the only difference between them.
     */
    private fun getMapBoxView(bubbleMessage: String): View {
        val addressMarkerArea = LayoutInflater.from(mapView.context).inflate(R.layout.layout_address_marker, null)
        addressMarkerArea.findViewById<TextView>(R.id.tv_bubble_content).text = bubbleMessage
        // Gives the bubble container a white background with a shadow in the given colour; the two
        // sizes are converted from dp before being passed on.
        ShadowDrawable.setShadowDrawable(
            addressMarkerArea.findViewById<RelativeLayout>(R.id.rl_bubble_address), ContextCompat.getColor(mapView.context, R.color.color_FFFFFF),
            dp2px(12),
            ContextCompat.getColor(mapView.context, R.color.color_33000000),
            dp2px(18),
            0, 0
        )
        return addressMarkerArea
    }
}
