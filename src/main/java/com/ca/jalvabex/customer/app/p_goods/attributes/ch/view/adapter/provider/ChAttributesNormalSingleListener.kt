/*
 * Shows one attribute group as a row of tags where one value at a time can be picked, and reports
 * that pick. onCreate inflates the row, and onBind builds a GoodsAttributesSingleTagAdapter over
 * the group's values and installs it on the row's root layout. When the selected tag changes, the
 * group is handed to onSingleItemSelectedChange and then to the click listener together with the
 * chosen value. The inner adapter draws each value's name, its price and its struck-through price,
 * colouring them by whether the value has a count above zero.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.provider

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodAttributesClickListener
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.onSingleItemSelectedChange
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.databinding.ChAttributesNormalSingleViewLayoutBinding
import com.ca.jalvabex.model.good.ValuesBean
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class ChAttributesNormalSingleListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodAttributesUIModel, ChAttributesNormalSingleItemVH> {

    /**
     * Read when each selection happens rather than at bind time, so it can be set or replaced
     * after rows are bound; while null, a selection still goes through onSingleItemSelectedChange
     * but nobody else is told.
     */
    private var listener: GoodAttributesClickListener? = null

    override fun onBind(
        holder: ChAttributesNormalSingleItemVH,
        position: Int,
        item: GoodAttributesUIModel?
    ) {
        // With a null item or null attrData nothing is set, so the recycled row keeps the adapter
        // and selection listener from its previous bind.
        item?.attrData?.run {
            holder.viewBinding.root.apply {
                // A new adapter is built on every bind so that a recycled row shows this group's
                // values and not those of the group it showed before.
                val chGoodsAttributesNormalSingleTagAdapter =
                    GoodsAttributesSingleTagAdapter(holder.itemView.context, values)
                setTagFlowAdapter(chGoodsAttributesNormalSingleTagAdapter, 0)
                // The selection listener is replaced on each bind, so callbacks always refer to
                // the group bound most recently.
                setOnTagSelectedChangeListener(object : MaterialTagFlowLayout.OnTagSelectedChangeListener {
                    override fun onSelectedChanged(
                        parent: MaterialTagFlowLayout,
                        view: View,
                        position: Int
                    ) {
                        // The group goes to onSingleItemSelectedChange before the listener is
                        // called, so any change that function makes to the group is already in
                        // place when onSingleClick runs.
                        onSingleItemSelectedChange(this@run, position)
                        // getOrNull turns a position outside the values list into a null value
                        // instead of throwing.
                        listener?.onSingleClick(this@run, values.getOrNull(position))
                    }

                    override fun onSelectedError(parent: MaterialTagFlowLayout, view: View, position: Int) {
                    }
                })
            }
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ChAttributesNormalSingleItemVH {
        return ChAttributesNormalSingleItemVH(
            ChAttributesNormalSingleViewLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }


    /**
     * Accepts null, which stops click callbacks without touching bound rows.
     */
    fun setChGoodAttributesClickListener(listener: GoodAttributesClickListener?) {
        this.listener = listener
    }

    /**
     * Tag count comes straight from the list size, and each position indexes the list directly in
     * onBindView.
     */
    inner class GoodsAttributesSingleTagAdapter(
        val context: Context,
        private val tagsList: List<ValuesBean>
    ) :
        MaterialTagFlowLayout.TagFlowAdapter() {
        override fun getCount(): Int {
            return tagsList.size
        }

        override fun onCreateView(
            parentContext: Context,
            parent: MaterialTagFlowLayout,
            viewType: Int
        ): View {
            // Inflates with the adapter's own context; the parentContext argument is not used.
            return LayoutInflater.from(context)
                .inflate(R.layout.goods_attributes_sing_tags_item, null)
        }

        override fun onBindView(view: View, position: Int) {
            val bean = tagsList[position]
            view.run {
                val name = findViewById<AppCompatTextView>(R.id.tv_goods_attributes_single_item_name)
                val add = findViewById<TextView>(R.id.tv_goods_attributes_single_item_add)
                val line = findViewById<View>(R.id.v_goods_attributes_single_item_line)
                val price = findViewById<TextView>(R.id.tv_goods_attributes_single_item_price)
                val dashPrice = findViewById<TextView>(R.id.tv_goods_attributes_single_item_dash_price)
                // A value counts as chosen when its count is above zero, for example count 1 gives
                // a selected tag and count 0 an unselected one; the flag drives both the view's
                // selected state and the text colours below.
                val isSelected = bean.count > 0
                this.isSelected = isSelected
                name.text = bean.getNameAndRecommendInfo(this@GoodsAttributesSingleTagAdapter.context)
                name.setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        if (isSelected) R.color.common_color_1B1D1D else R.color.common_color_454A4A
                    )
                )
                // Price, divider and add label are shown or hidden together, only when
                // attributePrice has visible text; the divider colour also follows the selected
                // state.
                if (bean.attributePrice.isNotNullOrEmptyOrBlank()) {
                    price.visibility = View.VISIBLE
                    price.text = bean.attributePrice
                    line.visibility = View.VISIBLE
                    add.visibility = View.VISIBLE
                    line.setBackgroundColor(
                        ContextCompat.getColor(
                            this.context,
                            if (isSelected) R.color.common_color_C1F0F0 else R.color.common_color_D8D8D8
                        )
                    )
                } else {
                    price.visibility = View.GONE
                    line.visibility = View.GONE
                    add.visibility = View.GONE
                }
                // The dash price has its own check, so it can appear with or without the regular
                // price.
                if (bean.attributeDashPrice.isNotNullOrEmptyOrBlank()) {
                    dashPrice.visibility = View.VISIBLE
                    dashPrice.text = bean.attributeDashPrice
                    dashPrice.paint?.run {
                        // Strike-through is added to the other paint flags.
                        flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                } else {
                    dashPrice.visibility = View.GONE
                }
            }
        }
    }
}
