/*
 * Shows the pre-order goods list as a card. initData hides the card when the list is null or
 * empty. Otherwise it passes the list to the adapter, shows an expand/fold toggle when there are
 * more than three items, and may show a prompt dialog once. The toggle's selected flag holds the
 * expand state: it drives the adapter, the label text and the registered listener. The adapter
 * exists only after initViews runs, and until then its null-safe calls skip updates.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.adapter.OrderCreateGoodsListAdapter
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnGoodsListViewExpandListener
import com.ca.jalvabex.customer.databinding.OrderCreateGoodsListCardLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderGoodsItemEntity
import com.jalvabex.ca.common.widgets.basic.selector.StateListText

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

/**
 * 预下单-商品列表view
 */
class OrderGoodsListCardView : KTXSupportConstraintLayout<OrderCreateGoodsListCardLayoutBinding, List<PreOrderGoodsItemEntity>> {

    /**
     * Null until initViews creates it, and every use goes through ?., so earlier calls do nothing.
     */
    private var goodsListAdapter: OrderCreateGoodsListAdapter? = null

    private var onGoodsListViewExpandListener: OnGoodsListViewExpandListener? = null

    companion object {
        //超过多少个商品可展开
        private const val MAX_GOODS_COUNT = 3
    }

    /**
     * Cleared once the dialog has been shown, so later initData calls on the same view never show
     * it again.
     */
    private var isShowAppointGoods = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun createViewBinding() = OrderCreateGoodsListCardLayoutBinding.inflate(context.getInflater(), this)

    fun setOnGoodsListViewExpandListener(listener: OnGoodsListViewExpandListener) {
        onGoodsListViewExpandListener = listener
    }

    override fun initViews() {

        // The adapter gets the same threshold that decides whether the toggle is shown.
        val goodsAdapter = OrderCreateGoodsListAdapter(viewBinding.goodsListRecyclerView, MAX_GOODS_COUNT)
        goodsListAdapter = goodsAdapter
        viewBinding.goodsListRecyclerView.apply {
            // Adds a 12dp gap before the first item and between items.
            showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_MIDDLE
            setDividerDrawable(shapeDrawable {
                setSize(-1, dp2px(12))
            })
            setAdapter(goodsAdapter)
        }

        viewBinding.expandViewLayout.onNoDoubleClickListener {
            // Flipping the selected flag also switches tvExpand between its fold and expand labels
            // through the state list built in updateGoodsListView.
            viewBinding.expandViewLayout.isSelected = !viewBinding.expandViewLayout.isSelected
            if (viewBinding.expandViewLayout.isSelected) {
                goodsListAdapter?.expandGoodsList()
            } else {
                goodsListAdapter?.foldGoodsList()
            }
            onGoodsListViewExpandListener?.onExpandChange(viewBinding.expandViewLayout.isSelected)
        }
    }

    override fun initData(data: List<PreOrderGoodsItemEntity>?) {
        // Null and empty lists both make this false, so both hide the whole card.
        if (data?.isEmpty() == false) {
            visibility = View.VISIBLE
            updateGoodsListView(data)
            displayAppointGoodsDialog(data)
        } else {
            visibility = View.GONE
        }
    }

    private fun updateGoodsListView(data: List<PreOrderGoodsItemEntity>) {
        goodsListAdapter?.updateGoodsList(data)

        // Null amounts count as zero. For example, amounts 2, null and 3 give 5, which is put into
        // both labels.
        var totalAmount = 0
        data.forEach { item ->
            totalAmount += item.amount ?: 0
        }

        // The toggle appears only above three items: 4 items show it, exactly 3 hide it.
        if (data.size > MAX_GOODS_COUNT) {
            viewBinding.tvExpand.setStateListText(StateListText().apply {
                addState(
                    setOf(android.R.attr.state_selected),
                    context.getString(R.string.order_create_goods_list_fold_text, totalAmount)
                )
                addState(
                    setOf(-android.R.attr.state_selected),
                    context.getString(R.string.order_create_goods_list_expand_text, totalAmount)
                )

                // The entry with an empty state set falls back to the expand text.
                addState(
                    emptySet(),
                    context.getString(R.string.order_create_goods_list_expand_text, totalAmount)
                )
            })
            viewBinding.expandViewLayout.visibility = View.VISIBLE
            // Each new list resets the toggle to unselected, which shows the expand label.
            viewBinding.expandViewLayout.isSelected = false
        } else {
            viewBinding.expandViewLayout.visibility = View.GONE
        }
    }

    /**
     * 包含预约商品时只提示一次
     */
    private fun displayAppointGoodsDialog(data: List<PreOrderGoodsItemEntity>) {
        if (isShowAppointGoods) {
            // With no appointment item this returns before the flag is cleared, so a later list
            // that contains one still gets the prompt.
            data.find { it.isAppointGoods } ?: return
            PromptDialog.Builder()
                .hiddenTitle()
                .setContent(context.getString(R.string.dialogDesc_appointGoods))
                .setRightButton(context.getString(R.string.dialogBtn_iSee), null)
                .build(context).apply {
                    showDialog()
                }
            isShowAppointGoods = false
        }
    }
}
