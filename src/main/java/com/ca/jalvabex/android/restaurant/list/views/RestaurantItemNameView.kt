/*
 * Binds a restaurant list item's name, its VIP badge and an optional feedback button. initData
 * does nothing for a null module, so the previous bind stays on screen. Otherwise it sets the
 * name, picks the badge from the label type with the VIP flag as fallback, and then configures the
 * feedback button. The feedback button is driven by the base class's viewData rather than the
 * argument passed to initData, and its clicks go to the registered RestaurantItemFeedbackListener.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantListNameViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.android.restaurant.list.enums.VipLabelTypeEnum
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule

class RestaurantItemNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantListNameViewBinding, RestaurantItemNameModule>(
    context, attrs, defStyleAttr
) {
    /**
     * Receives feedback clicks; while it is null, clicks are ignored.
     */
    private var listener: RestaurantItemFeedbackListener? = null

    override fun initViews() {
    }

    override fun createViewBinding(): RestaurantListNameViewBinding {
        return RestaurantListNameViewBinding.inflate(LayoutInflater.from(context), this)
    }


    override fun initData(data: RestaurantItemNameModule?) {
        data?.run {
            initRestaurantName(name)
            initVipLabel(isVipRestaurant =isVipRestaurant,vipLabelType = vipLabelType)
            initFeedback()
        }
    }

    fun setRestaurantItemFeedbackListener(listener: RestaurantItemFeedbackListener?) {
        this.listener = listener
    }

    private fun initRestaurantName(name: String?) {
        viewBinding.restaurantItemName.text = name
    }

    /**
     * A recognised label type shows its badge even when isVipRestaurant is false, while an
     * unrecognised or null type shows the normal badge only for VIP restaurants. Example:
     * VIP_CASH_BACK with isVipRestaurant false still shows the cash-back icon.
     */
    private fun initVipLabel(isVipRestaurant: Boolean, vipLabelType: String?) {
        if (vipLabelType != null) {
            with(viewBinding.restaurantItemVip) {
                when (vipLabelType) {
                    VipLabelTypeEnum.VIP_CASH_BACK.type -> {
                        isVisible = true
                        setImageResource(R.drawable.common_icon_vip_cash_back_label)
                    }

                    VipLabelTypeEnum.VIP_NORMAL.type -> {
                        isVisible = true
                        setImageResource(R.drawable.common_icon_vip_label)
                    }

                    else -> {
                        isVisible = isVipRestaurant
                        setImageResource(R.drawable.common_icon_vip_label)
                    }
                }
            }
        } else {
            with(viewBinding.restaurantItemVip) {
                isVisible = isVipRestaurant
                setImageResource(R.drawable.common_icon_vip_label)
            }
        }
    }

    private fun initFeedback() {
        // A null viewData, or a showFeedbackFunction that is false or null, hides the button.
        viewData?.run {
            if (this.showFeedbackFunction == true) {
                viewBinding.restaurantItemFeedback.isVisible = true
                viewBinding.restaurantItemFeedback.onNoDoubleClickListener {
                    // defaultShowCloseIcon is read again at click time, while the icon below uses
                    // the value seen at bind time.
                    listener?.showFeedbackView(viewData?.defaultShowCloseIcon == true)
                }
                // Shows the close icon when defaultShowCloseIcon is true, and the more icon for
                // false or null.
                viewBinding.restaurantItemFeedback.setImageResource(
                    if (defaultShowCloseIcon == true)
                        R.drawable.common_icon_close_grey
                    else
                        R.drawable.common_icon_more_gray
                )
            } else {
                viewBinding.restaurantItemFeedback.isVisible = false
            }
        } ?: run {
            viewBinding.restaurantItemFeedback.isVisible = false
        }
    }
}
