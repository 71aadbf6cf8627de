/*
 * Draws the errand route preview. It places a pickup marker and a delivery marker, joins them with
 * a thin black line and eases the camera to frame them. drawMap runs these steps in order, and a
 * null address removes its marker and hides the line. The two marker drawers are created lazily.
 * The polyline annotation is created on the first full draw and after that only has its geometry
 * replaced. It also relays map drag events and reports the camera center when a drag ends.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets.map

import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandAddressData
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandAddressType
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.jalvabex.ca.map.AppcompatMapBoxView
import com.jalvabex.ca.map.createPolylineAnnotationManager
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.map.model.toPoint
import com.jalvabex.ca.map.setting.CameraSetting
import com.jalvabex.ca.map.setting.LogoSetting
import com.mapbox.geojson.LineString
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions

/**
 * Each address has its own drawer because a drawer holds exactly one marker view.
 */
class ErrandMapExtension(activity: FragmentActivity, private val mapView: AppcompatMapBoxView) {

    companion object {
        private const val LAYER_ID = "layer_id"
        private const val LINE_SOURCE_ID = "line_source_id"
        private const val LINE_LAYER_ID = "line_layer_id"
        private const val mapCameraZoom = 12.0

        /**
         * The 100 ms linear ease is shared by both camera fits in setCameraPosition. moveCamera
         * does not use it.
         */
        private val cameraAnnotationOptions = MapAnimationOptions.Builder()
            .duration(100).interpolator(LinearInterpolator())
            .build()
    }

    private val pickupAddressMarker: ErrandAddressMarkerDrawer by lazy {
        ErrandAddressMarkerDrawer(activity, mapView)
    }

    private val deliveryAddressMarker: ErrandAddressMarkerDrawer by lazy {
        ErrandAddressMarkerDrawer(activity, mapView)
    }

    private val lineAnnotationManager = mapView.createPolylineAnnotationManager(
        LINE_LAYER_ID,
        LINE_SOURCE_ID,
        LAYER_ID
    )

    init {
        mapView.prepare(block = {
            if (AuditSwitchManager.instance.isShowMapLogo()) {
                mapView.setLogoConfig(LogoSetting.build {
                    enabled = true
                })
            }
        })
    }


    fun drawMap(pickupAddress: ErrandAddressData?, dropOffAddress: ErrandAddressData?) {
        drawPickupAddressMarker(pickupAddress)
        drawDeliveryAddressMarker(dropOffAddress)
        // Both lists keep nulls on purpose: the camera skips them, while the line treats any null
        // as missing.
        setCameraPosition(mutableListOf(pickupAddress, dropOffAddress))
        drawPointsLine(mutableListOf(pickupAddress, dropOffAddress))
    }

    private var linePointAnnotation: PolylineAnnotation? = null
    private fun drawPointsLine(addressList: List<ErrandAddressData?>) {
        // The line needs both addresses. With either one null, the line is hidden and not updated.
        val pointList = addressList.takeIf {
            it.size == 2 && it[0] != null && it[1] != null
        } ?: run {
            mapView.setLayerVisibility(LINE_LAYER_ID, false)
            return
        }
        val lineString = LineString.fromLngLats(
            mutableListOf(
                LatLngCompat(pointList[0]!!.lat ?: 0.0, pointList[0]!!.lng ?: 0.0).toPoint(),
                LatLngCompat(pointList[1]!!.lat ?: 0.0, pointList[1]!!.lng ?: 0.0).toPoint()
            )
        )
        // The first full draw creates the annotation and keeps it. Later draws mutate its geometry
        // and pass it to updateLine instead of adding a second line.
        linePointAnnotation?.also {
            mapView.updateLine(lineAnnotationManager, it.apply { geometry = lineString })
        } ?: run {
            linePointAnnotation = mapView.drawLine(lineAnnotationManager, PolylineAnnotationOptions().apply {
                withGeometry(lineString)
                withLineColor("#000000")
                withLineWidth(1.0)
            })
        }
        // This re-shows the layer in case an earlier draw with a null address hid it.
        mapView.setLayerVisibility(LINE_LAYER_ID, true)
    }

    private fun drawPickupAddressMarker(pickupAddress: ErrandAddressData?) {
        pickupAddressMarker.onDraw(ErrandAddressType.PICKUP_ADDRESS, pickupAddress)
    }

    private fun drawDeliveryAddressMarker(dropOffAddress: ErrandAddressData?) {
        deliveryAddressMarker.onDraw(ErrandAddressType.DELIVERY_ADDRESS, dropOffAddress)
    }

    fun setCameraPosition(addressList: List<ErrandAddressData?>) {
        // Addresses without both coordinates are ignored. For example, pickup with coordinates
        // plus a null delivery gives a one-item list.
        val list = addressList.filterNotNull().filter { it.lat != null && it.lng != null }
        if (list.isNullOrEmpty()) return

        // One point cannot define bounds, so the camera centers on it at zoom 12.
        if (list.size == 1) {
            mapView.easeTo(CameraSetting.build {
                setCenter(list[0].getLatLngCompat())
                setZoom(mapCameraZoom)
                setPadding(getEdgeInsets())
            }, cameraAnnotationOptions)
            return
        }

        // With two or more points, Mapbox computes a camera that fits them all inside the insets
        // from getEdgeInsets.
        val cameraPosition = mapView.mapBoxMap
            .cameraForCoordinates(list.map { it.getLatLngCompat().toPoint() }, getEdgeInsets(), null, null)
        mapView.mapBoxMap.easeTo(cameraPosition, cameraAnnotationOptions)
    }

    /**
     * Unlike setCameraPosition, this uses a fixed zoom of 15, no padding and no custom animation
     * options.
     */
    fun moveCamera(latLngCompat: LatLngCompat) {
        mapView.easeTo(CameraSetting.build {
            setCenter(latLngCompat)
            setZoom(15.0)
            setPadding(EdgeInsets(0.0, 0.0, 0.0, 0.0))
        })
    }

    fun setMapMoveListener(listener: OnMapMoveChangeListener) {
        // The three blocks handle drag begin, moving and end. Begin and end return true, and
        // moving returns false.
        mapView.setMapMoveBlock({
            listener.onBegin()
            true
        }, {
            listener.onMoving()
            false
        }, {
            // The center is read when the drag ends, so onEnd receives the point now under the
            // map's visual center.
            getCenterPoint().let { latLng ->
                listener.onEnd(LatLngCompat(latLng.latitude, latLng.longitude))
            }
            true
        })
    }

    fun getCenterPoint(): LatLngCompat {
        return mapView.mapBoxMap.getCameraState().center.let {
            LatLngCompat(it.latitude(), it.longitude())
        }
    }

    private fun getEdgeInsets(): EdgeInsets {
        // EdgeInsets takes top, left, bottom, right, so the fitted points keep 120 dp at the top,
        // 180 dp at the bottom and 100 dp on each side.
        return EdgeInsets(
            dp2px(120).toDouble(),
            dp2px(100).toDouble(),
            dp2px(180).toDouble(),
            dp2px(100).toDouble()
        )
    }

    /**
     * Every method has an empty default, so a listener overrides only the events it needs.
     */
    interface OnMapMoveChangeListener {
        fun onBegin() {}
        fun onMoving() {}
        fun onEnd(latLngCompat: LatLngCompat) {}
    }

}
