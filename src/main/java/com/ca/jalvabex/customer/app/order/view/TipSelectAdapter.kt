/*
 * Single-select adapter over tip items. The selection and tip text are kept in the TipItemEntity
 * objects themselves, so getSelectedTipItem and getSelectedTipItemIndex read them straight from
 * the list. Tapping a custom item only forwards its current text to the custom-tip callback, and
 * the selection changes later through updateCustomTip. Tapping another item moves the selection
 * directly. Every bind reports the selected item's tip text to the item-click callback.
 */
package com.ca.jalvabex.customer.app.order.view

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.android.widgets.image.ImageLoadView

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.order.create.TipItemEntity
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

class TipSelectAdapter(
        private val tipList: List<TipItemEntity>,
        private val currency: String?
) : AdapterLinearlayout.Adapter() {

    private var mCustomTipClickBlock: ((String) -> Unit)? = null

    private var mTipItemClickBlock: ((String) -> Unit)? = null

    fun setTipItemClickBlock(block: ((tips: String) -> Unit)) {
        mTipItemClickBlock = block
    }

    fun setCustomTipClick(block: ((String) -> Unit)) {
        mCustomTipClickBlock = block
    }

    override fun getItemCount(): Int = tipList.size

    /**
     * Returns the first selected item, which matches the index from getSelectedTipItemIndex as
     * long as only one item is selected.
     */
    fun getSelectedTipItem(): TipItemEntity? {
        return tipList.firstOrNull { it.isSelected() }
    }

    /**
     * Returns -1 when no item is selected. For example, if the third item is selected, it returns
     * 2.
     */
    fun getSelectedTipItemIndex(): Int {
        tipList.forEachIndexed { index, tipItemEntity ->
            if (tipItemEntity.isSelected()) {
                return index
            }
        }
        return -1
    }

    fun updateCustomTip(tips: String) {
        // Selects the custom item with its new text and clears the selection on all other items.
        tipList.forEach {
            if (it.isCustomCategory()) {
                it.setTipsText(tips)
                it.setSelected(true)
            } else {
                it.setSelected(false)
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateView(parent: AdapterLinearlayout?, position: Int): View {
        val itemView = LayoutInflater.from(parent?.context).inflate(R.layout.order_confirm_tip_dialog_item_layout, null)
        val item = tipList[position]
        if (item.isCustomCategory()) {
            // The custom item's amount uses its own color state list, so the color follows the
            // selected state set in onBindView.
            itemView.findViewById<AppCompatTextView>(R.id.tip_amount_tv).setTextColor(AppCompatResources.getColorStateList(itemView.context, R.color.order_confirm_tip_dialog_custom_amount_text_color))
        }
        itemView.setOnClickListener {
            if (item.isCustomCategory()) {
                // A custom tap does not change the selection here. Selection happens only when
                // input completes and the caller calls updateCustomTip.
                mCustomTipClickBlock?.invoke(item.getTipsText().orEmpty())
            } else if (!item.isSelected()) {
                // Selecting any other item clears the custom item's text, so a custom amount
                // entered earlier is dropped.
                tipList.forEachIndexed { index, tipItemEntity ->
                    tipItemEntity.setSelected(index == position)
                    if (tipItemEntity.isCustomCategory()) {
                        tipItemEntity.setTipsText("")
                    }
                }
                notifyDataSetChanged()
            }
        }
        return itemView
    }

    override fun onBindView(parent: AdapterLinearlayout, itemView: View, position: Int) {
        val item = tipList[position]
        itemView.findViewById<GlideImageViewCompat>(R.id.tip_icon).loadThumbnail(item.getIcon(), 0, null, R.mipmap.order_confirm_tip_icon_default, R.mipmap.order_confirm_tip_icon_default)
        itemView.findViewById<TextView>(R.id.tip_label_tv).text = item.getCategoryDesc()
        itemView.findViewById<TextView>(R.id.mark_view).apply {
            val mark = item.getMark()
            visibility = if (mark.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            text = mark
        }
        val isSelected = item.isSelected()
        itemView.isSelected = isSelected
        itemView.findViewById<AppCompatTextView>(R.id.tip_amount_tv).apply {
            this.isSelected = isSelected
            text = item.getAmountInfoText(currency)
            // An unselected custom item is switched to the normal text style.
            if (!isSelected && item.isCustomCategory()) {
                setTextStyleCompat(TextStyleCompatEnum.NORMAL)
            }
        }
        if (isSelected) {
            // Binding the selected row triggers the callback, so the caller's displayed amount
            // refreshes after each notifyDataSetChanged.
            mTipItemClickBlock?.invoke(item.getTipsText().orEmpty())
        }
    }

}
