/*
 * Wraps an AddressDetailMapExtension, created in initViews, and exposes camera moves, zoom, the
 * current-location marker, a move listener and the name bubble over the map. resetMapCenter and
 * setMapAddressNameBubble record the centre, style data and address name in currentCacheData.
 * saveAddressDetailPageCacheData copies that record into a separate snapshot, and
 * resetAddressDetailPageCacheData applies the snapshot again. During a pinch, the extension is
 * given the pin's bottom centre at the start and its gesture setup is restored at the end. Until
 * initViews runs, every map call does nothing and the getters return defaults.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.address.databinding.AddressDetailMapViewLayoutBinding
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.address.create.view.widgets.AddressDetailMapExtension.OnMapMoveChangeListener
import com.ca.jalvabex.address.create.view.widgets.AddressDetailMapExtension.OnMapScaleChangeListener
import com.jalvabex.ca.map.model.LatLngCompat
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.maps.ScreenCoordinate
import org.jetbrains.anko.bottomPadding

class AddressDetailMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportFrameLayout<AddressDetailMapViewLayoutBinding, LatLngCompat>(context, attrs, defStyleAttr) {

    /**
     * Stays null until initViews runs, and every use goes through ?., so earlier calls are
     * silently dropped.
     */
    private var mapExtension: AddressDetailMapExtension? = null

    /**
     * Only resetMapCenter and setMapAddressNameBubble write to this; moveCamera leaves it
     * unchanged.
     */
    private var currentCacheData: AddressDetailMapCacheData = AddressDetailMapCacheData()

    /**
     * Null until saveAddressDetailPageCacheData is first called, and while it is null the restore
     * method does nothing.
     */
    private var addressDetailPageCacheData: AddressDetailMapCacheData? = null

    override fun createViewBinding(): AddressDetailMapViewLayoutBinding =
        AddressDetailMapViewLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {
        // The cast throws unless the context resolves to a FragmentActivity.
        mapExtension = AddressDetailMapExtension(context.asActivity() as FragmentActivity, viewBinding.mapView)
        // This must come after the extension is built, because setOnMapScaleListener does nothing
        // while mapExtension is null.
        setOnMapScaleListener()
    }

    fun getMapCenterPoint(): LatLngCompat {
        // Falls back to (0.0, 0.0) when the extension is missing or returns null.
        return mapExtension?.getCenterPoint() ?: LatLngCompat(0.0, 0.0)
    }

    override fun initData(data: LatLngCompat?) {

    }

    private fun setOnMapScaleListener() {
        mapExtension?.setMapScaleListener(object : OnMapScaleChangeListener {
            override fun onScale(detector: StandardScaleGestureDetector) {

            }

            override fun onScaleBegin(detector: StandardScaleGestureDetector) {
                // Each pinch starts by handing the extension the pin's bottom-centre point, and
                // onScaleEnd then calls setGesturesConfig to restore the normal setup.
                mapExtension?.setOnScaleGesturesConfig(getScreenCoordinate())
            }

            override fun onScaleEnd(detector: StandardScaleGestureDetector) {
                mapExtension?.setGesturesConfig()
            }
        })
    }

    // Position of the pin's bottom centre within the map view, used as the scale focal point
    private fun getScreenCoordinate(): ScreenCoordinate {
        // Worked example: a pin at (100, 400) within the map view that is 40 wide and 60 tall
        // gives a focal point of (120, 460).
        val locationArray = IntArray(2)
        viewBinding.addressDetailLottiePin.getLocationOnScreen(locationArray)
        val mapLocationArray = IntArray(2)
        viewBinding.mapView.getLocationOnScreen(mapLocationArray)
        // Subtracting the map's on-screen origin turns the pin's screen position into coordinates
        // relative to the map view.
        val x = locationArray[0] - mapLocationArray[0] + viewBinding.addressDetailLottiePin.width / 2
        val y = locationArray[1] - mapLocationArray[1] + viewBinding.addressDetailLottiePin.height
        return ScreenCoordinate(x.toDouble(), y.toDouble())
    }

    fun setOnMapMoveChangeListener(listener: OnMapMoveChangeListener) {
        // The caller's listener is wrapped so both callbacks are passed through, and it is lost if
        // this is called before initViews.
        mapExtension?.setMapMoveListener(object : OnMapMoveChangeListener {
            override fun onBegin() {
                listener.onBegin()
            }

            override fun onEnd(latLng: LatLngCompat) {
                listener.onEnd(latLng)
            }
        })
    }

    /**
     * The centre and style are cached before the camera moves, so a later save captures them; the
     * pointer container is then resized and padded to match the visible map area.
     */
    fun resetMapCenter(latLngCompat: LatLngCompat, styleData: AddressDetailMapStyleData) {
        currentCacheData.latLng = latLngCompat
        currentCacheData.styleData = styleData
        mapExtension?.moveCamera(latLngCompat, styleData.mapBoundsHeight.toFloat())
        viewBinding.clMapCenterPointerContainer.run {
            (layoutParams as ViewGroup.LayoutParams).height = styleData.mapVisibleHeight
            bottomPadding = styleData.centerPointerMarginBottom
            requestLayout()
        }
    }

    /**
     * Unlike resetMapCenter, this leaves the cache unchanged, so a save afterwards still holds the
     * earlier centre.
     */
    fun moveCamera(latLng: LatLngCompat) {
        mapExtension?.moveCamera(latLng)
    }

    fun setRealLocationMarker(latLng: LatLngCompat) {
        mapExtension?.setMapCurrentLocationMarker(latLng)
    }

    fun getMapZoom(): Double? {
       return mapExtension?.getMapZoom()
    }

    fun setMapAddressNameBubble(addressName: String?, isShowTag: Boolean = false) {
        // The name is cached even when it is blank, so restoring it later hides the bubble again.
        currentCacheData.addressName = addressName
        if (addressName.isNotNullOrEmptyOrBlank()) {
            viewBinding.addressDetailMapName.isVisible = true
            viewBinding.addressDetailMapName.updateViewWithData(AddressDetailMapBubbleViewData(addressName, isShowTag))
        } else {
            viewBinding.addressDetailMapName.isVisible = false
        }
    }

    fun startQueryingAnimate() {
        viewBinding.addressDetailLottiePin.run {
            // The animation is reloaded on every call before it plays.
            setAnimation("address_detail_map_pin_lottie.json")
            playAnimation()
        }
    }

    fun stopQueryingAnimate() {
        // Cancelling only happens while an animation is running, so calling this when idle does
        // nothing.
        if (viewBinding.addressDetailLottiePin.isAnimating) {
            viewBinding.addressDetailLottiePin.cancelAnimation()
        }
    }

    fun saveAddressDetailPageCacheData() {
        // A new object is built so that later writes to currentCacheData cannot change the
        // snapshot.
        val data = AddressDetailMapCacheData()
        data.latLng = currentCacheData.latLng
        data.styleData = currentCacheData.styleData
        data.addressName = currentCacheData.addressName
        addressDetailPageCacheData = data
    }

    fun resetAddressDetailPageCacheData(): LatLngCompat? {
        // The centre is restored only if the snapshot has both latLng and styleData, but the name
        // bubble is always reapplied; both calls also write back into currentCacheData. The method
        // returns the saved latLng, or null if nothing was saved.
        addressDetailPageCacheData?.run {
            if (latLng != null && styleData != null) {
                resetMapCenter(latLng!!, styleData!!)
            }
            setMapAddressNameBubble(addressDetailPageCacheData?.addressName)
        }
        return addressDetailPageCacheData?.latLng
    }

}
