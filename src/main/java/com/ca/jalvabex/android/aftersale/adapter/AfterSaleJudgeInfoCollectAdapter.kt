/*
 * Lists after-sale judgement questions, each row showing a title and a horizontal strip of answer
 * options. setNewData copies the list and redraws every row. onBindViewHolder works out whether a
 * row is first or last and passes that to the holder. The holder styles the row and builds a fresh
 * AfterSaleJudgeInfoOptionsAdapter for its options. Option taps are passed back through that inner
 * adapter to the single listener stored here.
 */
package com.ca.jalvabex.android.aftersale.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.databinding.AfterSaleJudgeInfoCollectItemLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.model.order.aftersale.AfterSaleJudgeTipModel

class AfterSaleJudgeInfoCollectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataList = mutableListOf<AfterSaleJudgeTipModel>()

    fun setNewData(dataList: MutableList<AfterSaleJudgeTipModel>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    private var mOnAfterSaleJudgeInfoOptionsClickListener: OnAfterSaleJudgeInfoOptionsClickListener? =
        null

    fun setOnAfterSaleJudgeInfoOptionsClickListener(onAfterSaleJudgeInfoOptionsClickListener: OnAfterSaleJudgeInfoOptionsClickListener) {
        mOnAfterSaleJudgeInfoOptionsClickListener = onAfterSaleJudgeInfoOptionsClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return JudgeInfoCollectViewHolder(
            AfterSaleJudgeInfoCollectItemLayoutBinding.inflate(
                parent.context.getInflater(), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A row is bound only when dataList.checkPosition(position) passes; otherwise the holder
        // keeps its earlier content.
        if (dataList.checkPosition(position)) {
            (holder as JudgeInfoCollectViewHolder).onBindViewHolder(
                itemData = dataList[position],
                isLastItem = position == dataList.lastIndex,
                isFirstItem = position == 0
            )
        }
    }

    /**
     * It is declared inner so the forwarding callback reads the outer listener at click time,
     * which picks up a listener set after binding.
     */
    inner class JudgeInfoCollectViewHolder(private val viewBinding: AfterSaleJudgeInfoCollectItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun onBindViewHolder(
            itemData: AfterSaleJudgeTipModel,
            isLastItem: Boolean = false,
            isFirstItem: Boolean = false
        ) {
            viewBinding.run {
                tvTitle.text = itemData.title
                // Only the first row shows the explanation text; the last row hides its line and
                // gets an 18dp gap instead of 30dp.
                tvExplain.visibility = if (isFirstItem) View.VISIBLE else View.GONE
                viewLine.visibility = if (isLastItem) View.GONE else View.VISIBLE
                separatorView.layoutParams.height = if (isLastItem) 18.dp2px() else 30.dp2px()
                // An empty shape 20dp wide, used as the divider, spaces the option views apart.
                llOptionContent.dividerDrawable = shapeDrawable {
                    setSize(20.dp2px(), 0)
                }
                llOptionContent.adapter = AfterSaleJudgeInfoOptionsAdapter(mutableListOf()).apply {
                    // optionList!! throws if a tip has no options. toMutableList copies the list
                    // but not the models, so selection flags set by the inner adapter stay on
                    // itemData's own objects when the row is rebuilt.
                    setNewData(itemData.optionList!!.toMutableList())
                    setOnAfterSaleJudgeInfoOptionsClickListener(object :
                        OnAfterSaleJudgeInfoOptionsClickListener {
                        override fun onAfterSaleJudgeInfoOptionsClick() {
                            mOnAfterSaleJudgeInfoOptionsClickListener?.onAfterSaleJudgeInfoOptionsClick()
                        }
                    })
                }
            }
        }
    }
}
