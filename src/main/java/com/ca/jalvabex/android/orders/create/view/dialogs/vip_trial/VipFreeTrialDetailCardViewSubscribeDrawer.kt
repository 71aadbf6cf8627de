/*
 * Styles and fills the subscribe variant of the VIP free-trial detail card through a shared card
 * layout binding. drawOnInit applies fixed colours, makes the strikethrough price visible and
 * turns the confirm view into a rounded subscribe button. drawWithData then writes the model's
 * title, prices, discount text and description rows into the same views. drawWithData can only
 * hide the strikethrough price, and drawOnInit only shows it, so calling drawOnInit after
 * drawWithData would reshow a price line that drawWithData had hidden.
 */
package com.ca.jalvabex.android.orders.create.view.dialogs.vip_trial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDialogVipFreeTrialDetailCardItemLayoutBinding
import ca.jalvabex.android.order.databinding.OrderDialogVipFreeTrialDetailCardLayoutBinding
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.create.OrderVipFreeTrialModel

class VipFreeTrialDetailCardViewSubscribeDrawer : VipFreeTrialDetailCardViewDrawer {

    override fun drawOnInit(viewBinding: OrderDialogVipFreeTrialDetailCardLayoutBinding) {
        initCardTitleView(viewBinding)
        initPriceViews(viewBinding)
        initConfirmButtonViews(viewBinding)
    }

    private fun initCardTitleView(viewBinding: OrderDialogVipFreeTrialDetailCardLayoutBinding) {
        viewBinding.tvTitle.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_8B501D
            )
        )
    }

    private fun initPriceViews(viewBinding: OrderDialogVipFreeTrialDetailCardLayoutBinding) {
        viewBinding.tvTotalLabel.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_8B501D
            )
        )
        viewBinding.tvTotalPrice.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_FE3810
            )
        )
        // Visible by default; drawWithData hides it when the model has no usable strikethrough
        // price.
        viewBinding.tvDashPrice.apply {
            visibility = View.VISIBLE
            setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.common_color_8F9494
                )
            )
        }
    }

    private fun initConfirmButtonViews(viewBinding: OrderDialogVipFreeTrialDetailCardLayoutBinding) {
        viewBinding.ivConfirmOrder.apply {
            text = context.getString(R.string.order_vip_free_trial_prompt_dialog_subscribe)
            // setTextSize with a bare float uses scaled-pixel units, so the 16 follows the user's
            // font scale.
            setTextSize(16f)
            setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.common_color_FFFFFF
                )
            )
            background = shapeDrawable {
                // The eight entries are x and y radii for the four corners, all set to the same
                // 22dp, so every corner gets an identical curve.
                val dpValue = dp2px(22f)
                setCornerRadii(
                    floatArrayOf(
                        dpValue,
                        dpValue,
                        dpValue,
                        dpValue,
                        dpValue,
                        dpValue,
                        dpValue,
                        dpValue
                    )
                )
                setColor(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.common_color_B66F31
                    )
                )
            }
        }
    }

    override fun drawWithData(
        viewBinding: OrderDialogVipFreeTrialDetailCardLayoutBinding,
        data: OrderVipFreeTrialModel
    ) {
        viewBinding.tvTitle.text = data.secondSubTitle
        // Currency code and amount are joined with no separator, for example code USD and amount
        // 9.99 give USD9.99; a null part would print as the word null.
        viewBinding.tvTotalPrice.text = "${data.moneyCode}${data.orderAmountPrice}"
        // The let block returns Unit, which is non-null, so the run branch executes only when the
        // price is null, empty or blank. That branch hides the view and leaves any earlier text in
        // place.
        data.strikethroughPrice
            ?.takeIf { it.isNotNullOrEmptyOrBlank() }
            ?.let { viewBinding.tvDashPrice.text = "${data.moneyCode}${it}" } ?: kotlin.run {
            viewBinding.tvDashPrice.apply {
                visibility = View.GONE
            }
        }
        viewBinding.tvDiscountDesc.apply {
            // The text is assigned even when the description is blank; visibility alone decides
            // whether it shows.
            text = data.orderAmountDiscountPriceDesc.getFTHtmlFormatValue()
            visibility = if (data.orderAmountDiscountPriceDesc.isNotNullOrEmptyOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        viewBinding.llDescList.apply {
            // The rows are cleared first so that drawing again with new data replaces them instead
            // of appending. A null discItems leaves the list empty.
            removeAllViews()
            data.discItems?.forEach { string ->
                addView(
                    getItemView(viewBinding.root.context, string),
                    LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    }

    /**
     * Inflates one description row without a parent, so the layout params passed to addView set
     * its width and height. Every row shows the same included-state icon.
     */
    private fun getItemView(context: Context, desc: String): View {
        val viewBinding =
            OrderDialogVipFreeTrialDetailCardItemLayoutBinding.inflate(LayoutInflater.from(context))
        viewBinding.tvDesc.text = desc
        viewBinding.ivState.setImageResource(R.drawable.order_create_vip_interest_include_icon)
        return viewBinding.root
    }
}
