/*
 * A card for choosing goods in an after-sales request. initData shows the total, the prompt icon
 * and the integral note, and gives the adapter only the first FOLDED_COUNT goods. The "more" view
 * appends the rest once. Selection lives in each bean's selectedGoodsCount. Select-all sets every
 * count to full or zero, and an adapter observer recomputes the select-all box after full or range
 * changes. getAfterSalesSubmitRequest reads the same beans, so selected goods that are still
 * folded away are submitted too.
 */
package com.ca.jalvabex.customer.app.aftersales.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.aftersales.model.AfterSalesGoodsBean
import com.ca.jalvabex.customer.app.aftersales.view.adapter.AfterSalesGoodsListAdapter
import com.ca.jalvabex.customer.app.aftersales.view.dialog.RefundAmountPromptDialog
import com.ca.jalvabex.customer.app.aftersales.view.widgets.ParamsInterface
import com.ca.jalvabex.customer.databinding.AfterSalesSubmitGoodsListCardLayoutBinding
import com.ca.jalvabex.model.order.aftersale.AfterSalesSubmitRequest

/**
 * 售后商品选择卡片：先展示前几件商品，“更多”展开其余；可全选；提交时只带上选了数量的商品
 */
class AfterSalesGoodsListCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportLinearLayoutCompat<AfterSalesSubmitGoodsListCardLayoutBinding, AfterSalesGoodsListModel?>(context, attrs, defStyleAttr),
    ParamsInterface {

    companion object {
        /**
         * For example, with 5 goods the first 3 are shown, and "more" appends the other 2.
         */
        private const val FOLDED_COUNT = 3
    }

    // Built in initViews, which the base class runs before this class's initializers.
    private lateinit var goodsAdapter: AfterSalesGoodsListAdapter

    /**
     * This is read from viewData on every access, so it always follows the bound model. It is
     * empty when no model is bound.
     */
    private val allGoods: List<AfterSalesGoodsBean>
        get() = viewData?.goodsList ?: emptyList()

    override fun createViewBinding(): AfterSalesSubmitGoodsListCardLayoutBinding {
        return AfterSalesSubmitGoodsListCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        orientation = VERTICAL
        goodsAdapter = AfterSalesGoodsListAdapter()
        viewBinding.goodsListView.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = goodsAdapter
        }
        // 商品选择变化时同步全选状态
        goodsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // The notifyDataSetChanged from select-all arrives here, which refreshes the box to
            // match the new counts.
            override fun onChanged() = updateAllSelectState()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = updateAllSelectState()
        })
        viewBinding.moreGoodsView.onNoDoubleClickListener {
            // drop(FOLDED_COUNT) yields the fourth goods onward. Hiding the view right after keeps
            // it from appending them twice.
            goodsAdapter.appendGoodsList(allGoods.drop(FOLDED_COUNT))
            viewBinding.moreGoodsView.visibility = View.GONE
        }
        // The toggle is based on the box's current state. When the box is selected, every count
        // becomes 0; otherwise each becomes its goodsCount. This covers all goods, including ones
        // not yet appended.
        val allSelectClick: (View) -> Unit = {
            val selectAll = !viewBinding.allSelectCb.isSelected
            allGoods.forEach { it.selectedGoodsCount = if (selectAll) it.goodsCount else 0 }
            goodsAdapter.notifyDataSetChanged()
        }
        // The checkbox and its label share one handler, so tapping either one toggles.
        viewBinding.allSelectCb.onNoDoubleClickListener(clickBlock = allSelectClick)
        viewBinding.allSelectTv.onNoDoubleClickListener(clickBlock = allSelectClick)
        viewBinding.totalAmountPromptIcon.onNoDoubleClickListener {
            val instruction = viewData?.refundInstruction
            RefundAmountPromptDialog(context, instruction?.instructionTitle, instruction?.instructions).showDialog()
        }
    }

    override fun initData(data: AfterSalesGoodsListModel?) {
        val goods = data?.goodsList ?: emptyList()
        // Missing parts become empty strings. For example, unit "$" with amount 12.5 shows
        // "$12.5", and a null model shows an empty text.
        viewBinding.totalAmountTv.text = "${data?.unit ?: ""}${data?.totalAmount ?: ""}"
        viewBinding.totalAmountPromptIcon.visibility =
            if (data?.refundInstruction?.instructions.isNullOrEmpty()) View.GONE else View.VISIBLE
        val integral = data?.refundInstruction?.intergralRefundInstruction
        viewBinding.integralInstructionTv.text = integral
        viewBinding.integralInstructionTv.visibility = if (integral.isNullOrEmpty()) View.GONE else View.VISIBLE
        goodsAdapter.updateGoodsList(goods.take(FOLDED_COUNT))
        // This uses a strict comparison, so exactly 3 goods show no "more" view.
        viewBinding.moreGoodsView.visibility = if (goods.size > FOLDED_COUNT) View.VISIBLE else View.GONE
    }

    private fun updateAllSelectState() {
        val goods = allGoods
        // A goods item counts as fully selected when its count reaches goodsCount. isNotEmpty is
        // needed because all() on an empty list is true, which would tick the box with no goods.
        viewBinding.allSelectCb.isSelected = goods.isNotEmpty() && goods.all { it.selectedGoodsCount >= it.goodsCount }
    }

    override fun getAfterSalesSubmitRequest(request: AfterSalesSubmitRequest?): AfterSalesSubmitRequest? {
        // Only goods with a positive count are sent. A null request is returned as null, with
        // nothing set.
        request?.goodsInfos = allGoods.filter { it.selectedGoodsCount > 0 }
        return request
    }
}
