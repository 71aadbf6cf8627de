/*
 * Shows one delivery-address pin on a Mapbox map, with a bubble view under it that shows the
 * address name, and centres the camera on that point. The pin is a point annotation in its own
 * layer, and the bubble is a view annotation tied to the same point. drawAndUpdateMarker creates
 * both on its first call and only moves and relabels them after that. removeMapMarker hides both
 * without deleting them. The managers and the icon are created lazily, on first use.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.common.cache.ApplicationMemory
import com.jalvabex.ca.map.AppcompatMapBoxView
import com.jalvabex.ca.map.createPointAnnotationManager
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.map.model.toPoint
import com.jalvabex.ca.map.setting.CameraSetting
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.viewannotation.annotationAnchor
import com.mapbox.maps.viewannotation.geometry
import com.mapbox.maps.viewannotation.viewAnnotationOptions

class OrderCreateAddressMapDrawer(private val mapView: AppcompatMapBoxView) {
    companion object {
        private const val LAYER_ID = "delivery_address_layer"
    }

    /**
     * Once set, this is never cleared, so a non-null value routes every later drawAndUpdateMarker
     * call to updateMapMaker.
     */
    private var markerAnnotation: PointAnnotation? = null
    /**
     * Kept so that updates and hiding act on the same bubble instance that drawMapMarker added.
     */
    private var markerView: OrderCreateAddressMapBubbleView? = null

    /**
     * Built on the first draw. It is null only when the drawable can't be loaded.
     */
    private val markerIcon: Bitmap? by lazy {
        getBitmapFromDrawable(mapView.context, R.drawable.order_create_address_map_marker_img)
    }

    private val pointAnnotationManager by lazy {
        // This layer id is the one that updateMapMaker and removeMapMarker switch on and off.
        mapView.createPointAnnotationManager(LAYER_ID, "delivery_address_source")
    }

    private val viewAnnotationManager by lazy {
        mapView.viewAnnotationManager()
    }

    fun setMapCamera(centerPoint: LatLngCompat) {
        mapView.setCamera(CameraSetting.build {
            // Uses the zoom from the hot config if the config and its field are both present,
            // otherwise 17.
            setZoom(ApplicationMemory.getInstance().getHotConfigData()?.createAddressMapZoom?.toDouble() ?: 17.0)
            setCenter(centerPoint)
            // Top padding of 69dp places the centre point in the middle of the padded area, which
            // is 34.5dp below the view's centre.
            setPadding(EdgeInsets(dp2px(69).toDouble(), 0.0, 0.0, 0.0))
        })
    }

    private fun getBitmapFromDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap? {
        val drawable: Drawable = ContextCompat.getDrawable(context, drawableId) ?: return null

        if (drawable is BitmapDrawable) {
            // A bitmap drawable already holds a bitmap, so it is returned directly with no redraw.
            return drawable.bitmap
        }

        // Any other drawable, such as a vector, is drawn onto a new ARGB bitmap at its intrinsic
        // size.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun drawAndUpdateMarker(centerPoint: LatLngCompat, addressName: String) {
        if (markerAnnotation != null) {
            updateMapMaker(centerPoint, addressName)
            return
        }
        drawMapMarker(centerPoint, addressName)
    }

    fun drawMapMarker(centerPoint: LatLngCompat, addressName: String) {
        val markerView = OrderCreateAddressMapBubbleView(mapView.context)
        val data = OrderCreateAddressMapBubbleViewData(addressName)
        markerView.updateViewWithData(data)
        this.markerView = markerView

        // The icon is centred on the point and then lifted by 7 along y, because negative y moves
        // it up.
        val markerOptions = PointAnnotationOptions()
            .withIconImage(markerIcon!!)
            .withIconAnchor(IconAnchor.CENTER)
            .withIconOffset(listOf(0.0, -7.0))
            .withGeometry(centerPoint.toPoint())
        markerAnnotation = mapView.drawMarker(pointAnnotationManager, markerOptions)

        // The bubble is centred on the same point and pushed 41dp down, so it sits below the pin.
        val options = viewAnnotationOptions {
            geometry(centerPoint.toPoint())
            annotationAnchor {
                anchor(ViewAnnotationAnchor.CENTER)
                offsetY(dp2px(41).toDouble())
            }
        }
        mapView.drawView(viewAnnotationManager, markerView, options)
    }

    fun updateMapMaker(centerPoint: LatLngCompat, addressName: String) {
        // Turns the layer back on in case removeMapMarker turned it off.
        mapView.setLayerVisibility(LAYER_ID, true)
        markerAnnotation?.let {
            // Changing the geometry alone does nothing until the annotation is sent back through
            // its manager.
            it.geometry = centerPoint.toPoint()
            mapView.updateMarker(pointAnnotationManager, it)
        }

        markerView?.let {
            it.visibility = View.VISIBLE
            val data = OrderCreateAddressMapBubbleViewData(addressName)
            it.updateViewWithData(data)
            // Uses the same anchor and offset as drawMapMarker, so the bubble keeps its place
            // relative to the pin.
            val options = viewAnnotationOptions {
                geometry(centerPoint.toPoint())
                annotationAnchor {
                    anchor(ViewAnnotationAnchor.CENTER)
                    offsetY(dp2px(41).toDouble())
                }
            }
            mapView.updateViewAnnotation(viewAnnotationManager, it, options)
        }
    }

    /**
     * Hides the pin and bubble without deleting them. Because markerAnnotation stays set, a later
     * drawAndUpdateMarker takes the update path, and that path switches the layer back on.
     */
    fun removeMapMarker() {
        markerView?.let {
            val options = viewAnnotationOptions {
                visible(false)
            }
            mapView.updateViewAnnotation(viewAnnotationManager, it, options)
            it.visibility = View.GONE
        }
        mapView.setLayerVisibility(LAYER_ID, false)
    }
}
