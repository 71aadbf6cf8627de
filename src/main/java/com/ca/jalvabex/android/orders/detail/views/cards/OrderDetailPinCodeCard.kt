/*
 * A deprecated order-detail card that shows a pin code. When the entity carries dialog data, the
 * card also shows an icon and opens a pin code dialog on tap. initViews styles the card once and
 * registers the click. initData then fills in the code or hides the card when the data is null.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailPinCodeCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.detail.views.dialogs.OrderDetailPinCodeDialog
import com.ca.jalvabex.android.orders.detail.views.dialogs.PinCodeDialogModel
import com.ca.jalvabex.model.order.detail.OrderDetailPinCodeEntity

@Deprecated("unused")
class OrderDetailPinCodeCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportLinearLayout<OrderDetailPinCodeCardLayoutBinding, OrderDetailPinCodeEntity>(
    context, attrs, defStyleAttr
) {
    override fun createViewBinding(): OrderDetailPinCodeCardLayoutBinding {
        return OrderDetailPinCodeCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        setBackgroundResource(R.drawable.resources_common_white_6_shape)
        orientation = VERTICAL
        // The pin code area gets its own 4dp rounded tinted fill, drawn inside the card's white
        // rounded background.
        viewBinding.pinCodeLayout.background = shapeDrawable {
            setCornerRadius(dp2px(4F))
            setColor(
                ResourcesCompat.getColor(
                    viewBinding.pinCodeLayout.resources, R.color.common_color_EBFFF7, null
                )
            )
        }
        // The listener reads viewData at tap time, so it uses whichever entity was bound last;
        // when that entity has no dialog, the tap does nothing.
        onNoDoubleClickListener {
            viewData?.dialog?.let {
                OrderDetailPinCodeDialog.showPinCodeDialog(
                    context, PinCodeDialogModel(
                        title = it.title, list = it.list
                    )
                )
            }
        }
    }

    override fun initData(data: OrderDetailPinCodeEntity?) {
        if (data != null) {
            visibility = View.VISIBLE
            viewBinding.pinCodeCount.text = data.code
            // The icon appears exactly when a tap would open the dialog, which keeps the visual
            // cue in step with the click behaviour.
            viewBinding.icon.isVisible = (data.dialog != null)
        } else {
            visibility = View.GONE
        }
    }
}
