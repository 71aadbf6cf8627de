/*
 * A card that wraps a map with a centre marker animation, a title bubble above the marker and a
 * relocate button. On setup it builds an ErrandMapExtension over the bound map view, centres the
 * camera on the address coordinates cached in ApplicationMemory, and gives the bubble a rounded
 * white background. Callers then move the camera, read the centre point, listen for map moves and
 * touches, and set the bubble text and marker animation. The extension does not exist until
 * initViews runs. Until then, map calls do nothing and the centre point reads as (0.0, 0.0).
 * startQueryCompleteAnimate cancels the endless scale loop started by startQueryingAnimate and
 * then plays one jump.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.map.ErrandMapExtension
import com.ca.jalvabex.customer.databinding.ErrandLandingPageMapCardLayoutBinding
import com.jalvabex.ca.map.model.LatLngCompat

class ErrandMapCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportFrameLayout<ErrandLandingPageMapCardLayoutBinding, Unit>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Every map call reaches this through ?., so a call made while it is null is silently skipped.
     */
    private var mapExtension: ErrandMapExtension? = null

    private var reLocateBlock: (() -> Unit)? = null

    override fun initData(data: Unit?) {}

    override fun createViewBinding(): ErrandLandingPageMapCardLayoutBinding =
        ErrandLandingPageMapCardLayoutBinding.inflate(getInflater(context), this)

    override fun initViews() {
        viewBinding.run {
            // The view's context must resolve to a FragmentActivity, or this cast throws.
            mapExtension =
                ErrandMapExtension(activity = context.asActivity() as FragmentActivity, mapView = errandMapView)
            // The first camera position is the cached address latitude and longitude, not a fresh
            // location fix.
            mapExtension?.moveCamera(
                LatLngCompat.fromLngLat(
                    latitude = ApplicationMemory.getInstance()
                        .getAddressLatitude(),
                    longitude = ApplicationMemory.getInstance()
                        .getAddressLongitude()
                )
            )
            tvMarkerTitle.background =
                shapeDrawable {
                    cornerRadius = dp2px(22f)
                    color = context.getCompatColor(R.color.common_color_FFFFFF)
                }
            ivLocation.onNoDoubleClickListener {
                reLocateBlock?.invoke()
            }
            // Puts the marker on its first frame before any animation file is assigned.
            lottieCenterMarker.progress = 0f
        }
    }

    fun moveMapCamera(latLngCompat: LatLngCompat) {
        mapExtension?.moveCamera(latLngCompat)
    }

    /**
     * Returns LatLngCompat(0.0, 0.0) when the extension is missing or gives no centre point.
     */
    fun getMapCenterPoint(): LatLngCompat =
        mapExtension?.getCenterPoint() ?: LatLngCompat(0.0, 0.0)


    fun setMapViewOnTouchListener(listener: OnTouchListener) {
        viewBinding.run {
            // The listener goes on the map view's first child, not on the map view itself. If
            // there is no child, nothing is attached.
            errandMapView.getChildAt(0)?.setOnTouchListener(listener)
        }
    }

    fun setOnMapMoveChangeListener(listener: ErrandMapExtension.OnMapMoveChangeListener) {
        mapExtension?.setMapMoveListener(listener)
    }

    fun setReLocateClickListener(block: (() -> Unit)?) {
        reLocateBlock = block
    }

    fun updateMarkerWindowData(content: String?) {
        // Null content makes takeIf's receiver null, and content that fails
        // isNotNullOrEmptyOrBlank makes takeIf return null. Both hide the bubble with GONE, so it
        // is not shown empty.
        if (content?.takeIf { it.isNotNullOrEmptyOrBlank() } != null) {
            viewBinding.tvMarkerTitle.text = content.getFTHtmlFormatValue()
            viewBinding.tvMarkerTitle.visibility = VISIBLE
        } else {
            viewBinding.tvMarkerTitle.visibility = GONE
        }
    }

    fun updateMarkerWindowError() {
        viewBinding.run {
            tvMarkerTitle.visibility = VISIBLE
            // Makes the bubble visible even if updateMarkerWindowData hid it earlier.
            tvMarkerTitle.text = context.getString(R.string.errand_landing_page_map_error)
        }
    }

    fun setPositingStyle() {
        viewBinding.run {
            // Only the text changes, so a bubble left GONE stays hidden until another call makes
            // it visible.
            tvMarkerTitle.text = context.getString(R.string.errand_landing_page_map_getting_location)
        }
    }
    fun startQueryingAnimate() {
        viewBinding.run {
            lottieCenterMarker.setAnimation("lott_errand_point_scale.json")
            // With INFINITE repeats, the scale animation loops until something cancels it or loads
            // a different animation.
            lottieCenterMarker.repeatCount = ValueAnimator.INFINITE
            lottieCenterMarker.playAnimation()
        }
    }

    fun startQueryCompleteAnimate() {
        viewBinding.run {
            // Stops the endless scale loop first, so the jump starts cleanly. A repeatCount of 0
            // then plays the jump once.
            if (lottieCenterMarker.isAnimating) {
                lottieCenterMarker.cancelAnimation()
            }
            lottieCenterMarker.setAnimation("lott_errand_point_jump.json")
            lottieCenterMarker.repeatCount = 0
            lottieCenterMarker.playAnimation()
        }
    }
}
