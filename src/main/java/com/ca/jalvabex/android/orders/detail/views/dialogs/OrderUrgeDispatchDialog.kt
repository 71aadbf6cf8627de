/*
 * Shows a bottom popup for an order, with a status title, a description, a message and an action
 * button that can report an additional type back to the caller. The companion's showDialog builds
 * and shows the dialog and returns it, so the caller can attach an OnAdditionalTipsClickListener
 * afterwards. Every button dismisses the dialog. Only the action button may also call the
 * listener, passing orderSn and additionalType.
 */
package com.ca.jalvabex.android.orders.detail.views.dialogs

import android.content.Context

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailUrgeDispatchDialogLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.lxj.xpopup.XPopup

class OrderUrgeDispatchDialog(
    context: Context,
    private val orderSn: String,
    private val statusTitle: String?,
    private val statusDesc: String?,
    private val content: String?,
    private val btnText: String?,
    private val additionalType: String?,
) :
    CustomBottomDialog(context) {

    /**
     * Optional; while it is null, tapping the action button only dismisses the dialog.
     */
    private var mOnAdditionalTipsClickListener: OnAdditionalTipsClickListener? = null

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return super.configXPopup(builder).apply {
            enableDrag(false)
            dismissOnTouchOutside(true)
            dismissOnBackPressed(true)
            hasNavigationBar(false)
        }
    }

    override fun getLayoutId(): Int = R.layout.order_detail_urge_dispatch_dialog_layout

    override fun initView() {
        val binding = OrderDetailUrgeDispatchDialogLayoutBinding.bind(findViewById(R.id.content_layout))
        binding.apply {
            // The header spans the screen width, with a height of 0.384 times that width; a screen
            // 1080 px wide gives 1080 × 0.384 = 414.72, which truncates to 414 px.
            ivHeaderImage.layoutParams = ivHeaderImage.layoutParams.apply {
                width = ivHeaderImage.context.getScreenWidthPx
                height = (ivHeaderImage.context.getScreenWidthPx * 0.384).toInt()
            }
            ivUrgeClose.onNoDoubleClickListener {
                dismissDialog()
            }
            tvIKnow.apply {
                // Both buttons get an 8 dp rounded background built in code from a colour
                // resource, which replaces any background set in the layout.
                background = shapeDrawable {
                    cornerRadius = dp2px(8f).toFloat()
                    color = context.getCompatColor(R.color.common_color_F4F4F4)
                }
                onNoDoubleClickListener {
                    dismissDialog()
                }
            }
            tvAddTip.apply {
                background = shapeDrawable {
                    cornerRadius = dp2px(8f).toFloat()
                    color = context.getCompatColor(R.color.common_color_13C2C2)
                }
                onNoDoubleClickListener {
                    // The listener is called only when additionalType passes this check; the
                    // non-null assertion on the next line relies on it.
                    if (additionalType.isNotNullOrEmptyOrBlank()) {
                        mOnAdditionalTipsClickListener?.onAdditionalTips(orderSn, additionalType!!)
                    }
                    // This runs whether or not the listener ran, so the popup closes on every tap.
                    dismissDialog()
                }
                text = btnText
            }
            // Nullable texts are assigned as given, with no fallback text.
            tvUrgeContent.text = content
            tvStatusTitle.text = statusTitle
            tvStatusDesc.text = statusDesc
        }
    }

    companion object {
        fun showDialog(
            context: Context,
            orderSn: String,
            statusTitle: String?,
            statusDesc: String?,
            content: String?,
            btnText: String?,
            additionalType: String?,
        ): OrderUrgeDispatchDialog {
            return OrderUrgeDispatchDialog(
                context,
                orderSn,
                statusTitle,
                statusDesc,
                content,
                btnText,
                additionalType,
            ).also { it.showDialog() }
        }
    }

    /**
     * Can be called before or after showDialog, because the click handler reads the field when the
     * button is tapped.
     */
    fun setOnAdditionalTipsClickListener(listener: OnAdditionalTipsClickListener) {
        mOnAdditionalTipsClickListener = listener
    }

    /**
     * Receives the dialog's order number and the additional type string exactly as they were
     * passed in.
     */
    interface OnAdditionalTipsClickListener {
        fun onAdditionalTips(orderSn: String, additionalType: String)
    }

}
