/*
 * Builds a vertical group card that holds an authentication card plus user name and email cards,
 * and fills all three from one model. It passes request building and parameter checks on to its
 * direct child views that implement the matching interfaces. toRequest lets each such child write
 * into one shared request builder. predicate stops at the first child check that returns true.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnAuthenticationCardViewClickListener
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnOrderUserPartGroupCardViewClickListener
import com.ca.jalvabex.customer.databinding.OrderCreateUserPartGroupCardLayoutBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class OrderUserPartGroupCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderCreateUserPartGroupCardLayoutBinding, OrderUserPartGroupCardModel>(
    context,
    attrs,
    defStyleAttr
), IOrderRequestCreator, IRequestParamsChecker {

    val authenticationCardView: OrderAuthenticationCardView
        get() = viewBinding.orderAuthenticationCardView

    /**
     * The cast requires the listener object to also implement
     * OnAuthenticationCardViewClickListener; otherwise registration throws ClassCastException.
     */
    fun setCardViewClickListener(listener: OnOrderUserPartGroupCardViewClickListener) {
        viewBinding.orderAuthenticationCardView.setOnAuthenticationCardViewClickListener(
            listener as OnAuthenticationCardViewClickListener)
    }

    override fun createViewBinding(): OrderCreateUserPartGroupCardLayoutBinding =
        OrderCreateUserPartGroupCardLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {
        setBackgroundResource(R.drawable.order_create_group_card_bg_shape)
        orientation = VERTICAL
        // Top and bottom padding are 10 dp converted to pixels, so they scale with screen density;
        // left and right padding are zero.
        setPadding(0, 10.dp2px(), 0, 10.dp2px())
    }

    // The card is hidden when none of its sub-cards has data.
    override fun initData(data: OrderUserPartGroupCardModel?) {
        data
            ?.takeIf { it.authenticationModel != null || it.orderTicketUserNameCardModel != null || it.orderTicketUserEmailCardModel != null }
            ?.run {
                visibility = View.VISIBLE
                // idCard goes into the authentication card's model, but idCard alone never makes
                // the group visible.
                viewBinding.orderAuthenticationCardView.updateViewWithData(
                    OrderAuthenticationCardModel(idCard, authenticationModel)
                )

                // These models are passed on as they are, so a null one reaches its sub-card
                // unchanged.
                viewBinding.orderTicketUserNameCardView.updateViewWithData(orderTicketUserNameCardModel)
                viewBinding.orderTicketUserEmailCardView.updateViewWithData(orderTicketUserEmailCardModel)
            }
            ?: run { visibility = View.GONE }
    }

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        // Only direct children that implement IOrderRequestCreator contribute, in layout order,
        // and each one writes into the same request.
        children.forEach {
            if (it is IOrderRequestCreator) {
                it.toRequest(shippingType, request)
            }
        }
    }

    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        // Checkers are tried in ascending priority() order, and the search stops at the first true
        // result. For example, with priorities 1 and 2, if the first returns true the second is
        // never called. With no checker children, the result is false.
        return children
            .filter { it is IRequestParamsChecker }
            .map { it as IRequestParamsChecker }
            .sortedBy { it.priority() }
            .firstOrNull { it.predicate(block, blockParams) } != null
    }

    /**
     * A caller that sorts the way predicate does would check this group after any checkers that
     * report less than 3.
     */
    override fun priority(): Int {
        return 3
    }
}
