/*
 * Renders one similar-address marker as a Mapbox view annotation, building on
 * ErrandOrderMarkerDrawer's markerView, mapview and viewAnnotationManager. updateViews fills the
 * numbered pin and title for a model and map mode and keeps that model. addMarkerView places the
 * annotation at the address point and updateMarkerView only moves it. The click handler reports
 * whichever model updateViews stored last.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.view.Gravity
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.address.R
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getCompatDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.address.create.model.point
import com.ca.jalvabex.model.address.AddressSearchModel
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.map.AppcompatMapBoxView
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.geometry

/**
 * @description: 相似地址地图标记
 **/
internal class AddressSimilarMarkerDrawer(activity: FragmentActivity, mapview: AppcompatMapBoxView) :
    ErrandOrderMarkerDrawer(activity, mapview) {

    override fun getMarkerLayout(): Int = R.layout.address_similar_address_marker_layout


    /**
     * Last model passed to updateViews; it is null until then, so earlier clicks are ignored.
     */
    var markerData: AddressSimilarMarkerDrawerModel? = null

    override fun updateViews(markerData: AddressSimilarMarkerDrawerModel, style: AddressSimilarMapViewMode) {
        this.markerData = markerData
        markerView.apply {
            val context = context
            val tvDropAddress = findViewById<AppCompatTextView>(R.id.tv_errand_order_address_marker)
            // Found as nullable, so layouts without this title view skip the title setup below.
            val tvTitle = findViewById<AppCompatTextView?>(R.id.tv_address_info)
            tvDropAddress.text = markerData.sortNo.toString()
            val addressMarkerBg =
                context.getCompatDrawable(R.drawable.address_similar_map_pointer)
            if (addressMarkerBg != null) {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // users of the same pointer resource; selected pins take the FE6748 color, others
                // 8F9494.
                DrawableCompat.wrap(addressMarkerBg).mutate().also {
                    if(markerData.isSelected) {
                        DrawableCompat.setTint(
                            it, context.getCompatColor(
                                R.color.common_color_FE6748
                            )
                        )
                    }else {
                        DrawableCompat.setTint(
                            it, context.getCompatColor(
                                R.color.common_color_8F9494
                            )
                        )
                    }
                }
                tvDropAddress.background = addressMarkerBg
            }
            if (tvTitle != null) {
                // SMALL keeps the title on one centered 11sp line up to 120 dp wide; BIG allows
                // wrapping, start alignment, 12sp and up to 190 dp.
                if(style == AddressSimilarMapViewMode.SMALL) {
                    tvTitle.isSingleLine = true
                    tvTitle.maxWidth = dp2px(120)
                    tvTitle.gravity = Gravity.CENTER
                    tvTitle.textSize = 11f
                }else {
                    tvTitle.isSingleLine = false
                    tvTitle.maxWidth = dp2px(190)
                    tvTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    tvTitle.textSize = 12f
                }
                tvTitle.text = markerData.addressData.businessAddress
                // Unselected titles are INVISIBLE rather than GONE, so they still take their space
                // in the marker layout.
                if (markerData.isSelected) {
                    tvTitle.visibility = View.VISIBLE
                } else {
                    tvTitle.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun addMarkerView(addressData: AddressSearchModel) {
        // The annotation's bottom sits at the address point, shifted 8 dp vertically, and
        // allowOverlap keeps close markers all visible instead of hiding some.
        mapview.drawView(viewAnnotationManager, markerView, ViewAnnotationOptions.Builder()
            .geometry(addressData.point)
            .variableAnchors(
                listOf(
                    ViewAnnotationAnchorConfig.Builder()
                        .anchor(ViewAnnotationAnchor.BOTTOM)
                        .offsetY(-dp2px(8).toDouble())
                        .build()
                )
            )
            .allowOverlap(true)
            .build()
        )
    }

    override fun updateMarkerView(addressData: AddressSearchModel) {
        // Only the geometry is sent, so this moves the existing annotation without passing the
        // anchor or overlap options again.
        mapview.updateViewAnnotation(
            viewAnnotationManager,
            markerView,
            ViewAnnotationOptions.Builder()
                .geometry(addressData.point)
                .build()
        )
    }

    override fun setOnClickListener(block: (AddressSimilarMarkerDrawerModel) -> Unit) {
        markerView.onNoDoubleClickListener {
            // markerData is read at click time, so the model from the latest updateViews is
            // delivered.
            val marker = markerData ?: return@onNoDoubleClickListener
            block.invoke(marker)
        }
    }
}
