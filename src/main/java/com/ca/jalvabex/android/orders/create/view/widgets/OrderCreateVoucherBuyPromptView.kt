/*
 * Shows a voucher-package purchase prompt inside order creation, and restyles itself between a buy
 * and a not-buy state. initData takes an OrderCreateVoucherBuyPromptViewModel, hides the view when
 * it is null, and otherwise uses isBuy to pick the title, button and price styling.
 * updateOrderPriceInfo fills the price rows from the nested entity. The single button reads the
 * currently bound isBuy when clicked and reports either a buy or a not-buy choice to the listener
 * set through setOnVoucherPackageBuyPromptDialogClickListener.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateVoucherBuyPromptViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.OnVoucherPackageBuyPromptDialogClickListener
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackageBuyPromptEntity

class OrderCreateVoucherBuyPromptView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreateVoucherBuyPromptViewLayoutBinding,
        OrderCreateVoucherBuyPromptViewModel>(context, attrs, defStyleAttr) {


    /**
     * When this is null, button clicks do nothing.
     */
    private var listener: OnVoucherPackageBuyPromptDialogClickListener? = null


    fun setOnVoucherPackageBuyPromptDialogClickListener(listener: OnVoucherPackageBuyPromptDialogClickListener?) {
        this.listener = listener
    }

    /**
     * The cornerRadii pairs run top-left, top-right, bottom-right, bottom-left, so only the top
     * corners are rounded at 24dp. This drawable is used in the not-buy state.
     */
    private val defaultTitleBg: GradientDrawable = shapeDrawable {
        shape = GradientDrawable.RECTANGLE
        color = ContextCompat.getColor(context, R.color.common_color_FAFAFA)
        cornerRadii = floatArrayOf(
            dp2px(24F), dp2px(24F),
            dp2px(24F), dp2px(24F),
            0F, 0F,
            0F, 0F
        )
    }

    /**
     * Same shape as defaultTitleBg with a different fill color; this one is used in the buy state.
     */
    private val titleBg: GradientDrawable = shapeDrawable {
        shape = GradientDrawable.RECTANGLE
        color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
        cornerRadii = floatArrayOf(
            dp2px(24F), dp2px(24F),
            dp2px(24F), dp2px(24F),
            0F, 0F,
            0F, 0F
        )
    }

    /**
     * Filled pill background for the button while isBuy is true.
     */
    private val buyVoucherButtonBg: GradientDrawable = shapeDrawable {
        shape = GradientDrawable.RECTANGLE
        color = ContextCompat.getColor(context, R.color.common_color_13c2c2)
        cornerRadius = dp2px(22F)
    }

    /**
     * Outlined grey pill background for the button while isBuy is false.
     */
    private val defaultButtonBg: GradientDrawable = shapeDrawable {
        shape = GradientDrawable.RECTANGLE
        setStroke(dp2px(1), ContextCompat.getColor(context, R.color.common_color_DBDBDB))
        color = ContextCompat.getColor(context, R.color.common_color_E5E5E5)
        cornerRadius = dp2px(22F) // 22dp
    }

    override fun createViewBinding(): OrderCreateVoucherBuyPromptViewLayoutBinding =
        OrderCreateVoucherBuyPromptViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Turning off clipping lets children draw outside this layout's bounds and padding.
     */
    override fun initViews() {
        clipChildren = false
        clipToPadding = false

        viewBinding.tvBuy.onNoDoubleClickListener {
            // viewData is read at click time, so the action follows the most recently bound state,
            // not the state when the listener was attached. A null viewData counts as not buying.
            if (viewData?.isBuy == true) {
                listener?.buyVoucherPackage()
            } else {
                listener?.notBuyVoucherPackage()
            }
        }
    }

    /**
     * A null model hides the whole view and leaves the child views as they were. A non-null model
     * builds a new rounded background on every call.
     */
    override fun initData(data: OrderCreateVoucherBuyPromptViewModel?) {
        if (data == null) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
            background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
                cornerRadius = dp2px(24F) // 24dp
            }
        }
        viewBinding.apply {
            clVoucherBuyTitle.background = if (data.isBuy) titleBg else defaultTitleBg
            tvVoucherBuyTitle.text = if (data.isBuy) {
                tvVoucherBuyTitle.context.getString(R.string.order_create_voucher_package_prompt_buy_title)
            } else {
                tvVoucherBuyTitle.context.getString(R.string.order_create_voucher_package_prompt_title)
            }
            tvVoucherBuyTitle.setTextColor(
                if (data.isBuy) {
                    ContextCompat.getColor(
                        tvVoucherBuyTitle.context, R.color.common_color_1B1D1D
                    )
                } else {
                    ContextCompat.getColor(
                        tvVoucherBuyTitle.context, R.color.common_color_5C6060
                    )
                }
            )

            // A null orderVoucherInfo skips all price rows, so they keep whatever values they
            // showed before.
            updateOrderPriceInfo(data.isBuy, data.orderVoucherInfo)

            tvBuy.let {
                it.background = if (data.isBuy) buyVoucherButtonBg else defaultButtonBg
                it.text = if (data.isBuy) {
                    it.context.getString(R.string.order_create_voucher_package_prompt_btn_buy)
                } else {
                    it.context.getString(R.string.order_create_voucher_package_prompt_btn)
                }
                it.setTextColor(
                    if (data.isBuy) {
                        ContextCompat.getColor(
                            it.context, R.color.common_color_FFFFFF
                        )
                    } else {
                        ContextCompat.getColor(
                            it.context, R.color.common_color_5C6060
                        )
                    }
                )
            } ?: run {
                visibility = View.GONE
            }
        }
    }


    /**
     * Every row reads from the entity through run, so the receiver here is the entity, while the
     * binding supplies the views.
     */
    private fun OrderCreateVoucherBuyPromptViewLayoutBinding.updateOrderPriceInfo(
        voucherBuy: Boolean, data: PreOrderVoucherPackageBuyPromptEntity?
    ) {
        data?.run {
            // The fee breakdown block is shown only in the buy state.
            clVoucherBuyFeeDesc.isVisible = voucherBuy
            voucherPackageView.updateViewWithData(voucherPackage)
            tvVoucherPackageDesc.text = voucherPackage?.overlayExplain

            //订单小计
            tvVoucherOrderAmountValue.text = getUnitOriginPrice()
            //代金券
            tvVoucherFeeValue.text = voucherPurchasePrice
            // 订单立减
            tvOrderDiscountValue.text = discountPrice
            //订单最终价格
            tvTotalFeePrice.let {
                it.setTextColor(
                    if (voucherBuy) {
                        ContextCompat.getColor(it.context, R.color.common_color_FE3810)
                    } else {
                        ContextCompat.getColor(it.context, R.color.common_color_5C6060)
                    }
                )
                // Shows the price with the voucher when buying and the original order price
                // otherwise.
                it.text = getEstimatePrice(
                    unit,
                    if (voucherBuy) {
                        orderPriceWithVoucher
                    } else {
                        orderOriginPrice
                    },
                    14,
                    20
                )
            }
            tvTotalDashPrice.let {
                // INVISIBLE rather than GONE keeps the struck-through price's space in the layout
                // when not buying.
                it.visibility = if (!voucherBuy) View.INVISIBLE else View.VISIBLE
                it.paint?.let { paint ->
                    //设置中划线
                    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                it.text = getUnitOriginPrice()
            }
        }
    }

}
