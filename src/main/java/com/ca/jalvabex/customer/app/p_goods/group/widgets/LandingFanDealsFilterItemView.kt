/*
 * Renders one filter tab from a FanDealsGoodsFilterBean, or hides the tab when the bean is null.
 * Single-choice filters show the chosen item's name in place of the filter name. Multi-choice
 * filters keep the filter name and replace the arrow icon with a count badge once items are
 * chosen. Both paths end in setItemTvFilterSelected, which sets the selected and bold state.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout

import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsGoodsFilterBean
import com.ca.jalvabex.customer.databinding.LandingFanDealsGoodsFilterItemLayoutBinding
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

class LandingFanDealsFilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<LandingFanDealsGoodsFilterItemLayoutBinding, FanDealsGoodsFilterBean>(context, attrs, defStyleAttr) {

    override fun createViewBinding() = LandingFanDealsGoodsFilterItemLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Forces full parent height once attached, overriding whatever height the parent assigned;
        // nothing happens if no layout params exist yet.
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Null hides the tab entirely with GONE, so it takes no space; non-null data also makes a
     * previously hidden tab visible again.
     */
    override fun initData(data: FanDealsGoodsFilterBean?) {
        if (data != null) {
            visibility = View.VISIBLE
            initSelected(data)
        } else {
            visibility = View.GONE
        }
    }

    private fun initSelected(data: FanDealsGoodsFilterBean) {
        if (data.isSingleChoice()) {
            setSingleFilterSelected(data)
        } else {
            setMultiFilterSelected(data)
        }
    }

    /**
     * Falls back to the filter's own name when the selected item name is null, empty or blank.
     */
    private fun setSingleFilterSelected(data: FanDealsGoodsFilterBean) {
        when {
            data.selectedItemName.isNotNullOrEmptyOrBlank() -> {
                viewBinding.tvFilter.text = data.selectedItemName
            }
            else -> {
                viewBinding.tvFilter.text = data.name
            }
        }
        setItemTvFilterSelected(data)
    }

    private fun setMultiFilterSelected(data: FanDealsGoodsFilterBean) {
        viewBinding.tvFilter.text = data.name
        val num = data.getChooseItemsNum()
        setItemTvFilterSelected(data)
        // The badge and the arrow icon are exclusive: 5 chosen shows "5", 150 shows "99+", and 0
        // hides the badge and shows the arrow.
        if (num > 0) {
            viewBinding.ivFilter.visibility = View.GONE
            viewBinding.tvSelectNum.visibility = View.VISIBLE
            viewBinding.tvSelectNum.text = if (num > 99) "99+" else num.toString()
        } else {
            viewBinding.ivFilter.visibility = View.VISIBLE
            viewBinding.tvSelectNum.visibility = View.GONE
        }
    }

    private fun setItemTvFilterSelected(data: FanDealsGoodsFilterBean) {
        //已经被选中
        viewBinding.tvFilter.isSelected = data.isOpen || data.isItemSelected()
        //字体需要加粗
        viewBinding.tvFilter.setTextStyleCompat(if (data.isOpen || data.isItemSelected()) TextStyleCompatEnum.BOLD else TextStyleCompatEnum.NORMAL)
        // The icon reflects only whether the filter panel is open, while the label is also
        // highlighted when items are selected.
        viewBinding.ivFilter.isSelected = data.isOpen
    }
}
