/*
 * Base for one map marker that is inflated once and reused. Subclasses supply the layout, fill its
 * views, and add or move the view annotation. onDraw chooses among update, add and remove by
 * checking whether the marker view currently has a parent.
 */
package com.ca.jalvabex.customer.app.p_order.detail.view

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ca.jalvabex.model.order.common.LocationInfoBean
import com.ca.jalvabex.model.order.detail.OrderWeatherInfoBean
import com.jalvabex.ca.map.AppcompatMapBoxView
import com.mapbox.maps.viewannotation.ViewAnnotationManager

abstract class OrderDetailMarkerDrawer(val activity: FragmentActivity, val mapview: AppcompatMapBoxView) :
    MarkerDrawer {
    /**
     * Read at click time, so a listener set after the view was created still receives clicks.
     */
    private var mMarkerViewClickListener: OnMapMarkerViewClickListener? = null

    val viewAnnotationManager: ViewAnnotationManager = mapview.viewAnnotationManager()

    /**
     * This is built during base-class construction, so getMarkerLayout() runs before subclass
     * properties are initialised and must not depend on them.
     */
    val markerView: View = createMarkerView()

    fun setOnMarkerViewClickListener(listener: OnMapMarkerViewClickListener?) {
        mMarkerViewClickListener = listener
    }

    /**
     * A null location removes the marker if it is shown.
     */
    override fun onDraw(weatherInfo: OrderWeatherInfoBean?, location: LocationInfoBean?) {
        location?.let {
            drawMarkerView(weatherInfo,it)
        } ?: run {
            removeMarkerView()
        }
    }

    private fun drawMarkerView(weatherInfo: OrderWeatherInfoBean?, location: LocationInfoBean) {
        // View content is refreshed before the annotation is added or moved, so a newly added
        // marker already shows current data.
        this@OrderDetailMarkerDrawer.updateViews(weatherInfo, location)
        if (checkViewIsAttached()) {
            updateMarkerView(location)
        } else {
            addMarkerView(location)
        }
    }

    abstract fun updateViews(weatherInfo: OrderWeatherInfoBean?, location: LocationInfoBean)

    private fun removeMarkerView() {
        if (checkViewIsAttached()) {
            mapview.removeViewAnnotation(viewAnnotationManager, markerView)
        }
    }

    abstract fun getMarkerLayout(): Int

    private fun createMarkerView(): View {
        return LayoutInflater.from(activity).inflate(getMarkerLayout(), null).also {
            it.setOnClickListener(MarkerClickListener())
        }
    }

    abstract fun updateMarkerView(location: LocationInfoBean)

    abstract fun addMarkerView(location: LocationInfoBean)

    private fun checkViewIsAttached(): Boolean {
        // A marker counts as attached while it has a parent; removal detaches it, so the next draw
        // adds it again.
        return markerView.parent != null
    }

    private inner class MarkerClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            mMarkerViewClickListener?.onClick()
        }
    }
}
