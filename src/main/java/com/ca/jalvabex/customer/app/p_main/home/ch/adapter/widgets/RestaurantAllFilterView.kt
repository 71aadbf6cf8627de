/*
 * A full filter panel that inflates its layout into itself and shows each filter type through
 * ChRestaurantFilterAdapter. Rows change selection in the beans directly, and the panel reads the
 * beans only when clean or sure is tapped. Clean clears every bean in place and redraws. Sure
 * hands the host the list and its selected count, then asks it to dismiss, as a tap on the top
 * view does. filterClickListener lets a price slider keep the touch and redraws a row whose unfold
 * arrow was tapped.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.ChRestaurantFilterAdapter
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.ChRestaurantFilterClickListener
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterTypeBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.clearRestaurantFilterList
import com.ca.jalvabex.customer.app.p_main.home.ch.model.getFilterSelectedNumber
import com.ca.jalvabex.customer.databinding.LayoutRestaurantAllFilterBinding

/**
 * 全部筛选面板：按类型列出普通筛选和价格筛选，清空、确定或点击面板外关闭
 */
class RestaurantAllFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<LayoutRestaurantAllFilterBinding, List<ChRestaurantFilterTypeBean>>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Without a listener, clean still clears the beans, but no button can close the panel.
     */
    private var listener: OnRestaurantFilterListener? = null

    override fun createViewBinding(): LayoutRestaurantAllFilterBinding {
        return LayoutRestaurantAllFilterBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.dialogRestaurantFilterRv.layoutManager = LinearLayoutManager(context)
        viewBinding.dialogRestaurantFilterClean.onNoDoubleClickListener {
            // The adapter holds a copied list of the same beans, so beans cleared here show up
            // after notifyDataSetChanged.
            viewData?.clearRestaurantFilterList()
            viewBinding.dialogRestaurantFilterRv.adapter?.notifyDataSetChanged()
            listener?.onCleanClick()
        }
        viewBinding.dialogRestaurantFilterSure.onNoDoubleClickListener {
            // With no data, the host still receives an empty list.
            val dataList = viewData.orEmpty()
            listener?.onSureClick(dataList, dataList.getFilterSelectedNumber())
            // The result goes out before dismiss, so the host already has it when the panel
            // closes.
            listener?.dismiss()
        }
        viewBinding.dialogRestaurantFilterTopView.onNoDoubleClickListener {
            listener?.dismiss()
        }
    }

    override fun initData(data: List<ChRestaurantFilterTypeBean>?) {
        viewBinding.dialogRestaurantFilterRv.adapter =
            ChRestaurantFilterAdapter(data.orEmpty().toMutableList(), filterClickListener)
    }

    /**
     * 再次打开时只刷新数据
     */
    fun updateData(dataList: List<ChRestaurantFilterTypeBean>) {
        updateViewWithData(dataList)
    }

    fun setOnRestaurantFilterListenerV2(listener: OnRestaurantFilterListener) {
        this.listener = listener
    }

    private val filterClickListener = object : ChRestaurantFilterClickListener {
        // 拖动价格滑块时不让列表滚动
        override fun onActionDown() {
            viewBinding.dialogRestaurantFilterRv.requestDisallowInterceptTouchEvent(true)
        }

        // Without this release, the list would stay unable to scroll after a slider drag.
        override fun onActionUp() {
            viewBinding.dialogRestaurantFilterRv.requestDisallowInterceptTouchEvent(false)
        }

        // Selection changes inside rows need no handling here, because the panel reads the beans
        // when sure is tapped.
        override fun onPriceProviderClick() {
        }

        override fun onNormalProviderClick() {
        }

        override fun onUnfoldIconClick(position: Int) {
            viewBinding.dialogRestaurantFilterRv.adapter?.notifyItemChanged(position)
        }
    }
}
