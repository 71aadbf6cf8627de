/*
 * Shows a restaurant's position on a Mapbox map and lets the user start Google Maps navigation to
 * its address. startRestaurantMapActivity writes the location and address into the intent, and
 * property delegates read them back from it. initView draws a centred marker, attaches an address
 * bubble tied to that marker's feature, and centres the camera. Tapping either the marker or the
 * bubble calls launchNavigation, which reports launch failures by toast and to SentryMetrics.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.map.view

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.IntentStringProperty
import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.inflater
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ui.ShadowDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.map.RestaurantMapContact
import com.ca.jalvabex.customer.app.p_restaurant.detail.map.presenter.RestaurantMapPresenter
import com.ca.jalvabex.customer.databinding.RestaurantDetailMapInfoLayoutBinding
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.jalvabex.ca.map.BitmapUtils
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.map.model.toPoint
import com.jalvabex.ca.map.setting.CameraSetting
import com.jalvabex.ca.map.setting.LogoSetting
import com.jalvabex.ca.map_launcher.LaunchErrorEnum
import com.jalvabex.ca.map_launcher.MapLauncherApi
import com.mapbox.maps.AnnotatedFeature
import com.mapbox.maps.AnnotatedLayerFeature
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.viewannotation.geometry

class RestaurantMapActivity : KTXSupportBaseActivity<RestaurantDetailMapInfoLayoutBinding, RestaurantMapPresenter>(), RestaurantMapContact.View {

    /**
     * Set by drawMap. The bubble's annotated feature and the map click check both use it to
     * identify the drawn marker.
     */
    private var pointAnnotation: PointAnnotation? = null
    /**
     * Both extras are read under the companion object's keys, and either one can be null if the
     * intent lacks it.
     */
    private val location by IntentParcelableProperty<RestaurantMapActivity, LatLngCompat>(LOCATION_KEY)
    private val address by IntentStringProperty(ADDRESS_KEY)
    /**
     * Created on first use. Its layer id must match the layerId given to the bubble's annotated
     * feature, because the bubble refers to the marker through that layer.
     */
    private val pointAnnotationManager by lazy {
        mViewBinding.mapView.createPointAnnotationManager(
            mViewBinding.mapView.annotationPlugin(),
            "restaurant_map_layer",
            "restaurant_source_id"
        )
    }

    private val markerIcon: Bitmap by lazy {
        // The !! throws a NullPointerException if the drawable cannot be turned into a bitmap.
        BitmapUtils.bitmapFromDrawableRes(this@RestaurantMapActivity, R.mipmap.ic_marker_confirm_order)!!
    }

    override fun createViewBinding(): RestaurantDetailMapInfoLayoutBinding {
        return RestaurantDetailMapInfoLayoutBinding.inflate(inflater)
    }

    override fun createFactory(): IPresenter.Factory<RestaurantMapPresenter> {
        return IPresenter.Factory { RestaurantMapPresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.toolbar.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finish()
            }

            override fun onRightClickCallback() {
            }
        })
        // With no location extra, no marker or bubble is drawn and the camera is left unset.
        location?.let {
            drawMap(it)
            setCamera(it)
        }
    }

    private fun setCamera(location: LatLngCompat) {
        // Centres on the restaurant at a fixed zoom of 12.0, whatever the screen size.
        mViewBinding.mapView.setCamera(CameraSetting.build {
            setCenter(location)
            setZoom(12.0)
        })
    }

    /**
     * Draw the marker icon and the address bubble on the map at the restaurant's longitude and latitude
     */
    private fun drawMap(location: LatLngCompat) {
        val cusMapView = mViewBinding.mapView

        // Enables the map logo only when AuditSwitchManager allows it. Nothing here turns it off.
        cusMapView.prepare(block = {
            if (AuditSwitchManager.instance.isShowMapLogo()) {
                cusMapView.setLogoConfig(LogoSetting.build { enabled = true })
            }
        })

        val options = PointAnnotationOptions()
        options.withPoint(location.toPoint())
        options.withIconImage(markerIcon)
        options.withIconAnchor(IconAnchor.CENTER)
        // Must run before the view annotation is built, which dereferences pointAnnotation with !!
        // for its feature id.
        pointAnnotation = cusMapView.drawMarker(pointAnnotationManager, options)

        // The bubble sits on the same point as the marker, anchored at its centre and shifted 40dp
        // along Y.
        val viewOptions: ViewAnnotationOptions = ViewAnnotationOptions.Builder()
        .geometry(location.toPoint())
        .variableAnchors(
            listOf(
                ViewAnnotationAnchorConfig.Builder()
                    .anchor(ViewAnnotationAnchor.CENTER)
                    .offsetY(40.dp2px().toDouble())
                    .build()
            )
        )
        .annotatedFeature(
            AnnotatedFeature.valueOf(
                AnnotatedLayerFeature.Builder().layerId("restaurant_map_layer").featureId(pointAnnotation!!.id).build()
            )
        )
        .build()
        cusMapView.drawView(mViewBinding.mapView.viewAnnotationManager(), getMapBoxView(), viewOptions)

        // Each map tap queries the marker layer at the tapped point, and navigation starts only
        // when the result equals the stored pointAnnotation.
        mViewBinding.mapView.setMapClickBlock({
            //判断marker icon是否被点击
            val features = pointAnnotationManager.queryMapForFeatures(it.toPoint())
            if (features == pointAnnotation) {
                // Launch Google Map
                launchNavigation(address)
            }
            // Returns false for every tap, whether or not navigation was launched.
            return@setMapClickBlock false
        })
    }

    /**
     * A null address skips the launch entirely, so no toast is shown and no metric is recorded.
     */
    private fun launchNavigation(address: String?) {
        address?.let {
            MapLauncherApi.launchGoogleMap(this, { errCode, errMsg ->
                if (LaunchErrorEnum.UN_INSTALL.code == errCode) {
                    this@RestaurantMapActivity.showToast(R.string.webview_pleaseInstallGoogleMap)
                } else {
                    errMsg?.let { msg -> this@RestaurantMapActivity.showToast(msg) }
                }

                // Recorded for every error callback, including the not-installed case, and errMsg
                // may be null here.
                SentryMetrics.catchEvent("google_map_navigation", "navigation_error_merchant", errMsg)
            }) {
                // The address string, not the coordinates, is what Google Maps receives as its
                // query.
                query = it
            }
        }
    }

    private fun getMapBoxView(): View {
        // Inflated without a parent, so the layout params are set by hand further down.
        val inflateView = LayoutInflater.from(this).inflate(R.layout.restaurant_detail_map_bubble_layout, null)
        val infoLayout = inflateView.findViewById<RelativeLayout>(R.id.rl_bubble_address)
        // Backs the address box with a ShadowDrawable that has a white fill, a translucent black
        // shadow colour, and sizes of 12dp and 18dp.
        ShadowDrawable.setShadowDrawable(
            infoLayout,
            ResourcesCompat.getColor(inflateView.resources, R.color.color_FFFFFF, null),
            12.dp2px(),
            ResourcesCompat.getColor(inflateView.resources, R.color.color_33000000, null),
            18.dp2px(),
            0,
            0
        )
        inflateView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Tapping the bubble starts the same navigation as tapping the marker.
        inflateView.setOnClickListener {
            // Launch Google Map
            launchNavigation(address)
        }
        return inflateView
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    companion object {
        /**
         * These keys are shared by the intent written here and the property delegates that read it
         * in the activity.
         */
        private const val LOCATION_KEY = "location"
        private const val ADDRESS_KEY = "address"
        /**
         * The address is non-null at this entry point, while the reading side still treats it as
         * nullable.
         */
        fun startRestaurantMapActivity(fragment: Fragment, location: LatLngCompat, address: String) {
            fragment.startActivity(
                Intent(fragment.context, RestaurantMapActivity::class.java)
                    .createIntent(LOCATION_KEY to location, ADDRESS_KEY to address)
            )
        }
    }
}
