/*
 * Shows similar-address markers on a Mapbox view and frames the camera around them. drawMap
 * removes every existing marker, builds one drawer per distinct placeId, then eases the camera to
 * fit all addresses that have coordinates. A marker click runs the registered callback and then
 * rebuilds selection state, so only the clicked marker is flagged selected. styleMode is read
 * whenever a marker is drawn or updated, so set it before calling drawMap. Gesture toggling,
 * direct camera moves and a move listener that reports the camera centre work on the same map
 * view.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.address.create.model.latLng
import com.ca.jalvabex.address.create.model.point
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.model.address.AddressSearchModel
import com.jalvabex.ca.map.AppcompatMapBoxView
import com.jalvabex.ca.map.createPolylineAnnotationManager
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.map.setting.CameraSetting
import com.jalvabex.ca.map.setting.GesturesSetting
import com.jalvabex.ca.map.setting.LogoSetting
import com.jalvabex.ca.map.setting.disableAllGesturesSetting
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class AddressSimilarMapExtension(
    private val activity: FragmentActivity,
    private val mapView: AppcompatMapBoxView,
) {
    private var onMarkerClickBlock: ((AddressSimilarMarkerDrawerModel) -> Unit)? = null
    /**
     * Keyed by placeId; each drawer owns a view on the map, so its view must be removed before its
     * entry is replaced or cleared.
     */
    private val markerViewMap = mutableMapOf<String, AddressSimilarMarkerDrawer>()

    private val lineAnnotationManager =
        mapView.createPolylineAnnotationManager(LINE_LAYER_ID, LINE_SOURCE_ID, LAYER_ID)

    /**
     * Created on the first two-address line draw and reused after that by swapping its geometry.
     */
    private var linePointAnnotation: PolylineAnnotation? = null
    var styleMode: AddressSimilarMapViewMode = AddressSimilarMapViewMode.SMALL

    companion object {
        private const val LINE_LAYER_ID = "line_layer_id"
        private const val LINE_SOURCE_ID = "line_source_id"
        private const val LAYER_ID = "layer_id"
        private const val MAP_CAMERA_ZOOM = 17.0
        /**
         * A 100 ms linear ease shared by the fitted camera moves in setCameraPosition.
         */
        private val cameraAnnotationOptions =
            MapAnimationOptions.Builder().duration(100L).interpolator(LinearInterpolator()).build()
    }

    init {
        // The logo is enabled only when the audit switch allows it; otherwise this code leaves the
        // logo setting untouched.
        mapView.prepare(block = {
            if (AuditSwitchManager.instance.isShowMapLogo()) {
                mapView.setLogoConfig(LogoSetting.build {
                    this.enabled = true
                })
            }
        })
    }

    fun setGesturesConfig(isAllow: Boolean) {
        mapView.setGesturesConfig(if (isAllow) GesturesSetting.build {} else disableAllGesturesSetting)
    }

    fun getAddressSimilarList(): List<AddressSimilarMarkerDrawerModel> {
        val newList = mutableListOf<AddressSimilarMarkerDrawerModel>()
        // mutableMapOf keeps insertion order, so the list follows drawing order; drawers without
        // marker data are skipped.
        markerViewMap.entries.forEach { (_, view) ->
            view.markerData?.let {
                newList.add(it)
            }
        }
        return newList
    }

    fun setOnClickListener(block: (AddressSimilarMarkerDrawerModel) -> Unit) {
        this.onMarkerClickBlock = block
    }

    fun drawMap(markerDataList: MutableList<AddressSimilarMarkerDrawerModel>) {
        // Clears every old view first so a redraw never leaves stale markers on the map.
        markerViewMap.forEach {
            it.value.removeMarkerView()
        }
        markerViewMap.clear()
        val addressList = mutableListOf<AddressSearchModel>()
        markerDataList.forEach { markerData ->
            if (markerData.addressData.placeId.isNotNullOrEmptyOrBlank()) {
                // Markers are keyed by placeId, so entries without one get no marker, and a later
                // entry with the same placeId replaces the earlier marker after removing its
                // view. Every entry still joins addressList for the camera.
                markerViewMap[markerData.addressData.placeId!!]?.removeMarkerView()
                markerViewMap[markerData.addressData.placeId!!] = createMarkerView(markerData)
            }
            addressList.add(markerData.addressData)
        }
        // Uses the full list, so addresses without a placeId still shape the camera.
        setCameraPosition(addressList)
    }

    private fun createMarkerView(markerData: AddressSimilarMarkerDrawerModel): AddressSimilarMarkerDrawer {
        // view layout file process and instance
        val markerViewDrawer = AddressSimilarMarkerDrawer(activity, mapView)
        markerViewDrawer.onDraw(markerData, styleMode)
        // view onClick listener
        markerViewDrawer.setOnClickListener {
            // With no listener registered, a click does nothing, and selection does not change
            // either.
            onMarkerClickBlock?.let { mMarkerClickBlock ->
                mMarkerClickBlock(markerData)
                changeSelectedMarker(markerData)
            }
        }

        return markerViewDrawer
    }

    /**
     * update the chose point style by mark view.
     */
    fun changeSelectedMarker(placeId: String): Boolean {
        // Returns true only when a drawer exists for placeId and holds marker data; in that case
        // the marker is also re-rendered as selected.
        val markerDrawer = markerViewMap[placeId]
        return if (markerDrawer != null) {
            val markerData = markerDrawer.markerData
            val selectedData = markerData != null
            if (selectedData) {
                changeSelectedMarker(markerData!!)
            }
            selectedData
        } else {
            false
        }
    }

    /**
     *update the selected marker style by modify marker data.
     */
    private fun changeSelectedMarker(markerData: AddressSimilarMarkerDrawerModel) {
        // The matching marker gets a freshly built drawer, so onDraw renders it selected, while
        // the others are updated in place with isSelected false. Putting a value under a key that
        // already exists is not a structural change, so the iteration continues.
        markerViewMap.entries.forEach { (placeId, markerDrawer) ->
            if (placeId == markerData.addressData.placeId) {
                markerDrawer.removeMarkerView()
                // This mutates the caller's model object, which also holds the isSelected flag.
                markerData.isSelected = true
                markerViewMap[placeId] = createMarkerView(markerData)
            } else {
                markerDrawer.markerData?.let {
                    it.isSelected = false
                    markerDrawer.updateViews(it, styleMode)
                }
            }
        }
    }

    /**
     * draw line between two addresses.
     */
    private fun drawPointsLine(addressList: MutableList<AddressSearchModel>) {
        // Acts only on exactly two addresses; any other count leaves the line as it was.
        if (addressList.size == 2) {
            val lineString = LineString.fromLngLats(
                mutableListOf<Point>().apply {
                    this.add(addressList[0].point)
                    this.add(addressList[1].point)
                }
            )
            linePointAnnotation?.let {
                it.geometry = lineString
                mapView.updateLine(lineAnnotationManager, it)
            } ?: run {
                val options = PolylineAnnotationOptions()
                options.withGeometry(lineString)
                options.withLineColor("#000000")
                options.withLineWidth(1.0)
                linePointAnnotation = mapView.drawLine(lineAnnotationManager, options)
            }
            mapView.setLayerVisibility(LINE_LAYER_ID, true)
        }
    }

    /**
     * calculate zoom etc.
     */
    private fun setCameraPosition(addressList: MutableList<AddressSearchModel>) {
        // Addresses lacking lat or lon are dropped; if none remain, the camera stays put.
        val latLngArray = addressList.filter {
            it.location?.lat != null && it.location?.lon != null
        }
        if (latLngArray.isEmpty()) {
            return
        }

        // A single address is centred at a fixed zoom of 17 with the shared padding.
        if (latLngArray.size == 1) {
            mapView.easeTo(
                CameraSetting.build {
                    setCenter(latLngArray[0].latLng)
                    setZoom(MAP_CAMERA_ZOOM)
                    setPadding(edgeInsets)
                },
                cameraAnnotationOptions
            )
        } else {
            // 获取两个点
            val mapBoxMap = mapView.mapBoxMap
            // This maps the filtered latLngArray, so only addresses with both lat and lon
            // contribute their points here.
            val points = latLngArray.map { it.point }
            // This zoom is only a hint derived from the distance between the first two points,
            // e.g. 150 m apart gives 16.0.
            val initialCameraOption =
                CameraOptions.Builder().zoom(zoomForTwoPoints(latLngArray[0].point, latLngArray[1].point)).pitch(0.0)
                    .build()

            // Fits all points inside edgeInsets, caps zoom at 25 and shifts the result by a 50 px
            // vertical screen offset.
            val cameraOptions = mapBoxMap.cameraForCoordinates(
                points,
                initialCameraOption,
                edgeInsets,
                25.0,
                ScreenCoordinate(0.0, 50.0)
            )
            // Backs out one zoom level from the fitted result, e.g. 16.2 becomes 15.2; if no zoom
            // came back, 14 is used, giving 13.
            val newCameraOptions = CameraOptions.Builder()
                .center(cameraOptions.center)
                .zoom((cameraOptions.zoom ?: 14.0) - 1)
                .bearing(cameraOptions.bearing)
                .pitch(cameraOptions.pitch)
                .build()

            mapView.mapBoxMap.easeTo(
                newCameraOptions,
                cameraAnnotationOptions,
            )
        }
    }

    /**
     * Fixed zoom of 15 with no padding, using the default easing rather than
     * cameraAnnotationOptions.
     */
    fun moveCamera(latLngCompat: LatLngCompat) {
        mapView.easeTo(CameraSetting.build {
            setCenter(latLngCompat)
            setZoom(15.0)
            setPadding(EdgeInsets(0.0, 0.0, 0.0, 0.0))
        })
    }

    fun setMapMoveListener(listener: OnMapMoveChangeListener) {
        // onEnd receives the camera centre read when the move finishes.
        mapView.setMapMoveBlock({
            listener.onBegin()
            true
        }, {
            listener.onMoving()
            false
        }, {
            listener.onEnd(centerPoint)
            true
        })
    }

    /**
     * Reads the live camera state on each access, so it reflects the map's current position.
     */
    private val centerPoint: LatLngCompat
        get() {
            val cameraState = mapView.mapBoxMap.cameraState
            val center = cameraState.center
            return LatLngCompat(center.latitude(), center.longitude())
        }

    private val edgeInsets: EdgeInsets
        get() {
            // Top inset is 30 dp and left, bottom and right are 10 dp each, recomputed in pixels
            // on every access.
            return EdgeInsets(dp2px(30).toDouble(), dp2px(10).toDouble(), dp2px(10).toDouble(), dp2px(10).toDouble())
        }

    private fun zoomForTwoPoints(p1: Point, p2: Point): Double {
        // The distance is in metres; e.g. 3 km falls past every threshold and yields 12.0.
        val distance = haversineDistance(p1.latitude(), p1.longitude(), p2.latitude(), p2.longitude())
        return when {
            distance < 5 -> 25.0
            distance < 20 -> 22.0
            distance < 100 -> 19.0
            distance < 500 -> 16.0
            distance < 2000 -> 14.0
            else -> 12.0
        }
    }

    private fun haversineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Mean Earth radius in metres.
        val R = 6371000.0 // 地球半径（米）
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2.0) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLon / 2).pow(2.0)
        // Central angle in radians; e.g. a latitude difference of 0.001° gives about 111 m after
        // multiplying by R.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return R * c
    }

    /**
     * Every method has an empty default, so implementers override only the events they need.
     */
    interface OnMapMoveChangeListener {
        fun onBegin() {}
        fun onMoving() {}
        fun onEnd(latLngCompat: LatLngCompat) {}
    }
}
