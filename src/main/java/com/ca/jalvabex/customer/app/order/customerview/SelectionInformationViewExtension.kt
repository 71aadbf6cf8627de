/*
 * Shows an order's location on a map in one of two modes, chosen from the order's address. Pick-up
 * mode places a text bubble at the address and flies the camera there. Take-out mode draws a
 * restaurant marker, a user marker, a thin grey line between them and a distance bubble at their
 * midpoint, then fits the camera to both points. drawMap is the entry point and hides the other
 * mode before drawing. Markers, the line and the bubbles are created on the first draw and kept in
 * fields, so later calls move and re-show them, and clearing only hides them.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ui.ShadowDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.model.OrderAddressEntity
import com.ca.jalvabex.customer.app.order.model.OrderEntity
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
 * Draws the pick-up or take-out markers of an order on the map
 */
class SelectionInformationViewExtension(private val mapView: AppcompatMapBoxView) {

    /**
     * These fields stay null until the first draw of their mode and are then reused for every
     * later update, so each mode has at most one of each.
     */
    private var takeOutPointAnnotation: PointAnnotation? = null
    private var userPointAnnotation: PointAnnotation? = null
    private var takeOutLineAnnotation: PolylineAnnotation? = null
    private var pickUpMarkerView: View? = null
    private var distanceMarkerView: View? = null
    private val takeOutIcon: Bitmap? = BitmapUtils.bitmapFromDrawableRes(
        mapView.context,
        R.mipmap.ic_restaurant_location_marker
    )
    private val userIcon: Bitmap? = BitmapUtils.bitmapFromDrawableRes(
        mapView.context,
        R.mipmap.ic_user_location_marker
    )
    /**
     * Each mode keeps its bubble in its own field, so hiding one mode's bubble never touches the
     * other's.
     */
    private val pickUpViewManager: ViewAnnotationManager = mapView.viewAnnotationManager()
    private val takeoutViewManager: ViewAnnotationManager = mapView.viewAnnotationManager()
    /**
     * The layer and source IDs here are the same constants that drawOrUpdateTakOutMap and
     * clearTakeOutLayer pass to setLayerVisibility to show or hide the whole take-out drawing.
     */
    private val takeoutLineAnnotationManager: PolylineAnnotationManager =
        mapView.createPolylineAnnotationManager(
            TAKE_OUT_LINE_LAYER_ID,
            TAKE_OUT_LINE_SOURCE_ID,
            TAKE_OUT_LAYER_ID
        )
    private val takeoutMarkerAnnotationManager: PointAnnotationManager =
        mapView.createPointAnnotationManager(
            TAKE_OUT_LAYER_ID,
            TAKE_OUT_SOURCE_ID
        )

    /**
     * The mode is chosen from the address: a null address hides everything, a null or blank
     * byselfDistance selects pick-up, and any other value selects take-out. For example, a
     * non-blank distance string hides the pick-up bubble and then draws the take-out markers with
     * that string as the bubble text.
     */
    fun drawMap(entity: OrderEntity) {
        val addressEntity = entity.address
        if (addressEntity == null) {
            //clear all layer
            clearAllLayer()
        } else {
            if (addressEntity.byselfDistance.isNullOrEmptyOrBlank()) {
                //pick up
                clearTakeOutLayer()
                drawOrUpdatePickUpMap(addressEntity)
            } else {
                //take out
                clearPickUpLayer()
                drawOrUpdateTakOutMap(addressEntity)
            }
        }
    }

    private fun drawOrUpdatePickUpMap(addressEntity: OrderAddressEntity) {
        // A coordinate that is null or does not parse as a number becomes 0.0, so drawing still
        // goes ahead instead of failing.
        val latLng = LatLngCompat.fromLngLat(
            addressEntity.lat?.toDoubleOrNull() ?: 0.0,
            addressEntity.lng?.toDoubleOrNull() ?: 0.0
        )
        // The existing bubble gets new text and a new position, and visible(true) is set because
        // clearPickUpLayer may have hidden it on an earlier call.
        pickUpMarkerView?.let { oldView ->
            oldView.findViewById<TextView>(R.id.tv_bubble_content).text = addressEntity.mapLabel
            mapView.updateViewAnnotation(
                pickUpViewManager,
                oldView,
                ViewAnnotationOptions.Builder()
                    .visible(true)
                    .geometry(latLng.toPoint())
                    .build()
            )
        } ?: run {
            // On the first pick-up draw the bubble is inflated and kept, so later calls take the
            // update branch above.
            pickUpMarkerView = getMapBoxView(addressEntity.mapLabel).also {
                mapView.drawSingleView(pickUpViewManager, it, latLng)
            }
        }
        //camera fly to location
        mapView.flyTo(CameraSetting.build {
            setCenter(latLng)
            // The 35-unit top padding shifts the camera focus, so the address does not sit exactly
            // at the view's centre.
            setPadding(EdgeInsets(35.0, 0.0, 0.0, 0.0))
        })
    }

    /**
     * Every element follows the same pattern: update the stored annotation or view if it exists,
     * otherwise create it and store it. The method ends by easing the camera to cover both points,
     * using the angle between them.
     */
    private fun drawOrUpdateTakOutMap(addressEntity: OrderAddressEntity) {
        val takeOutLatLng = LatLngCompat.fromLngLat(
            addressEntity.lat?.toDoubleOrNull() ?: 0.0,
            addressEntity.lng?.toDoubleOrNull() ?: 0.0
        )
        val userLatLng = LatLngCompat.fromLngLat(addressEntity.userLat, addressEntity.userLng)
        //draw marker
        val takeOutPoint = takeOutLatLng.toPoint()
        val userPoint = userLatLng.toPoint()
        // An existing marker is just moved. If none exists, it is created only when the icon
        // bitmap loaded; when the bitmap is null nothing is drawn, and the next call tries to
        // create it again.
        takeOutPointAnnotation?.let {
            it.point = takeOutPoint
            mapView.updateMarker(takeoutMarkerAnnotationManager, it)
        } ?: run {
            takeOutIcon?.let {
                takeOutPointAnnotation = mapView.drawMarker(
                    takeoutMarkerAnnotationManager, PointAnnotationOptions()
                        .withGeometry(takeOutPoint)
                        .withIconImage(it)
                )
            }

        }
        //draw user lat lng
        userPointAnnotation?.let {
            it.point = userPoint
            mapView.updateMarker(takeoutMarkerAnnotationManager, it)
        } ?: run {
            userIcon?.let {
                userPointAnnotation = mapView.drawMarker(
                    takeoutMarkerAnnotationManager, PointAnnotationOptions()
                        .withGeometry(userPoint)
                        .withIconImage(it)
                )
            }

        }
        //draw line
        mapView.setLayerVisibility(TAKE_OUT_LAYER_ID, true)
        // The marker layer is shown again just above this line because clearTakeOutLayer may have
        // hidden it while the annotations stayed in their managers.
        takeOutLineAnnotation?.let {
            it.geometry = LineString.fromLngLats(
                mutableListOf(
                    takeOutPoint,
                    userPoint
                )
            )
            mapView.updateLine(takeoutLineAnnotationManager, it)
        } ?: kotlin.run {
            // The line always joins exactly the restaurant point and the user point, in that
            // order, both when it is created and when it is updated.
            takeOutLineAnnotation =
                mapView.drawLine(takeoutLineAnnotationManager, PolylineAnnotationOptions().apply {
                    val points = LineString.fromLngLats(
                        mutableListOf(
                            takeOutPoint,
                            userPoint
                        )
                    )
                    withGeometry(points)
                    withLineColor("#CCCCCC")
                    withLineWidth(1.0)
                })
        }
        // The line layer is made visible separately because clearTakeOutLayer hides the marker
        // layer and the line layer one by one.
        mapView.setLayerVisibility(TAKE_OUT_LINE_LAYER_ID, true)
        //draw info
        val centerLatLng = centerWithLocation(userLatLng, takeOutLatLng)
        distanceMarkerView?.let { oldView ->
            oldView.findViewById<TextView>(R.id.tv_bubble_content).text =
                addressEntity.byselfDistance
            mapView.updateViewAnnotation(
                takeoutViewManager,
                oldView,
                ViewAnnotationOptions.Builder()
                    .visible(true)
                    .geometry(centerLatLng.toPoint())
                    .build()
            )
        } ?: run {
            distanceMarkerView = getMapBoxView(addressEntity.byselfDistance).also {
                mapView.drawSingleView(takeoutViewManager, it, centerLatLng)
            }
        }
        //camera ease
        mapView.easeCameraBounds(
            mutableListOf(userLatLng, takeOutLatLng),
            EdgeInsets(0.0, 0.0, 40.0, 40.0),
            angleWithLocation(takeOutLatLng, userLatLng)
        )
    }

    /**
     * Used when the order has no address: both modes are hidden, but their stored views and
     * annotations are kept for reuse.
     */
    private fun clearAllLayer() {
        clearPickUpLayer()
        clearTakeOutLayer()
    }

    /**
     * The view is only hidden, not removed, so drawOrUpdatePickUpMap can re-show the same view.
     */
    private fun clearPickUpLayer() {
        pickUpMarkerView?.let {
            mapView.updateViewAnnotation(
                pickUpViewManager,
                it,
                ViewAnnotationOptions.Builder()
                    .visible(false)
                    .build()
            )
        }
    }

    /**
     * This hides the distance bubble and both take-out layers. The markers and the line stay in
     * their managers and come back when drawOrUpdateTakOutMap turns the layers on again.
     */
    private fun clearTakeOutLayer() {
        distanceMarkerView?.let {
            mapView.updateViewAnnotation(
                takeoutViewManager,
                it,
                ViewAnnotationOptions.Builder()
                    .visible(false)
                    .build()
            )
        }
        mapView.setLayerVisibility(TAKE_OUT_LAYER_ID, false)
        mapView.setLayerVisibility(TAKE_OUT_LINE_LAYER_ID, false)
    }

    /**
     * Both modes use this bubble layout; later updates find tv_bubble_content again to change only
     * the text.
     */
    private fun getMapBoxView(bubbleMessage: String): View {
        val view = LayoutInflater.from(mapView.context)
            .inflate(R.layout.layout_address_marker, null)
        view.findViewById<TextView>(R.id.tv_bubble_content).text = bubbleMessage
        ShadowDrawable.setShadowDrawable(
            view.findViewById<RelativeLayout>(R.id.rl_bubble_address),
            ContextCompat.getColor(mapView.context, R.color.color_FFFFFF),
            12.dp2px(),
            ContextCompat.getColor(mapView.context, R.color.color_33000000),
            18.dp2px(),
            0,
            0
        )
        return view
    }

    /**
     * These IDs link the creation of the annotation managers with the later visibility switches on
     * the same layers.
     */
    companion object {
        private const val TAKE_OUT_LINE_LAYER_ID = "takeout_line_layer_id"
        private const val TAKE_OUT_LINE_SOURCE_ID = "takeout_line_source_id"
        private const val TAKE_OUT_LAYER_ID = "takeout_layer_id"
        private const val TAKE_OUT_SOURCE_ID = "takeout_source_id"
    }
}
