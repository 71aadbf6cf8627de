/*
 * Shows a bottom dialog saying that a coupon cannot be used, filled from a
 * CreateOrderCouponUseErrorModel. Each text uses the model's string field when it is set and
 * otherwise its resource id. The sure and change buttons both dismiss the dialog and fire their
 * callbacks, but in opposite order. The close icon only dismisses. onDismiss calls
 * onDismissListener before the base dismissal handling.
 */
package com.ca.jalvabex.android.orders.create.view.dialogs

import android.content.Context
import androidx.core.content.ContextCompat
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.CreateOrderDialogCouponUseErrorLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.lxj.xpopup.XPopup

class CreateOrderCouponUseErrorDialog(
    context: Context,
    val data: CreateOrderCouponUseErrorModel,
    val onSureClickListener: () -> Unit,
    val onChangeClickListener: () -> Unit,
    val onDismissListener: () -> Unit,
) : CustomBottomDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.create_order_dialog_coupon_use_error_layout
    }

    /**
     * Dragging is turned off on top of the base builder settings, so a swipe cannot close the
     * dialog.
     */
    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return super.configXPopup(builder).apply {
            enableDrag(false)
        }
    }

    override fun onDismiss() {
        onDismissListener.invoke()
        super.onDismiss()
    }

    override fun initView() {
        // Binds to the first child of bottomPopupContainer, which is where the layout from
        // getLayoutId is expected to sit.
        CreateOrderDialogCouponUseErrorLayoutBinding.bind(bottomPopupContainer.getChildAt(0)).apply {
            tvTitle.text = data.dialogTitle ?: ContextCompat.getString(context, data.dialogTitleResId)
            tvLabel.text = data.label ?: ContextCompat.getString(context, data.labelResId)

            tvContent.text = data.content

            tvSure.apply {
                text = data.buttonSure ?: ContextCompat.getString(context, data.buttonSureResId)
                // This dismisses first and then calls onSureClickListener, while the change button
                // below calls its callback before dismissing.
                onNoDoubleClickListener {
                    dismissDialog()
                    onSureClickListener.invoke()
                }
            }
            tvChangeCoupon.apply {
                text = data.buttonChange ?: ContextCompat.getString(context, data.buttonChangeResId)
                onNoDoubleClickListener {
                    onChangeClickListener.invoke()
                    dismissDialog()
                }
            }
            ivClose.onNoDoubleClickListener {
                dismissDialog()
            }
        }
    }
}
