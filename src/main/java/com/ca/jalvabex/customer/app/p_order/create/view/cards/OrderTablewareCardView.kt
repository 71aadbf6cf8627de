/*
 * Tableware-selection card on the order-creation form, with four paths that all read viewData.
 * initData shows or hides the card and puts the title either in the text or in the hint. A tap
 * forwards the current entity to the registered listener. toRequest writes the chosen values into
 * the order request. predicate flags the card while it is visible but holds no choice.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnOrderTablewareCardViewListener
import com.ca.jalvabex.customer.databinding.OrderCreateTablewareCardLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderTablewareInfoEntity
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

/** 选择餐具*/
class OrderTablewareCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<OrderCreateTablewareCardLayoutBinding, PreOrderTablewareInfoEntity>(
    context, attrs, defStyleAttr
), IOrderRequestCreator,
    IRequestParamsChecker {

    private var mCardViewClickListener: OnOrderTablewareCardViewListener? = null

    fun setOnOrderTablewareCardViewListener(listener: OnOrderTablewareCardViewListener) {
        mCardViewClickListener = listener
    }

    override fun createViewBinding(): OrderCreateTablewareCardLayoutBinding {
        return OrderCreateTablewareCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // Taps are forwarded only when data exists, tableware is provided and its option list has
        // entries. Any other tap is dropped, and so is every tap while no listener is set.
        onNoDoubleClickListener {
            val entity = viewData?.run {
                this.takeIf {
                    !it.isNotProvided() && !it.tableware_info?.list.isNullOrEmpty()
                }
            }
            entity?.let {
                mCardViewClickListener?.onTablewareClick(it)
            }
        }
        setPadding(16.dp2px(), 8.dp2px(), 12.dp2px(), 8.dp2px())
    }

    override fun initData(data: PreOrderTablewareInfoEntity?) {
        if (data != null) {
            visibility = View.VISIBLE
            val description = data.choose_title
            if (description.isNotNullOrEmptyOrBlank()) {
                //未提供餐具时标题作为正文显示，否则作为提示显示
                val showString =!data.isNoNeedTableware() && !data.isNeedTablewareWithMealSize() && data.isNotProvided()
                viewBinding.apply {
                    descTv.hint = if (showString) null else description
                    descTv.text = if (showString) description else null
                    arrowIcon.isVisible = !data.isNotProvided()
                }
            } else {
                // A blank title falls back to the generic prompt string as the hint.
                viewBinding.descTv.apply {
                    text = null
                    hint = context.getString(R.string.order_create_choose_please_text)
                }
            }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * 同一层级的View若有多个不被允许显示时，优先显示优先级高的View
     * */
    override fun priority(): Int = 2

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        viewData?.let {
            // Missing values are sent as -1, so null fields give configTableware(-1, -1). Nothing
            // is written when viewData is null.
            val rememberChoose = it.tableware_remember ?: -1
            request.configTableware(it.choose_value ?: -1, rememberChoose)
        }
    }

    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        // A hidden card never blocks. A visible one blocks until choose_value is something other
        // than null or -1. For example, 0 passes and -1 does not.
        if (visibility == View.GONE) return false
        if (viewData?.choose_value != null && viewData?.choose_value != -1) return false
        block(this)
        return true
    }
}
