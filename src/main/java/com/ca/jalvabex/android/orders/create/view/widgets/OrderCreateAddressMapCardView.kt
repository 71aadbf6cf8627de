package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.order.databinding.OrderCreateAddressMapCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.jalvabex.ca.map.model.LatLngCompat

/**
 * Map card whose address, point and display rule come from the subclass for data type D.
 */
abstract class OrderCreateAddressMapCardView<D> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportFrameLayout<OrderCreateAddressMapCardLayoutBinding, D>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Lazy so the drawer is only built once the binding and map view exist.
     */
    private val mapDrawer by lazy { OrderCreateAddressMapDrawer(viewBinding.mapView) }

    /**
     * Empty default, so taps before a block is set do nothing.
     */
    private var onMapClickBlock: (D?) -> Unit = {}

    fun setOnMapClickBlock(block: (D?) -> Unit) {
        onMapClickBlock = block
    }

    // Function to get the address name, to be implemented by the subclass
    protected abstract fun getAddressName(data: D?): String?

    // Function to get the address point, to be implemented by the subclass
    protected abstract fun getAddressPoint(data: D?): LatLngCompat?

    // Function to determine if the address map should be displayed
    protected abstract fun isDisplayAddressMpa(data: D?): Boolean

    override fun createViewBinding(): OrderCreateAddressMapCardLayoutBinding =
        OrderCreateAddressMapCardLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {
        clipToOutline = true
        viewBinding.apply {
            mapView.prepare()
            // Returns false after calling the block, leaving the tap unconsumed.
            mapView.setMapClickBlock {
                // Passes the data current at tap time, not the data at setup.
                onMapClickBlock(viewData)
                false
            }
            ivMapTopIcon.onNoDoubleClickListener { onMapClickBlock(viewData) }
        }
    }

    override fun initData(data: D?) {
        // Null data, a missing point, the audit switch or the subclass rule hides the card and removes the marker,
        // so none is left from earlier data.
        if (data == null || getAddressPoint(data) == null || AuditSwitchManager.instance.isHiddenMapView() || isDisplayAddressMpa(data).not()) {
            visibility = View.GONE
            mapDrawer.removeMapMarker()
            return
        }
        visibility = View.VISIBLE
        // The camera moves before the marker is drawn; both use the same point.
        val centerPoint = getAddressPoint(data) ?: return
        mapDrawer.setMapCamera(centerPoint)
        mapDrawer.drawAndUpdateMarker(
            centerPoint = centerPoint,
            addressName = getAddressName(data).orEmpty()
        )
    }
}
