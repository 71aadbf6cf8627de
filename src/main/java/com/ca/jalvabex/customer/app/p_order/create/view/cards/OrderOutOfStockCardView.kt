/*
 * Shows the out-of-stock handling option while placing an order, hiding itself unless the entity
 * has a non-blank title and at least one out-of-stock option. Tapping the card registers a
 * fragment result listener, then opens OrderOutOfStockDialog with the bound entity. The chosen
 * PreOrderOutOfStockInfo comes back in the result Bundle, and its value and text are written into
 * the bound entity and shown. toRequest then sends the stored selected value as the out-of-stock
 * option type.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.customer.app.p_order.create.view.dialogs.OrderOutOfStockDialog
import com.ca.jalvabex.customer.databinding.OrderCreateOutOfStokeCardLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderOutOfStockEntity
import com.ca.jalvabex.model.order.create.PreOrderOutOfStockInfo
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

/**
 * 下单-缺货处理-Card
 */
class OrderOutOfStockCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreateOutOfStokeCardLayoutBinding, PreOrderOutOfStockEntity>(
    context,
    attrs,
    defStyleAttr
), IOrderRequestCreator {

    override fun createViewBinding(): OrderCreateOutOfStokeCardLayoutBinding {
        return OrderCreateOutOfStokeCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        setPadding(dp2px(16), dp2px(8), dp2px(12), dp2px(8))
        onNoDoubleClickListener {
            // The tap does nothing unless there is bound data, a FragmentActivity context and a
            // lifecycle owner.
            val preOrderOutOfStockEntity = viewData ?: return@onNoDoubleClickListener
            val fragmentManager: FragmentManager = fragmentManager ?: return@onNoDoubleClickListener
            val viewLifecycleOwner = getLifecycleOwner() ?: return@onNoDoubleClickListener
            // Registering before showing the dialog ensures the result is caught; FragmentManager
            // keeps one listener per key, so each tap replaces the previous one.
            fragmentManager.setFragmentResultListener(
                "result_key",
                viewLifecycleOwner
            ) { requestKey: String, result: Bundle ->
                if ("result_key" == requestKey) {
                    // Android 13 (TIRAMISU) and later use the typed getParcelable, and older
                    // versions fall back to the deprecated untyped call.
                    val outOfStockEntity: PreOrderOutOfStockInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelable("key_intent", PreOrderOutOfStockInfo::class.java)
                    } else {
                        @Suppress("DEPRECATION") result.getParcelable("key_intent")
                    }
                    if (outOfStockEntity != null) {
                        // The bound entity is changed in place so that toRequest later sends the
                        // user's choice.
                        viewData?.selectedValue = outOfStockEntity.value
                        viewData?.desc = outOfStockEntity.text

                        updateViews(viewData?.title, viewData?.desc)
                    }
                }
            }
            OrderOutOfStockDialog.showOutOfStockDialog(fragmentManager, preOrderOutOfStockEntity)
        }
    }

    /**
     * Returns null when the context is not a FragmentActivity itself, for example a ContextWrapper
     * around one.
     */
    private val fragmentManager: FragmentManager?
        get() {
            if (context is FragmentActivity) {
                return (context as FragmentActivity).supportFragmentManager
            }
            return null
        }

    override fun initData(data: PreOrderOutOfStockEntity?) {
        // The card is hidden and nothing else is bound when data is null, the title is blank or
        // the option list is null or empty.
        val entity = data?.takeIf {
            it.title.isNotNullOrEmptyOrBlank() && !it.outOfStockInfo.isNullOrEmpty()
        } ?: return run {
            isVisible = false
        }
        isVisible = true
        updateViews(entity.title, entity.desc)
    }

    private fun updateViews(title: String?, desc: String?) {
        viewBinding.tvOutOfStockTitle.text = title
        viewBinding.tvOutOfStockDesc.text = desc
    }

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        // An empty string is sent when no option has been chosen or no data is bound.
        request.outStockOptionType(viewData?.selectedValue ?: "")
    }
}
