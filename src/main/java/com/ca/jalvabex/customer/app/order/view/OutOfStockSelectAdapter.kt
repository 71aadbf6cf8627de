/*
 * Drives a linear list of out-of-stock choices. Each row shows an item's text and a selected or
 * unselected mark, found by comparing the item's value with selectedValue. Tapping a row hands
 * that item's value and text to the registered block. The adapter itself never changes
 * selectedValue.
 */
package com.ca.jalvabex.customer.app.order.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.model.OutOfStockInfo

internal class OutOfStockSelectAdapter(
    private val dataList: List<OutOfStockInfo>,
    val selectedValue: String?
) : AdapterLinearlayout.Adapter() {

    /**
     * Receives the value and text of the tapped row. Nothing happens on tap while it is unset.
     */
    private var itemClickBlock: ((String, String) -> Unit)? = null

    fun setItemClickBlock(block: (value: String, text: String) -> Unit) {
        itemClickBlock = block
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateView(parent: AdapterLinearlayout?, position: Int): View {
        // The click listener is set once at creation and captures this position, so the data list
        // has to keep its order. Null value or text reach the block as "".
        return View.inflate(parent!!.context, R.layout.confirm_order_out_of_stoke_dialog_item_layout, null).apply {
            this.onNoDoubleClickListener {
                dataList[position].let {
                    itemClickBlock?.invoke(it.value ?: "", it.text ?: "")
                }
            }
        }
    }

    override fun onBindView(parent: AdapterLinearlayout, itemView: View, position: Int) {
        val item = dataList[position]
        itemView.findViewById<TextView>(R.id.tv_title).text = item.text
        val selectedView = itemView.findViewById<ImageView>(R.id.iv_select)

        // A blank selectedValue marks no row, even when an item's value is also blank.
        if (selectedValue.isNotNullOrEmptyOrBlank() && item.value == selectedValue) {
            selectedView.setImageResource(R.mipmap.ic_agreement_selected)
        } else {
            selectedView.setImageResource(R.mipmap.ic_agreement_unselected)
        }
    }

}
