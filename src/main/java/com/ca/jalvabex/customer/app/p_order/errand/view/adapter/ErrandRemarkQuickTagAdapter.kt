/*
 * Feeds a list of remark strings to a MaterialTagFlowLayout as tags. onCreateView inflates each
 * tag and gives it a light rounded background. onBindView fills in the text and wires a click that
 * passes that same string to the block set through setItemClickBlock.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.adapter

import android.content.Context
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class ErrandRemarkQuickTagAdapter(private val data: List<String>) :
    MaterialTagFlowLayout.TagFlowAdapter() {

    /**
     * Null until setItemClickBlock is called; until then, taps do nothing.
     */
    private var block: ((String) -> Unit)? = null

    override fun onCreateView(context: Context?, parent: MaterialTagFlowLayout?, position: Int): View {
        val view =
            View.inflate(context, R.layout.errand_order_remark_dialog_quick_item_view_layout, null)
        view.findViewById<AppCompatTextView>(R.id.tv_remark_quick).background = shapeDrawable {
            setColor(view.context.getCompatColor(R.color.color_F6F6F6))
            setCornerRadius(4f.dp2px())
        }
        return view
    }

    override fun onBindView(view: View?, position: Int) {
        // A null view is left unbound.
        if (view == null) return
        val remarkContent = data[position]
        // Empty or blank entries are still counted by getCount and still get a view, but they
        // receive no text and no click handler.
        if (!remarkContent.isNullOrEmptyOrBlank()) {
            val remarkTv = view.findViewById<AppCompatTextView>(R.id.tv_remark_quick)
            remarkTv.text = remarkContent
            remarkTv.onNoDoubleClickListener {
                block?.invoke(remarkContent)
            }
        }
    }

    override fun getCount(): Int {
        return data.size
    }

    fun setItemClickBlock(itemClickBlock: ((String) -> Unit)?) {
        this.block = itemClickBlock
    }
}
