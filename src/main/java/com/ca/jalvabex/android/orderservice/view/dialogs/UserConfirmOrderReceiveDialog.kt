/*
 * Shows a centred popup that asks the user whether the order was received. Two option views act as
 * a paired choice: clicking one clears the other and rechecks whether the confirm button may be
 * enabled. Confirming reports the order number and the choice through block, as true for received
 * and false for not received, and then dismisses the popup. The popup is shown through showDialog,
 * is destroyed on dismissal, and is at most 312 dp wide.
 */
package com.ca.jalvabex.android.orderservice.view.dialogs

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDialogUserConfirmOrderReceiveLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import android.view.ViewGroup
import com.ca.jalvabex.android.orderservice.view.widget.UserConfirmViewClickListener
import com.ca.jalvabex.android.orderservice.view.widget.UserConfirmViewModel
import com.ca.jalvabex.model.order.service.OrderUserConfirmReceiveBean
import com.lxj.xpopup.XPopup
import jalvabex.common.android.prompt.xpopup.KTXSupportCenterPopView

class UserConfirmOrderReceiveDialog constructor(
    context: Context,
    private val dialogInfo: OrderUserConfirmReceiveBean?,
    val block: ((orderNo: String?, isReceipted: Boolean?) -> Unit)?
) :
    KTXSupportCenterPopView<OrderDialogUserConfirmOrderReceiveLayoutBinding>(context) {

    /**
     * White background with 12 dp rounded corners, built on first use in initView.
     */
    val bgDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            setCornerRadius(dp2px(12f))
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    /**
     * 初始化view数据
     */
    private fun initView() {
        viewBinding.llDialog.background = bgDrawable

        // The labels, option data and option listeners are set only when dialogInfo is non-null.
        // The confirm listener below is attached in either case.
        dialogInfo?.let {
            viewBinding.ivPhoto.load(it.picUrl)
            viewBinding.tvRestaurantName.text = it.restaurantName
            viewBinding.tvTitle.text = it.title
            viewBinding.tvContent.text = it.content

            viewBinding.viewUserReceive.updateViewWithData(
                UserConfirmViewModel(
                    labelIcon = R.drawable.after_sale_judge_info_smile_icon,
                    title = it.leftButton
                )
            )
            viewBinding.viewUserReceive.setUserConfirmViewClickListener(object :
                UserConfirmViewClickListener {
                override fun viewClick() {
                    // Clearing the opposite option keeps getSelectResult tied to this view's state
                    // before the button's enabled state is recomputed.
                    viewBinding.viewUserUnReceive.isSelected = false
                    enableButton()
                }
            })

            viewBinding.viewUserUnReceive.updateViewWithData(
                UserConfirmViewModel(
                    labelIcon = R.drawable.after_sale_judge_info_unhappy_icon,
                    title = it.rightButton
                )
            )
            viewBinding.viewUserUnReceive.setUserConfirmViewClickListener(object :
                UserConfirmViewClickListener {
                override fun viewClick() {
                    viewBinding.viewUserReceive.isSelected = false
                    enableButton()
                }
            })
        }
        viewBinding.tvSure.onNoDoubleClickListener {
            // While neither option is selected, getSelectResult is null and the tap does nothing.
            // Otherwise block gets orderSn, which is null when dialogInfo is null, and the choice.
            getSelectResult()?.let {
                block?.invoke(dialogInfo?.orderSn, getSelectResult())
                dismiss()
            }

        }
    }

    /**
     * 确认按钮的可用性
     */
    private fun enableButton() {
        // The button is enabled exactly when one of the options is selected.
        if (getSelectResult() != null) {
            viewBinding.tvSure.isEnabled = true
        } else {
            viewBinding.tvSure.isEnabled = false
        }
    }

    /**
     * 获取用户点击的接餐结果
     */
    private fun getSelectResult(): Boolean? {
        // The received option is checked first, so if both were somehow selected, the result would
        // be true. With neither selected, the result is null.
        if (viewBinding.viewUserReceive.isSelected) {
            return true
        } else if (viewBinding.viewUserUnReceive.isSelected) {
            return false
        }
        return null
    }

    fun showDialog() {
        // isDestroyOnDismiss(true) has XPopup destroy this popup when it is dismissed.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(this)
            .show()
    }

    override fun createViewBinding(rootView: ViewGroup): OrderDialogUserConfirmOrderReceiveLayoutBinding {
        // The layout is inflated without being attached to rootView.
        return OrderDialogUserConfirmOrderReceiveLayoutBinding.inflate(context.getInflater(), rootView, false)
    }

    override fun getMaxWidth(): Int {
        // The 312 dp cap is converted to pixels, for example 936 px at a density of 3.
        return dp2px(312)
    }

}
