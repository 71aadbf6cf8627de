/*
 * Draws a card in a grey skip style. The title bar is grey with rounded top corners and no top
 * image. The price text is grey and the dashed price is hidden. The button is a grey pill labelled
 * with the skip string. With data, it shows the first subtitle and the currency code joined to the
 * original amount. It also adds one row per entry in discItems, each marked with an exclude icon.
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

class VipFreeTrialDetailCardViewIgnoreDrawer : VipFreeTrialDetailCardViewDrawer {

    override fun drawOnInit(viewBinding: OrderDialogVipFreeTrialDetailCardLayoutBinding) {
        initCardTitleView(viewBinding)
        initPriceViews(viewBinding)
        initConfirmButtonViews(viewBinding)
    }

    private fun initCardTitleView(viewBinding: OrderDialogVipFreeTrialDetailCardLayoutBinding) {
        viewBinding.apply {
            tvTitle.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.common_color_5C6060
                )
            )
            clTitle.background = shapeDrawable {
                // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left.
                // Only the top corners are rounded, by 12 dp, so the bar fits the card's top edge.
                cornerRadii = floatArrayOf(
                    12f.dp2px(), 12f.dp2px(),
                    12f.dp2px(), 12f.dp2px(),
                    0f.dp2px(), 0f.dp2px(),
                    0f.dp2px(), 0f.dp2px()
                )
                setColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.common_color_F2F2F2
                    )
                )
            }
            // GONE removes the top image and the space it would take.
            ivTitleTop.visibility = View.GONE
        }
    }

    private fun initPriceViews(viewBinding: OrderDialogVipFreeTrialDetailCardLayoutBinding) {
        viewBinding.tvTotalLabel.setTextColor(
            ContextCompat.getColor(viewBinding.root.context, R.color.common_color_5C6060)
        )
        viewBinding.tvTotalPrice.setTextColor(
            ContextCompat.getColor(viewBinding.root.context, R.color.common_color_5C6060)
        )
        // The dashed price is removed entirely in this style.
        viewBinding.tvDashPrice.visibility = View.GONE
    }

    private fun initConfirmButtonViews(viewBinding: OrderDialogVipFreeTrialDetailCardLayoutBinding) {
        viewBinding.ivConfirmOrder.apply {
            background = shapeDrawable {
                // All eight radii are 22 dp, so every corner is rounded and the button reads as a
                // pill at heights up to 44 dp.
                cornerRadii = floatArrayOf(
                    22f.dp2px(), 22f.dp2px(),
                    22f.dp2px(), 22f.dp2px(),
                    22f.dp2px(), 22f.dp2px(),
                    22f.dp2px(), 22f.dp2px()
                )
                setColor(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.common_color_E5E5E5
                    )
                )
                setStroke(1.dp2px(), ContextCompat.getColor(viewBinding.root.context, R.color.common_color_DBDBDB))
            }
            text = context.getString(R.string.order_vip_free_trial_prompt_dialog_skip)
            setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.common_color_5C6060
                )
            )
            // Set in sp, overriding whatever size the layout gives the button.
            textSize = 14f
        }
    }

    override fun drawWithData(viewBinding: OrderDialogVipFreeTrialDetailCardLayoutBinding, data: OrderVipFreeTrialModel) {
        viewBinding.tvTitle.text = data.firstSubTitle
        // Plain concatenation with no separator: code "CAD" and price "9.99" show as "CAD9.99".
        viewBinding.tvTotalPrice.text = data.moneyCode + data.originAmountPrice
        viewBinding.tvDiscountDesc.apply {
            text = data.orderAmountDiscountPriceDesc.getFTHtmlFormatValue()
            if (data.orderAmountDiscountPriceDesc.isNotNullOrEmptyOrBlank()) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.GONE
            }
        }
        viewBinding.llDescList.apply {
            // Old rows are cleared first so drawing again does not append to them. A null
            // discItems leaves the list empty.
            removeAllViews()
            data.discItems?.forEach {
                // Each row takes the list's full width and wraps its content height.
                addView(
                    getItemView(viewBinding.root.context, it),
                    LinearLayoutCompat.LayoutParams(-1, -2)
                )
            }
        }
    }

    private fun getItemView(context: Context, desc: String): View {
        // Inflated without a parent, so the caller supplies the layout params when adding the row.
        return OrderDialogVipFreeTrialDetailCardItemLayoutBinding.inflate(LayoutInflater.from(context)).apply {
            tvDesc.apply {
                text = desc
                // INVISIBLE hides the text but keeps its measured height, so the row still takes
                // the room of its lines. The dialog can then limit those lines with maxLines to
                // match the other card.
                visibility = View.INVISIBLE
            }
            ivState.setImageResource(R.drawable.order_create_vip_interest_exclude_icon)
        }.root
    }
}
