/*
 * Shows the order's photo thumbnail in a card. The card is hidden when there is no data, when the
 * order shows a map view, when it is express delivery, or when its status equals one of three
 * listed enum values.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.order.databinding.OrderDetailPhotoCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.model.order.common.OrderStatusEnums
import com.ca.jalvabex.model.order.detail.OrderDetailBean

class OrderDetailPhotoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<OrderDetailPhotoCardLayoutBinding, OrderDetailBean>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): OrderDetailPhotoCardLayoutBinding {
        return OrderDetailPhotoCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initData(data: OrderDetailBean?) {
        // takeIf yields null when any exclusion holds, and that null sends control to the run
        // block below, which hides the card.
        data?.takeIf {
            // 以下情况都不显示
            !(it.isShowMapView()
                    || (it.getStatus() == OrderStatusEnums.STATUS_ENUM_9.value)
                    || (it.getStatus() == OrderStatusEnums.STATUS_ENUM_M1.value)
                    || (it.getStatus() == OrderStatusEnums.STATUS_ENUM_M2.value)
                    || it.isExpressDelivery())
        }?.let { orderDetailBean ->
            visibility = View.VISIBLE
            // When the context resolves to a FragmentActivity, the thumbnail is loaded with that
            // activity; otherwise the overload taking only the photo is called.
            var activity: FragmentActivity? = context.asActivity() as? FragmentActivity
            activity?.let {
                viewBinding.photo.loadThumbnail(it, orderDetailBean.photo)
            } ?: viewBinding.photo.loadThumbnail(orderDetailBean.photo)
        } ?: run {
            visibility = View.GONE
        }
    }

    override fun initViews() {
    }

}
