/*
 * Renders a tappable bottom card offering a VIP discount while an order is being created. initData
 * shows or hides the card from the bound module and mirrors its selected state on the selector
 * icon. A tap on an unselected card reports selection to the listener at once. A tap on a selected
 * card first opens a confirmation dialog and reports deselection only when that dialog returns a
 * cancel result.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnBottomVipCardViewClickListener
import com.ca.jalvabex.customer.app.p_vip.order.view.OrderVipConfirmDialogFragment
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.OrderCreateBottomVipCardLayoutBinding
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

class BottomVipCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreateBottomVipCardLayoutBinding, BottomVipCardModule>(
    context, attrs, defStyleAttr
) {

    /**
     * Stays true once the close icon is tapped, so every later initData call keeps the card hidden
     * even when the data would show it.
     */
    private var isClosed: Boolean = false

    private var mBottomVipCardViewClickListener: OnBottomVipCardViewClickListener? = null

    fun setOnBottomVipCardViewClickListener(listener: OnBottomVipCardViewClickListener) {
        this.mBottomVipCardViewClickListener = listener
    }

    override fun createViewBinding(): OrderCreateBottomVipCardLayoutBinding {
        return OrderCreateBottomVipCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        verticalPadding = dp2px(8)
        horizontalPadding = dp2px(12)
        background = shapeDrawable {
            setColor(ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_ECFDFD))
        }

        this.onNoDoubleClickListener {
            // Taps made before any data is bound are ignored.
            val data = viewData ?: return@onNoDoubleClickListener
            // The selector's state is the one set in initData from isSelectedVip, so it decides
            // between asking for confirmation and selecting directly.
            if (viewBinding.ivBottomVipSelector.isSelected) {
                displayUnSelectedPromptDialog()
            } else {
                // A null type is sent as "-1", the same value the module uses as its default.
                mBottomVipCardViewClickListener?.onVipCardChangeSelected(
                    true,
                    data.selectedPrimeConfigId,
                    data.selectedPrimeType ?: "-1",
                    data.primeCouponPackageId
                )
            }
        }

        this.viewBinding.ivBottomVipClose.onNoDoubleClickListener {
            // The flag is set as well as the visibility because the next initData would otherwise
            // make the card visible again.
            isClosed = true
            this.visibility = View.GONE
        }
    }

    override fun initData(data: BottomVipCardModule?) {
        // Shows the card only when it is not closed, isShowBuyPrimeCard is exactly true and the
        // tip is non-blank; for example, isShowBuyPrimeCard = null with a tip of "Save 5" still
        // hides it.
        val nData = if (!this.isClosed && data?.isShowBuyPrimeCard == true
            && data.vipCardDiscountTip.isNotNullOrEmptyOrBlank()
        ) {
            data
        } else {
            null
        }
        if (nData == null) {
            this.visibility = View.GONE
            return
        }

        this.visibility = View.VISIBLE
        // A null isSelectedVip counts as unselected.
        viewBinding.ivBottomVipSelector.isSelected = nData.isSelectedVip == true
        viewBinding.tvBottomVipMessage.text = nData.vipCardDiscountTip.getFTHtmlFormatValue()
        // The renewal line is removed when blank, so no empty row takes space.
        if (nData.renewalDescription.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvBottomVipMessageSub.text = nData.renewalDescription
            viewBinding.tvBottomVipMessageSub.visibility = View.VISIBLE
        } else {
            viewBinding.tvBottomVipMessageSub.visibility = View.GONE
        }
    }

    /**
     * 显示未选择的提示弹出框
     */
    private fun displayUnSelectedPromptDialog() {
        // Without a FragmentActivity host, nothing happens on a tap of a selected card: no dialog
        // and no listener.
        if (context !is FragmentActivity) return

        val mFragmentManager = (context as FragmentActivity).supportFragmentManager
        val lifecycleOwner = getLifecycleOwner()

        // With no lifecycle owner the dialog still opens, but its result is never observed, so
        // confirming cancellation does not reach the click listener.
        if (lifecycleOwner != null) {
            // Registering again under the same key replaces the listener set on an earlier tap.
            mFragmentManager.setFragmentResultListener(
                "cancel_vip_request",
                lifecycleOwner
            ) { requestKey, result ->
                if (requestKey == "cancel_vip_request") {
                    if (result.containsKey("cancel_vip_state")) {
                        val isCancel = result.getBoolean(
                            "cancel_vip_state", false
                        )
                        // Only an explicit true result deselects; a missing key or false leaves
                        // the card selected.
                        if (isCancel) {
                            // viewData is read when the result arrives, so the flag comes from the
                            // data bound at that moment, and null counts as false.
                            val isNeedPurchase = viewData?.isNeedPurchaseCouponPackage ?: false
                            mBottomVipCardViewClickListener?.onVipCardUnSelected(isNeedPurchase)
                        }
                    }
                }
            }
        }

        OrderVipConfirmDialogFragment.showDialog(mFragmentManager)
    }
}
