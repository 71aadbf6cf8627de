/*
 * Shows the takeout delivery address card in one of two states: a filled address, or an empty
 * state with an add-address entry and an optional suggested address. initView sets up click
 * handlers and backgrounds, and each bindAddressData call switches the visible state to match the
 * data. Every user action goes to the inherited listener. The suggested address id is stored on
 * the suggestion layout's tag in bindAddressData and read back by that layout's click handler.
 */
package com.ca.jalvabex.customer.app.order.view.address.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.view.address.inter.IAddressDataInfo
import com.ca.jalvabex.customer.databinding.ConfirmOrderTakeOutAddressViewBinding
import com.ca.jalvabex.model.order.create.SuggestAddressEntity

/**
 *  外卖地址选择卡片的 view
 */
open class TakeoutAddressCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAddressCardView<ConfirmOrderTakeOutAddressViewBinding>(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot set to true, the inflated layout's children are added directly to this
     * card.
     */
    override fun createViewBinding(): ConfirmOrderTakeOutAddressViewBinding {
        return ConfirmOrderTakeOutAddressViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView() {
        // Tapping the filled address asks the listener to open address selection; bindAddressData
        // turns this tap off unless more addresses exist.
        viewBinding.addressContentLayout.onNoDoubleClickListener {
            listener?.onCardViewClick()
        }

        viewBinding.addAddressLayout.apply {
            // Gives the add-address entry a 1dp outline with 6dp rounded corners.
            background = shapeDrawable {
                setStroke(
                    dp2px(1),
                    ContextCompat.getColor(context, R.color.common_color_13C2C2)
                )
                cornerRadius = dp2px(6f)
            }
            // Logs an analytics event, then calls the same listener callback as the filled-address
            // tap.
            onNoDoubleClickListener {
                AnalyticsManager.getGrowingIOServer().event("ChooseYourAddressClick", null)
                listener?.onCardViewClick()
            }
        }

        viewBinding.addressSelectButton.background = shapeDrawable {
            cornerRadius = dp2px(12f)
            setStroke(dp2px(1), ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }

        // Reads the id that bindAddressData stores on the tag; a null or non-String tag makes the
        // tap do nothing.
        viewBinding.suggestAddressLayout.onNoDoubleClickListener {
            (it?.tag as? String)?.let { addressId ->
                AnalyticsManager.getGrowingIOServer().event("UseRecommendAddressView", null)
                listener?.onUserSuggestAddress(addressId)
            }
        }
    }

    /**
     * The card itself is the view the base type exposes.
     */
    override val view: View
        get() = this

    override val orderAddressType: String
        get() = "ORDER_TAKE_OUT"

    /**
     * Calls the base implementation first, then picks the filled state when addressData is
     * non-null and the empty state otherwise.
     */
    override fun bindAddressData(addressData: IAddressDataInfo?, suggestAddress: SuggestAddressEntity?) {
        super.bindAddressData(addressData, suggestAddress)

        if (addressData != null) {
            mViewBinding.run {
                confirmOrderAddressStreetTakeOut.isVisible = !addressData.businessAddressData.isNullOrEmpty()
                // hasMoreAddress is nullable; null counts as false, which hides the arrow and
                // disables the tap.
                viewBinding.confirmOrderArrowRightIcon.isVisible = addressData.hasMoreAddress == true
                viewBinding.addressContentLayout.isClickable = addressData.hasMoreAddress == true

                if (!addressData.businessAddressData.isNullOrEmpty()) {
                    confirmOrderAddressTakeOut.text = addressData.businessAddressData
                    confirmOrderAddressStreetTakeOut.text = addressData.detailAddressData
                } else {
                    confirmOrderAddressTakeOut.text = addressData.fullAddressData
                }

                // A null name or mobile is printed as the text "null" by the string template.
                confirmOrderPhoneTakeOut.text = "${addressData.nameData} ${addressData.mobileData}"

                viewBinding.addressEmptyLayout.isGone = true
                viewBinding.addressContentLayout.isVisible = true
            }
        } else { // 无地址的情况
            viewBinding.apply {
                addressContentLayout.isGone = true
                addressEmptyLayout.isVisible = true

                addAddressLayout.isVisible = true  // 添加地址的入口

                // 用户建议地址
                if (suggestAddress != null) {
                    suggestAddressLayout.isVisible = true
                    suggestAddressInfo.text = suggestAddress.fullAddress

                    // The contact line is shown only when the combined name and mobile text is not
                    // null, empty or blank.
                    suggestAddress.getNameAndMobile().let {
                        if (it.isNotNullOrEmptyOrBlank()) {
                            suggestUserInfo.isVisible = true
                            suggestUserInfo.text = it
                            AnalyticsManager.getGrowingIOServer().event("UseRecommendAddressClick", null)
                        } else {
                            suggestUserInfo.isGone = true
                        }
                    }
                } else {
                    suggestAddressLayout.isGone = true
                }
            }
        }

        // Runs after both branches, so binding without a suggestion clears an id left by an
        // earlier bind.
        viewBinding.suggestAddressLayout.tag = suggestAddress?.id
    }

    /**
     * Left empty; bindAddressData sets the arrow's visibility from hasMoreAddress instead.
     */
    override fun initAddressArrowVisibility(isVisible: Boolean) {

    }

}
