/*
 * Binds a restaurant list item's name and an optional feedback button, without the VIP badge that
 * RestaurantItemNameView handles. A null module leaves the previous bind in place. The feedback
 * button's visibility and icon come from the base class's viewData. Its clicks go to the listener
 * set through setRestaurantItemFeedbackListener, together with whether the close icon applies.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantListNameViewV2Binding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule

class RestaurantItemNameViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantListNameViewV2Binding, RestaurantItemNameModule?>(
    context, attrs, defStyleAttr
) {
    private var listener: RestaurantItemFeedbackListener? = null
    override fun initViews() = Unit

    override fun createViewBinding(): RestaurantListNameViewV2Binding =
        RestaurantListNameViewV2Binding.inflate(LayoutInflater.from(context), this)

    override fun initData(data: RestaurantItemNameModule?) {
        data?.run {
            initRestaurantName(data?.name)
            initFeedback()
        }
    }

    fun setRestaurantItemFeedbackListener(listener: RestaurantItemFeedbackListener?) {
        this.listener = listener
    }

    private fun initRestaurantName(name: String?) {
        viewBinding.restaurantItemName.text = name
    }

    private fun initFeedback() {
        viewData?.run {
            // Shown only when showFeedbackFunction is exactly true; false, null or a null viewData
            // hide it.
            if (showFeedbackFunction == true) {
                viewBinding.restaurantItemFeedback.isVisible = true
                viewBinding.restaurantItemFeedback.onNoDoubleClickListener {
                    // Reads viewData again when clicked, so the flag passed reflects the data at
                    // click time rather than at bind time.
                    listener?.showFeedbackView(viewData?.defaultShowCloseIcon == true)
                }
                viewBinding.restaurantItemFeedback.setImageResource(
                    when (defaultShowCloseIcon) {
                        true -> R.drawable.common_icon_close_grey
                        else -> R.drawable.common_icon_more_gray
                    }
                )
            } else {
                viewBinding.restaurantItemFeedback.isVisible = false
            }
        } ?: run {
            viewBinding.restaurantItemFeedback.isVisible = false
        }
    }
}
