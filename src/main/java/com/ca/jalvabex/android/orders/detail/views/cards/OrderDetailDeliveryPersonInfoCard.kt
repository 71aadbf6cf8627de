/*
 * Shows the delivery person's name, description and avatar in a white card, but only for
 * non-express orders whose deliveryPersonInfo is present and has isShow set. Reward deliveries
 * also get an arrow and make the card clickable.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailDeliveryPersonInfoCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.inflater

import com.ca.jalvabex.model.order.detail.OrderDetailBean

class OrderDetailDeliveryPersonInfoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<OrderDetailDeliveryPersonInfoCardLayoutBinding, OrderDetailBean>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): OrderDetailDeliveryPersonInfoCardLayoutBinding {
        return OrderDetailDeliveryPersonInfoCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        setPadding(12.dp2px(), 0, 10.dp2px(), 0)
        setBackgroundResource(R.drawable.resources_common_white_6_shape)
    }

    override fun initData(data: OrderDetailBean?) {
        // The != true check lets the card show unless isExpressDelivery() returns true; any failed
        // condition falls through to GONE.
        data?.deliveryPersonInfo?.takeIf { data?.isExpressDelivery() != true && it.isShow }?.also {
            visibility = View.VISIBLE
            viewBinding.nameTv.text = it.name
            viewBinding.descTv.text = it.des
            // context 不是 FragmentActivity 时直接加载
            (context.asActivity() as? FragmentActivity)?.also { activity ->
                viewBinding.avatar.loadThumbnail(activity, it.avatar)
            } ?: kotlin.run {
                viewBinding.avatar.loadThumbnail(it.avatar)
            }
            // A null isRewardDelivery counts as false, which hides the arrow and leaves the card
            // unclickable, so the arrow and clickability always match.
            viewBinding.arrowIcon.visibility = if (it.isRewardDelivery == true) View.VISIBLE else View.GONE
            isClickable = it.isRewardDelivery == true
            // Exits initData so the GONE below is skipped.
            return
        }
        visibility = View.GONE
    }
}
