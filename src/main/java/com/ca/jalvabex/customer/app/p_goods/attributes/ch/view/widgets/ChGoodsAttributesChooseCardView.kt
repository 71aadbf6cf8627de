/*
 * Shows a selected attribute value's price on a card with a confirm button, and keeps the computed
 * total and struck-through dash price in two fields. initData derives the price pair from the
 * value bean, may add a price model's amounts to it, then stores both totals and renders them.
 * getGoodAttributesPriceModel later wraps those stored totals, so it reflects the last initData
 * that had a value bean and returns zeros before any. The confirm tap goes to the listener
 * registered through setChGoodsAttributesChooseCardListener.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getFinalPrice
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getGoodAndAttributesTotalPricePair
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesPriceModel
import com.ca.jalvabex.customer.app.restaurantdetail.getSmallCurrencyBigPrice
import com.ca.jalvabex.customer.databinding.ChGoodAttributesChooseViewLayoutBinding
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import com.ca.jalvabex.model.good.ValuesBean
import java.math.BigDecimal

/**
 * Tip: 选详 --- 选择卡片
 */
class ChGoodsAttributesChooseCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : KTXSupportConstraintLayout<ChGoodAttributesChooseViewLayoutBinding, ChGoodsAttributesChooseCardModel>(context, attrs) {

    override fun createViewBinding(): ChGoodAttributesChooseViewLayoutBinding {
        return ChGoodAttributesChooseViewLayoutBinding.inflate(
                LayoutInflater.from(context), this
        )
    }

    /**
     * Stays null until the setter runs, so confirm taps before that are dropped.
     */
    private var listener: ChGoodsAttributesChooseCardListener? = null

    /**
     * Written only by initData and read by getGoodAttributesPriceModel; a null card or null value
     * bean leaves the previous totals in place.
     */
    private var totalPrice: BigDecimal = BigDecimal.ZERO
    private var totalDashPrice: BigDecimal = BigDecimal.ZERO

    override fun initViews() {
        // The card does no checks of its own; every confirm tap is passed straight to the
        // listener.
        viewBinding.tvGoodsGroupAddCard.onNoDoubleClickListener {
            listener?.onSureClick()
        }
    }

    override fun initData(data: ChGoodsAttributesChooseCardModel?) {
        // A null model is a no-op, so the views keep whatever the previous call rendered.
        data?.let { cardData ->
            val itemValueResult = cardData.valuesBean?.let {
                val itemGoodAttrsTotalPricePair = getGoodAndAttributesTotalPricePair(it)
                val priceModel = cardData.priceModel

                // 叠加 priceModel 中的总价与划线价
                priceModel?.run {
                    // Inside run, totalPrice and totalDashPrice bind to priceModel's members when
                    // it declares them, otherwise to this view's fields; the item's pair is added
                    // to them.
                    val newTotalPrice = itemGoodAttrsTotalPricePair.first.add(totalPrice)
                    val newDashTotalPrice = itemGoodAttrsTotalPricePair.second.add(totalDashPrice)
                    itemGoodAttrsTotalPricePair.copy(
                            first = newTotalPrice,
                            second = newDashTotalPrice
                    )
                } ?: itemGoodAttrsTotalPricePair
            }

            // Null only when valuesBean is null; then neither the fields nor the views change.
            itemValueResult?.let {
                totalPrice = it.first
                totalDashPrice = it.second

                // The currency and the plain string form of the total go to the shared formatter;
                // with a total of 12.50 it receives "12.50".
                var itemShowPriceValue = getSmallCurrencyBigPrice(
                        cardData.valuesBean?.currency,
                        totalPrice.toPlainString(),
                        12,
                        20
                )

                // 划线单价
                val itemDashPriceValue = if (totalDashPrice > BigDecimal.ZERO) {
                    (cardData.valuesBean?.currency ?: "") + totalDashPrice.toPlainString()
                } else null

                // Set unconditionally, so a zero total is still formatted and shown.
                viewBinding.tvGoodsGroupPrice.text = itemShowPriceValue

                // Built only for a dash price above zero, e.g. currency "$" and 15 give "$15";
                // zero or negative hides the view.
                itemDashPriceValue?.let {
                    viewBinding.tvGoodsGroupDashPrice.text = it
                    // The strikethrough flag is added to the existing paint flags on this view,
                    // keeping the others.
                    viewBinding.tvGoodsGroupDashPrice.paint.flags =
                            viewBinding.tvGoodsGroupDashPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    viewBinding.tvGoodsGroupDashPrice.visibility = View.VISIBLE
                } ?: run {
                    viewBinding.tvGoodsGroupDashPrice.visibility = View.GONE
                }
            }
        }
    }

    fun getGoodAttributesPriceModel(
            valuesData: ValuesBean?, attrData: GoodsDetailAttrEntity?
    ): GoodAttributesPriceModel {

        return GoodAttributesPriceModel(totalPrice, totalDashPrice).getFinalPrice(
                valuesData, attrData
        )
    }

    fun setChGoodsAttributesChooseCardListener(listener: ChGoodsAttributesChooseCardListener) {
        this.listener = listener
    }
}
