/*
 * Renders an order-detail card as a vertical list of label/value rows, one per non-null entry of
 * the bound data's displayContentList, and hides the card when that list is null or empty. Each
 * row can copy its value to the clipboard and can open a hint dialog built from its prompt. The
 * fold and expand callbacks hide or show rows by child index. That works only because the children
 * were added in the same order as the filtered list.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailCardItemLayoutBinding
import ca.jalvabex.android.utils.ClipboardUtil
import ca.jalvabex.common.base.view.blocks.KTXSingleLinearLayoutCompat
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import com.ca.jalvabex.model.common.PromptTipEntity
import com.ca.jalvabex.model.order.detail.OrderDetailCardItemBean
import jalvabex.common.android.prompt.toast.FTToast

/**
 * Order detail 页面使用的 card
 */
class OrderDetailInfoCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSingleLinearLayoutCompat<OrderDetailCardInfoData>(context, attrs, defStyleAttr),
    OrderDetailGroupSubCardToggleChange {

    /**
     * One full-width, wrap-height params object is passed to every addView call, so each row spans
     * the card and sizes to its content.
     */
    private val layoutParams =
        LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun initViews() {
        orientation = VERTICAL
        // Dividers are drawn only between rows, so a card with a single row shows none.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.resources_common_divider_20)
    }

    /**
     * An empty or null list hides the card; otherwise the card is shown and its rows are rebuilt.
     */
    override fun initData(data: OrderDetailCardInfoData?) {
        val orderInfoDataList = data?.data?.displayContentList
        if (orderInfoDataList.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // Null entries are dropped here, and the order that remains is the child order that
            // onCardFold later indexes into.
            initOrderInfoListView(orderInfoDataList.filterNotNull())
        }
    }

    //渲染card中的item view
    private fun initOrderInfoListView(list: List<OrderDetailCardItemBean>) {
        // Clearing first lets initData run repeatedly without stacking duplicate rows.
        removeAllViews()
        list.forEach { bean ->
            val cardItemView = getCardItemView(bean)
            addView(cardItemView, layoutParams)
        }
    }

    private fun getCardItemView(itemBean: OrderDetailCardItemBean): View {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.order_detail_card_item_layout, null)
        val binding = OrderDetailCardItemLayoutBinding.bind(rootView)
        binding.label.text = itemBean.label
        binding.value.text = itemBean.name
        binding.copyBtn.onNoDoubleClickListener {
            ClipboardUtil.copyToClipboard(
                rootView.context, itemBean.name
            )
            FTToast.showToast(rootView.context, R.string.order_copySuccess)
        }
        // The tap is always wired, but displayPromptTipDialog returns at once for a null prompt,
        // so only rows showing the arrow react.
        binding.clValueLayout.onNoDoubleClickListener {
            displayPromptTipDialog(itemBean.prompt)
        }

        binding.copyBtn.isVisible = itemBean.isCopy()
        binding.ivArrow.isVisible = (itemBean.prompt != null)
        return rootView
    }

    private fun displayPromptTipDialog(prompt: PromptTipEntity?) {
        if (prompt == null) return
        // Each prompt content entry becomes one title-and-text item under the prompt title, with a
        // single acknowledge button.
        HintDialog.Builder(context.asActivity()).setTitle(prompt.title).apply {
            setButton(ContextCompat.getString(context, R.string.common_char_sequence_got_it))
            setItems(prompt.content?.map {
                HintDialog.Builder.Item(it.title, it.content)
            })
        }.show()
    }

    override fun onCardFold() {
        if (visibility == View.VISIBLE) {
            // Rows whose type is absent from alwaysShowTypeList are hidden by position. With types
            // [A, B, C] and a list holding only B, children 0 and 2 are hidden and child 1 stays.
            // A null list counts as empty, which hides every row.
            val alwaysShowItemIndexList = viewData?.alwaysShowTypeList
            val cardInfoData = viewData
            cardInfoData?.data?.displayContentList?.filterNotNull()
                ?.mapIndexedNotNull { index: Int, bean: OrderDetailCardItemBean ->
                    index.takeIf {
                        bean?.type !in alwaysShowItemIndexList ?: emptyList()
                    }
                }?.forEach {
                    getChildAt(it).visibility = View.GONE
                }
        }
    }

    override fun onCardExpand() {
        if (visibility == View.VISIBLE) {
            // Expanding makes every row visible, including rows that were never hidden.
            for (i in 0 until childCount) getChildAt(i).visibility = View.VISIBLE
        }
    }
}
