/*
 * Wraps the address-detail map view: once the map is prepared it sets the logo switch and gesture
 * limits, eases the camera to a point at a remembered zoom, and passes move and scale gestures on
 * to listener interfaces. The zoom starts from the value held in ApplicationMemory and is replaced
 * each time a move gesture ends, so later camera moves keep the user's last zoom. The center
 * marker drawer is built lazily on the first marker call. Both camera moves share one 100 ms
 * linear animation.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.view.animation.LinearInterpolator

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.cache.ApplicationMemory

import com.ca.jalvabex.datastore.AuditSwitchManager
import com.jalvabex.ca.map.AppcompatMapBoxView
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.map.setting.CameraSetting
import com.jalvabex.ca.map.setting.GesturesSetting
import com.jalvabex.ca.map.setting.disableAllGesturesSetting
import com.jalvabex.ca.map.setting.LogoSetting
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.animation.MapAnimationOptions

class AddressDetailMapExtension(activity: FragmentActivity, private val mapView: AppcompatMapBoxView) {

    private val centerMarker by lazy { AddressDetailMapMarkerDrawer(activity, mapView) }

    /**
     * Read by both moveCamera overloads and overwritten in the move-end callback, so it always
     * holds the zoom the user last settled on.
     */
    private var currentMapZoom: Double = ApplicationMemory.getInstance().getCreateAddressMapZoom().toDouble()
    private val isAllowShowMapLogo by lazy {
        AuditSwitchManager.instance.isShowMapLogo()
    }

    init {
        // 样式加载完成后配置 logo 和手势
        mapView.prepare(
            block = {
                mapView.setLogoConfig(LogoSetting.build {
                    enabled = isAllowShowMapLogo
                })
                setGesturesConfig()
            }
        )
    }

    /**
     * Turns off rotation, its fling, pinch-scroll and pitch; this runs from init once the map is
     * prepared.
     */
    fun setGesturesConfig() {
        mapView.setGesturesConfig(
            GesturesSetting.build {
                rotateEnabled = false
                rotateDecelerationEnabled = false
                pinchScrollEnabled = false
                pitchEnabled = false
            }
        )
    }

    /**
     * When the logo switch is off, double-tap zooms are also turned off and zoom gestures pivot on
     * screenCoordinate; when it is on, disableAllGesturesSetting turns off every gesture instead.
     */
    fun setOnScaleGesturesConfig(screenCoordinate: ScreenCoordinate?) {
        mapView.setGesturesConfig(
            if (!isAllowShowMapLogo) {
                GesturesSetting.build {
                    rotateEnabled = false
                    rotateDecelerationEnabled = false
                    pinchScrollEnabled = false
                    pitchEnabled = false
                    doubleTapToZoomInEnabled = false
                    doubleTouchToZoomOutEnabled = false
                    focalPoint = screenCoordinate
                }
            } else disableAllGesturesSetting
        )
    }

    fun setMapCurrentLocationMarker(latLngCompat: LatLngCompat?) {
        centerMarker.onDraw(latLngCompat)
    }
    fun moveCamera(latLngCompat: LatLngCompat, mapBoundsHeight: Float) {
        // Posted so that mapView.height has been measured before the padding is computed.
        mapView.post {
            //可视高度 - 覆盖高度
            val mapVisibleHeight = mapView.height - mapBoundsHeight
            mapView.easeTo(
                CameraSetting.build {
                    setCenter(latLngCompat)
                    setZoom(currentMapZoom)
                    // Bottom padding is the map height minus the covered height: with a 1200 px
                    // view and mapBoundsHeight 800, the bottom padding is 400 px and the center
                    // lands at y = 400, the middle of the top 800 px.
                    setPadding(EdgeInsets(dp2px(0f).toDouble(), 0.0, mapVisibleHeight.toDouble(), 0.0))
                },
                cameraAnnotationOptions
            )
        }
    }
    /**
     * Sets no padding, unlike the overload above, and runs at once without waiting for layout.
     */
    fun moveCamera(latLngCompat: LatLngCompat) {
        mapView.easeTo(
            CameraSetting.build {
                setCenter(latLngCompat)
                setZoom(currentMapZoom)
            },
            cameraAnnotationOptions
        )
    }
    fun setMapMoveListener(listener: OnMapMoveChangeListener) {
        mapView.setMapMoveBlock(
            begin = {
                listener.onBegin()
                true
            },
            onMove = {
                listener.onMoving()
                false
            },
            end = {
                currentMapZoom = mapView.mapBoxMap.cameraState.zoom
                listener.onEnd(getCenterPoint())
                true
            }
        )
    }
    fun setMapScaleListener(listener: OnMapScaleChangeListener) {
        mapView.setMapScaleBlock(
            begin = {
                listener.onScaleBegin(it)
            },
            onScale = {
                listener.onScale(it)
            },
            end = {
                listener.onScaleEnd(it)
            }
        )
    }

    /**
     * Returns the live camera center, not the marker position, which is only moved through
     * setMapCurrentLocationMarker.
     */
    fun getCenterPoint(): LatLngCompat {
        return mapView.mapBoxMap.cameraState.center.run {
            LatLngCompat(latitude(), longitude())
        }
    }

    fun getMapZoom(): Double {
        return mapView.mapBoxMap.cameraState.getZoom()
    }

    companion object {
        /**
         * Shared by both moveCamera overloads, so every camera move takes a 100 ms linear ease.
         */
        private val cameraAnnotationOptions = MapAnimationOptions.Builder().duration(100).interpolator(LinearInterpolator()).build()
    }

    /**
     * The empty default bodies let callers override only the events they need; the scale listener
     * below has no defaults, so all three of its methods must be written.
     */
    interface OnMapMoveChangeListener {
        fun onBegin() {}
        fun onMoving() {}
        fun onEnd(latLngCompat: LatLngCompat) {}
    }
    interface OnMapScaleChangeListener {
        fun onScaleBegin(detector: StandardScaleGestureDetector)
        fun onScale(detector: StandardScaleGestureDetector)
        fun onScaleEnd(detector: StandardScaleGestureDetector)
    }
}
