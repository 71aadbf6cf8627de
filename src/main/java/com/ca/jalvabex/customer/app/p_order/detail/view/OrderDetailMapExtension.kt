/*
 * Draws the order-detail map: user, restaurant and deliverer markers, a camera move, and an
 * optional Lottie weather overlay, all on one shared AppcompatMapBoxView. drawMap passes the whole
 * update as one block to mapview.prepare. Inside it each marker drawer gets the first location of
 * its kind, or null, which removes that marker. The camera is then fitted to the usable locations,
 * and the overlay is added, swapped or removed to match the weather type. The overlay view is kept
 * in weatherView between calls, so repeated drawMap calls reuse it rather than stacking new
 * overlays.
 */
package com.ca.jalvabex.customer.app.p_order.detail.view

import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.dp2px
import com.airbnb.lottie.LottieAnimationView
import com.ca.jalvabex.android.orders.common.ktx.OrderWeatherType
import com.ca.jalvabex.android.orders.common.ktx.getLocationPoint
import com.ca.jalvabex.android.orders.common.ktx.getWeatherType
import com.ca.jalvabex.android.orders.common.ktx.isDelivererLocation
import com.ca.jalvabex.android.orders.common.ktx.isRestaurantLocation
import com.ca.jalvabex.android.orders.common.ktx.isUserLocation
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.model.order.common.LocationInfoBean
import com.ca.jalvabex.model.order.detail.OrderDetailMapInfoBean
import com.ca.jalvabex.model.order.detail.OrderWeatherInfoBean
import com.jalvabex.ca.map.AppcompatMapBoxView
import com.jalvabex.ca.map.model.toPoint
import com.jalvabex.ca.map.overlay.overlayAnnotation
import com.jalvabex.ca.map.setting.CameraSetting
import com.jalvabex.ca.map.setting.GesturesSetting
import com.jalvabex.ca.map.setting.LogoSetting
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo

class OrderDetailMapExtension(activity: FragmentActivity, private val mapview: AppcompatMapBoxView) :
    IOrderDetailMapExtension {

    private val userMarkDrawer: OrderUserMarkerDrawer = OrderUserMarkerDrawer(activity, mapview)
    private val restaurantMarkerDrawer: OrderShopMarkerDrawer =
        OrderShopMarkerDrawer(activity, mapview)
    private val delivererMarkerDrawer: OrderDelivererMarkerDrawer =
        OrderDelivererMarkerDrawer(activity, mapview)

    /**
     * Null while no weather overlay is on the map; when set, its tag holds the weatherType it
     * currently shows.
     */
    private var weatherView: LottieAnimationView? = null

    /**
     * Rotation gestures are turned off, and the Mapbox logo is enabled only when
     * AuditSwitchManager allows it.
     */
    init {
        mapview.setGesturesConfig(GesturesSetting.build {
            this.rotateEnabled = false
            this.rotateDecelerationEnabled = false
        })

        if (AuditSwitchManager.instance.isShowMapLogo()) {
            mapview.setLogoConfig(LogoSetting.build { this.enabled = true })
        }
    }

    /**
     * One listener is shared by all three drawers; passing null clears it on each of them.
     */
    fun setMarkerViewClickListener(listener: OnMapMarkerViewClickListener?) {
        userMarkDrawer.setOnMarkerViewClickListener(listener)
        restaurantMarkerDrawer.setOnMarkerViewClickListener(listener)
        delivererMarkerDrawer.setOnMarkerViewClickListener(listener)
    }

    override fun drawMap(mapInfoBean: OrderDetailMapInfoBean, shippingType: Int?) {
        val locationList = mapInfoBean.locationList

        // Markers are drawn first, then the camera is set and then the overlay, all from the same
        // mapInfoBean.
        mapview.prepare(block = {
            drawUserMarker(mapInfoBean.weatherInfo, locationList)
            drawRestaurantMarker(mapInfoBean.weatherInfo, locationList)
            drawDelivererMarker(mapInfoBean.weatherInfo, locationList)
            setCameraPosition(mapview, mapInfoBean.locationList, shippingType)
            drawMapOverlay(mapInfoBean)
        })
    }

    private fun drawMapOverlay(mapInfoBean: OrderDetailMapInfoBean) {
        // A missing weatherInfo falls back to NORMAL, which leads to the removal branch below.
        val type = mapInfoBean.weatherInfo?.type ?: OrderWeatherType.NORMAL.value
        val weather = getWeatherType(type)

        // NORMAL and NIGHT show no overlay. The reference is cleared after removal, so the next
        // other weather type inflates a fresh view.
        if (weather == OrderWeatherType.NORMAL || weather == OrderWeatherType.NIGHT) {
            if (weatherView != null) {
                mapview.removeOverlayView(weatherView!!)
                weatherView = null
            }
        } else {
            if (weatherView == null) {
                // The overlay layout's root must be a LottieAnimationView, or this cast throws.
                val view = mapview.setMapOverlayView(
                    R.layout.order_detail_map_overlay_layout,
                    overlayAnnotation {
                        setVisible(true)
                    }
                ) as LottieAnimationView
                view.setAnimation(weather.weatherType)
                view.background = weather.bgDrawable
                view.setTag(
                    R.id.order_detail_map_weather_type,
                    weather.weatherType
                )
                weatherView = view
            } else {
                // The animation is reloaded and replayed only when the weather type differs from
                // the stored tag, so redrawing with the same weather leaves the running animation
                // alone.
                val tag = weatherView!!.getTag(R.id.order_detail_map_weather_type)
                if (weather.weatherType != tag) {
                    weatherView!!.setAnimation(weather.weatherType)
                    weatherView!!.background = weather.bgDrawable
                    weatherView!!.playAnimation()
                    weatherView!!.setTag(
                        R.id.order_detail_map_weather_type,
                        weather.weatherType
                    )
                }
            }
        }
    }

    private fun setCameraPosition(
        mapview: AppcompatMapBoxView,
        locationList: List<LocationInfoBean>?,
        shippingType: Int?
    ) {
        // Only locations that pass isLocationInBound() take part in camera framing.
        val points = locationList?.let {
            it.filter { location -> location.isLocationInBound() }
                .map { location -> location.getLocationPoint() }
                .toList()
        }
        // A null list, or one with no in-bound locations, leaves the camera where it is.
        if (points.isNullOrEmpty()) return

        // shipping type 0 uses the pickup padding
        val padding =
            if (shippingType == 0) pickupMapCameraPadding else mapCameraPadding

        // A single point is centred at fixed zoom 12 instead of being fitted.
        if (points.size == 1) {
            mapview.easeTo(CameraSetting.build {
                this.setCenter(points[0])
                this.setZoom(mapCameraZoom)
                this.setPadding(padding)
            }, cameraAnnotationOptions)
        } else {
            // Several points are fitted from the in-bound locations only.
            val camera = mapview.mapBoxMap.cameraForCoordinates(
                points.map { it.toPoint() },
                padding
            )
            mapview.mapBoxMap.easeTo(camera, cameraAnnotationOptions)
        }
    }

    companion object {
        /**
         * EdgeInsets take top, left, bottom and right. The default top inset of 170dp is larger
         * than the 50dp top inset used for pickup, and all other sides are 100dp.
         */
        private val mapCameraPadding = EdgeInsets(dp2px(170).toDouble(), dp2px(100).toDouble(), dp2px(100).toDouble(), dp2px(100).toDouble())

        private val pickupMapCameraPadding =
            EdgeInsets(dp2px(50).toDouble(), dp2px(100).toDouble(), dp2px(100).toDouble(), dp2px(100).toDouble())

        private const val mapCameraZoom = 12.0

        /**
         * Both camera branches use this 300 ms linear animation.
         */
        private val cameraAnnotationOptions: MapAnimationOptions = MapAnimationOptions.Builder()
            .duration(300L)
            .interpolator(LinearInterpolator())
            .build()
    }

    private fun drawUserMarker(weatherInfo: OrderWeatherInfoBean?, locationList: List<LocationInfoBean>?) {
        // Only the first user location is used. A null list or no match passes null, which removes
        // the user marker.
        val userLocation = locationList?.firstOrNull { it.isUserLocation() }
        userMarkDrawer.onDraw(weatherInfo,userLocation)
    }

    private fun drawRestaurantMarker(weatherInfo: OrderWeatherInfoBean?, locationList: List<LocationInfoBean>?) {
        val restaurantLocation =
            locationList?.firstOrNull { it.isRestaurantLocation() }
        restaurantMarkerDrawer.onDraw(weatherInfo,restaurantLocation)
    }

    private fun drawDelivererMarker(weatherInfo: OrderWeatherInfoBean?, locationList: List<LocationInfoBean>?) {
        val delivererLocation = locationList?.firstOrNull { it.isDelivererLocation() }
        delivererMarkerDrawer.onDraw(weatherInfo,delivererLocation)
    }
}
