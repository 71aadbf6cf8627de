/*
 * Supplies after-sale goods tags to a MaterialTagFlowLayout, one view per list entry.
 * isFreeChargeTag decides which of two layouts is inflated for a position. onBindView checks the
 * same flag again, so the styling always matches the layout that was inflated. Both layouts are
 * cast to TextView and show the tag's info text.
 */
package com.ca.jalvabex.android.aftersale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.model.order.aftersale.AfterSalesGoodTagsModel

class AfterSaleGoodTagsAdapter(private val data: List<AfterSalesGoodTagsModel>) :
    MaterialTagFlowLayout.TagFlowAdapter() {

    override fun onCreateView(context: Context, tagFlow: MaterialTagFlowLayout?, position: Int): View {
        return if (data[position].isFreeChargeTag()) {
            // Passing tagFlow as the parent with attachToRoot false keeps the layout's own XML
            // layout params without adding the view yet.
            LayoutInflater.from(context).inflate(
                R.layout.after_sale_good_tag_free_charge,
                tagFlow, false
            )
        } else {
            LayoutInflater.from(context).inflate(
                R.layout.after_sale_good_tag_normal,
                tagFlow, false
            )
        }
    }

    override fun onBindView(view: View?, position: Int) {
        view ?: return
        val item = data[position]
        if (item.isFreeChargeTag()) {
            initFreeChargeTag(view, item)
        } else {
            initNormalTag(view, item)
        }
    }

    private fun initFreeChargeTag(view: View, data: AfterSalesGoodTagsModel) {
        (view as TextView).run {
            text = data.info
            // The free-charge outline is built in code on every bind: a 0.5dp stroke in
            // common_color_FC5E55 with 4dp corners.
            background = shapeDrawable {
                setStroke(
                    0.5F.dp2px().toInt(),
                    ContextCompat.getColor(view.context, R.color.common_color_FC5E55)
                )
                setCornerRadius(4F.dp2px())
            }
        }
    }

    private fun initNormalTag(view: View, data: AfterSalesGoodTagsModel) {
        (view as TextView).run {
            text = data.info
        }
    }

    /**
     * The flow layout asks for exactly one view per entry in the list passed to the constructor.
     */
    override fun getCount(): Int {
        return data.size
    }

}
