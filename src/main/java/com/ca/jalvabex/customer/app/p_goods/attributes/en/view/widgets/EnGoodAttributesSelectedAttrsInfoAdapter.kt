/*
 * Renders a vertical list of chosen goods attributes inside an `AdapterLinearlayout`. The owning
 * view calls `setDataList` with a currency prefix and the attribute list, then the layout asks
 * this adapter for a count, a new view per row and a bind for each position. Each row shows the
 * attribute's name, an optional description of the selected options, an optional surcharge, and an
 * optional struck-through original price. A text line is hidden whenever its value is blank or its
 * amount is not above zero.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.widgets

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getGoodAttributesTotalPricePair
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getSelectedAttrsInfo
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import java.math.BigDecimal

class EnGoodAttributesSelectedAttrsInfoAdapter : AdapterLinearlayout.Adapter() {

    /**
     * Owned by this adapter and replaced in place on each `setDataList`, so the caller's list is
     * not kept.
     */
    private var dataList = mutableListOf<GoodsDetailAttrEntity>()
    private var currency: String? = null

    /**
     * Sets currency before the rows so a rebind after `notifyDataSetChanged` uses the new prefix.
     */
    fun setDataList(currency: String?, data: List<GoodsDetailAttrEntity>) {
        this.currency = currency
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateView(parent: AdapterLinearlayout, viewType: Int): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.en_good_attributes_selected_attrs_info_item_layout, null)
    }

    override fun onBindView(parent: AdapterLinearlayout, itemView: View, position: Int) {
        // Positions outside the current list are ignored instead of throwing.
        if (position < 0 || position >= dataList.size) return
        val item = dataList[position]
        itemView.findViewById<AppCompatTextView>(R.id.tv_selected_attrs_name).text = item.name
        val selectedAttrsInfo = item.getSelectedAttrsInfo()
        val selectedAttrsDesc =
            itemView.findViewById<AppCompatTextView>(R.id.tv_selected_attrs_desc)
        if (selectedAttrsInfo.isNotNullOrEmptyOrBlank()) {
            selectedAttrsDesc.visibility = View.VISIBLE
            selectedAttrsDesc.text = selectedAttrsInfo
        } else {
            selectedAttrsDesc.visibility = View.GONE
        }
        // `first` is the surcharge and `second` the crossed-out price; each is shown only when
        // strictly greater than zero. For example, (2.50, 3.00) with currency "$" gives "+$2.50"
        // and "$3.00", while (0, 0) hides both lines.
        val pricePair = getGoodAttributesTotalPricePair(item)
        var price: String? = null
        var dashPrice: String? = null
        if (pricePair.first > BigDecimal.ZERO) {
            // `toPlainString` keeps amounts out of exponent form; the leading plus marks this as
            // an extra charge.
            price = "+${currency}${pricePair.first.toPlainString()}"
        }
        if (pricePair.second > BigDecimal.ZERO) {
            dashPrice = "${currency}${pricePair.second.toPlainString()}"
        }
        val selectedAttrsPrice =
            itemView.findViewById<AppCompatTextView>(R.id.tv_selected_attrs_price)
        if (price.isNotNullOrEmptyOrBlank()) {
            selectedAttrsPrice.visibility = View.VISIBLE
            selectedAttrsPrice.text = price
        } else {
            selectedAttrsPrice.visibility = View.GONE
        }
        val selectedDashPrice =
            itemView.findViewById<AppCompatTextView>(R.id.tv_selected_attrs_dash_price)
        if (dashPrice.isNotNullOrEmptyOrBlank()) {
            selectedDashPrice.visibility = View.VISIBLE
            // ORing keeps the view's existing paint flags while adding strike-through.
            selectedDashPrice.paintFlags = selectedDashPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            selectedDashPrice.text = dashPrice
        } else {
            selectedDashPrice.visibility = View.GONE
        }
    }


}
