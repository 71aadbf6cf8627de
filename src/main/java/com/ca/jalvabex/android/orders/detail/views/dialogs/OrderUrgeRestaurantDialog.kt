/*
 * Shows a bottom popup with a message, an optional reminded badge and a button that dials a phone
 * number from OrderUrgeRestaurantDialogModel. The companion's showDialog builds and shows it
 * without returning it, and initView fills every view from the model in one pass. The header
 * image, close icon and acknowledge button match OrderUrgeDispatchDialog. Here the second button
 * dials a number instead of calling a listener, and the isReminded flag controls two views
 * together.
 */
package com.ca.jalvabex.android.orders.detail.views.dialogs

import android.content.Context
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailUrgeRestaurantDialogLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.jalvabex.utils.phone.CallPhoneUtil
import com.lxj.xpopup.XPopup

/**
 * description:催厨房
 */
class OrderUrgeRestaurantDialog(context: Context, private val dialogModel: OrderUrgeRestaurantDialogModel) :
    CustomBottomDialog(context) {

    /**
     * Options are applied after the base configuration, the same way as in the dispatch dialog.
     */
    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return super.configXPopup(builder).apply {
            enableDrag(false)
            dismissOnTouchOutside(true)
            dismissOnBackPressed(true)
            hasNavigationBar(false)
        }
    }

    override fun getLayoutId(): Int = R.layout.order_detail_urge_restaurant_dialog_layout

    override fun initView() {
        val binding = OrderDetailUrgeRestaurantDialogLayoutBinding.bind(findViewById(R.id.content_layout))
        binding.apply {
            // Same sizing as the dispatch dialog: the width is the screen width, and the height is
            // that width × 0.384, truncated to an integer.
            ivHeaderImage.layoutParams = ivHeaderImage.layoutParams.apply {
                width = ivHeaderImage.context.getScreenWidthPx
                height = (ivHeaderImage.context.getScreenWidthPx * 0.384).toInt()
            }
            ivUrgeClose.onNoDoubleClickListener {
                dismissDialog()
            }
            tvIKnow.apply {
                background = shapeDrawable {
                    cornerRadius = dp2px(8f).toFloat()
                    color = context.getCompatColor(R.color.common_color_F4F4F4)
                }
                onNoDoubleClickListener {
                    dismissDialog()
                }
            }
            tvCallPhone.apply {
                background = shapeDrawable {
                    cornerRadius = dp2px(8f).toFloat()
                    color = context.getCompatColor(R.color.common_color_13C2C2)
                }
                onNoDoubleClickListener {
                    // The number is dialled only when the phone passes this check; otherwise the
                    // tap only closes the popup.
                    if (dialogModel.phone.isNotNullOrEmptyOrBlank()) {
                        CallPhoneUtil.dialPhone(context, dialogModel.phone)
                    }
                    // Placed after the dial request, so the popup closes on every tap, whether or
                    // not dialling was started.
                    dismissDialog()
                }
            }

            tvUrgeContent.text = dialogModel.content
            // The icon and the label use the same isReminded test, so they are always shown or
            // hidden together.
            ivUrgedRemind.visibility = if (dialogModel.isReminded) {
                View.VISIBLE
            } else {
                View.GONE
            }
            tvUrgedRemind.apply {
                visibility = if (dialogModel.isReminded) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The 18 dp rounded background is built only when the label is visible; a hidden
                // label keeps the background from its layout.
                if (visibility == View.VISIBLE) {
                    background = shapeDrawable {
                        cornerRadius = dp2px(18f).toFloat()
                        color = context.getCompatColor(R.color.common_color_FE6748)
                    }
                }
            }
        }
    }

    companion object {
        fun showDialog(context: Context, dialogModel: OrderUrgeRestaurantDialogModel) {
            // Unlike the dispatch dialog, the instance is not returned, so the caller keeps no
            // reference to it.
            OrderUrgeRestaurantDialog(context, dialogModel).also { it.showDialog() }
        }
    }

}
