/*
 * A horizontal single-choice list of goods types. The selection lives in the model items' own
 * isSelected flags. initData gives the adapter the model's goodsTypes list itself, so when a tap
 * rewrites the flags, selectedData sees the change. A tap on an unselected item selects only that
 * item, redraws the list and calls itemClickBlock.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandItemTypesData
import com.ca.jalvabex.customer.databinding.ErrandOrderGoodsTypeItemLayoutBinding
import com.ca.jalvabex.customer.databinding.ErrandOrderGoodsTypesCardViewLayoutBinding

/**
 * 物品类型卡片：单选，选中项为 isSelected 的那一项
 */
class ErrandOrderGoodsTypesCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<ErrandOrderGoodsTypesCardViewLayoutBinding, ErrandOrderGoodsTypesCardViewModel?>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Built in initViews, so initData must run after initViews.
     */
    private lateinit var typesAdapter: GoodsTypesAdapter

    /**
     * While it is null, a tap still changes the selection but nobody is told.
     */
    private var itemClickBlock: ((ErrandItemTypesData) -> Unit)? = null

    /**
     * 当前选中的物品类型
     */
    val selectedData: ErrandItemTypesData?
        get() = viewData?.goodsTypes?.firstOrNull { it.isSelected }

    override fun createViewBinding(): ErrandOrderGoodsTypesCardViewLayoutBinding {
        return ErrandOrderGoodsTypesCardViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        orientation = VERTICAL
        typesAdapter = GoodsTypesAdapter()
        viewBinding.rvErrandGoodsTypes.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvErrandGoodsTypes.adapter = typesAdapter
    }

    /**
     * A null model or null list shows an empty list; every call redraws all items.
     */
    override fun initData(data: ErrandOrderGoodsTypesCardViewModel?) {
        typesAdapter.dataList = data?.goodsTypes ?: emptyList()
        typesAdapter.notifyDataSetChanged()
    }

    fun setOnItemClickBlock(block: (ErrandItemTypesData) -> Unit) {
        itemClickBlock = block
    }

    /**
     * An inner class, so click handlers can reach this card's itemClickBlock.
     */
    private inner class GoodsTypesAdapter : RecyclerView.Adapter<GoodsTypesAdapter.Holder>() {
        var dataList: List<ErrandItemTypesData> = emptyList()

        override fun getItemCount(): Int = dataList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ErrandOrderGoodsTypeItemLayoutBinding.inflate(parent.context.inflater, parent, false))
        }

        /**
         * Each bind sets a new click listener on the recycled view, replacing the old one, so a
         * tap always acts on the item now bound there.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val data = dataList[position]
            holder.bindData(data)
            holder.itemView.onNoDoubleClickListener {
                // Tapping the item that is already selected does nothing, so the selection cannot
                // be cleared. For example, with A selected, tapping B sets A false and B true and
                // calls the block with B.
                if (!data.isSelected) {
                    // Every item equal to the tapped one is marked selected, and all others are
                    // cleared.
                    dataList.forEach { it.isSelected = it == data }
                    notifyDataSetChanged()
                    itemClickBlock?.invoke(data)
                }
            }
        }

        inner class Holder(val viewBinding: ErrandOrderGoodsTypeItemLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
            fun bindData(data: ErrandItemTypesData) {
                val tvErrandType = viewBinding.tvErrandType
                val context = tvErrandType.context
                tvErrandType.text = data.name
                // A selected item has white text on a black fill; an unselected one has black text
                // on white with a 1dp E7E7E7 stroke. Both have a 21dp corner radius.
                tvErrandType.setTextColor(context.getCompatColor(if (data.isSelected) R.color.common_color_FFFFFF else R.color.common_color_000000))
                tvErrandType.background = shapeDrawable {
                    setColor(context.getCompatColor(if (data.isSelected) R.color.common_color_000000 else R.color.common_color_FFFFFF))
                    setCornerRadius(dp2px(21f))
                    if (!data.isSelected) {
                        setStroke(dp2px(1), context.getCompatColor(R.color.color_E7E7E7))
                    }
                }
            }
        }
    }
}
