/*
 * Shows a horizontal row of shortcut filter buttons, a "more" button that opens a full filter
 * panel inside a container the host supplies, and a badge with the number of selected filters.
 * initData stores the shortcut and flow lists from the bean and builds the button adapter. A
 * shortcut tap calls updateShortcutToFilterList on the flow list, then refreshes the buttons and
 * the badge. Confirming the panel replaces the flow list and calls updateFilterListToShortcut on
 * the shortcut list. The host should call addFilterContainerView and setChRestaurantFilterListener
 * first: without a container the panel is never attached, and without a listener the more button
 * does nothing.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.ChRestaurantFilterButtonAdapter
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterTypeBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.RestaurantFilterItemBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.clearRestaurantFilterList
import com.ca.jalvabex.customer.app.p_main.home.ch.model.clearShortcutButtonList
import com.ca.jalvabex.customer.app.p_main.home.ch.model.getCloneRestaurantFilterTypeList
import com.ca.jalvabex.customer.app.p_main.home.ch.model.getFilterSelectedNumber
import com.ca.jalvabex.customer.app.p_main.home.ch.model.getRestaurantFilterSelectedList
import com.ca.jalvabex.customer.app.p_main.home.ch.model.updateFilterListToShortcut
import com.ca.jalvabex.customer.app.p_main.home.ch.model.updateShortcutToFilterList
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.LayoutRestaurantShortcutFliterViewBinding
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems

/**
 * description:快捷方式 餐厅过滤View
 */
class RestaurantShortcutFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<LayoutRestaurantShortcutFliterViewBinding, ChRestaurantFilterFlowBean>(
    context, attrs, defStyleAttr
) {

    /**
     * Replaced on every initData; the adapter is built over this same list, so it is changed in
     * place, not reassigned, when shortcuts are synced or cleared.
     */
    var shortcutButtonList: List<RestaurantFilterItemBean> = mutableListOf()
    /**
     * Source for the badge count and getSelectedData; reassigned both by initData and when the
     * panel is confirmed.
     */
    var restaurantFilterList: List<ChRestaurantFilterTypeBean> = mutableListOf()
    private var chRestaurantFilterButtonAdapter: ChRestaurantFilterButtonAdapter? = null
    private var containerView: FrameLayout? = null
    private var clickListener: ChRestaurantFilterListener? = null
    /**
     * Created on the first panel open and reused afterwards, so its listener is set only once.
     */
    private var filterView: RestaurantAllFilterView? = null

    override fun createViewBinding(): LayoutRestaurantShortcutFliterViewBinding {
        return LayoutRestaurantShortcutFliterViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        initListView()
    }

    /**
     * A null bean hides the whole view and skips all wiring, including the more-button click.
     */
    override fun initData(data: ChRestaurantFilterFlowBean?) {
        //data为null时不显示
        data ?: run {
            this.visibility = View.GONE
            return
        }
        shortcutButtonList = data.buttonList
        restaurantFilterList = data.flowList
        // An empty shortcut list hides the view, but the more-button listener, icon and badge are
        // still set up below.
        viewBinding.restaurantFilterRv.takeIf {
            shortcutButtonList.isNotEmpty()
        }?.run {
            this@RestaurantShortcutFilterView.visibility = View.VISIBLE
            chRestaurantFilterButtonAdapter =
                ChRestaurantFilterButtonAdapter(data.isWhiteStyleTrue(), shortcutButtonList) { _, _ ->
                    restaurantFilterList.updateShortcutToFilterList(
                        shortcutButtonList
                    )
                    updateShortCutButtonView()
                    updateSelectedNumber()
                    clickListener?.onShortcutButtonClick()
                }
            viewBinding.restaurantFilterRv.adapter = chRestaurantFilterButtonAdapter
        } ?: run {
            this.visibility = View.GONE
        }
        viewBinding.restaurantFilterMore.onNoDoubleClickListener {
            // The panel opens only if the listener runs the passed lambda, so the host decides
            // whether it opens.
            clickListener?.onMoreClickListener { showRestaurantAllFilterView() }
        }
        changeFilterMoreBg(data.isWhiteStyleTrue())
        updateSelectedNumber()
    }

    /**
     * 添加筛选模块显示View的容器View
     */
    fun addFilterContainerView(containerView: FrameLayout) {
        this.containerView = containerView
    }

    fun setChRestaurantFilterListener(clickListener: ChRestaurantFilterListener) {
        this.clickListener = clickListener
    }

    /**
     * 筛选切CN的V4值
     */
    fun getFilterV4(): String? {
        // Returns "screening" only when the cached language is Chinese and at least one filter is
        // selected; otherwise null.
        if (InternationalLanguageManager.instance
                .isCachedChineseLanguage(FTApplication.getApp()) && getSelectedData().isNotEmpty()
        ) {
            return "screening"
        }
        return null
    }

    private fun initListView() {
        viewBinding.restaurantFilterRv.run {
            val linearLayoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            layoutManager = linearLayoutManager
            // The first button's left inset is 10dp when isJumpCnHome is true, otherwise 12dp.
            val leftPadding = if (ApplicationMemory.getInstance().isJumpCnHome()) 10 else 12
            addItemDecoration(RestaurantFilterItemDecoration(dp2px(leftPadding)))
        }
    }

    private fun showRestaurantAllFilterView() {
        // The panel gets the list from getCloneRestaurantFilterTypeList rather than
        // restaurantFilterList itself; changes come back only through onSureClick.
        val dataList = restaurantFilterList.getCloneRestaurantFilterTypeList()
        filterView?.updateData(dataList) ?: run {
            filterView = RestaurantAllFilterView(context)
            filterView?.updateViewWithData(dataList)
            val restaurantFilterListener = object : OnRestaurantFilterListener {
                override fun onCleanClick() {
                    // Uses the default argument, so onDialogCleanAll is also sent to the host
                    // listener.
                    cleanAllFilterSelect()
                }

                override fun onSureClick(dataList: List<ChRestaurantFilterTypeBean>, number: Int) {
                    restaurantFilterList = dataList
                    shortcutButtonList.updateFilterListToShortcut(restaurantFilterList)
                    // Uses the count the panel reports instead of recounting the list.
                    updateSelectedNumber(number)
                    updateShortCutButtonView()
                    clickListener?.onDialogSure()
                }

                override fun dismiss() {
                    dismissFilterView()
                    clickListener?.onDismissFilterView()
                }
            }
            filterView?.setOnRestaurantFilterListenerV2(restaurantFilterListener)
        }
        // Android's addView throws if the child already has a parent, so a panel that is still
        // attached is not added again.
        if (filterView?.parent == null) containerView?.addView(filterView)
    }

    fun dismissFilterView() {
        containerView?.removeView(filterView)
    }

    private fun updateShortCutButtonView() {
        chRestaurantFilterButtonAdapter?.notifyDataSetChanged()
    }

    private fun updateSelectedNumber(
        num: Int? = null
    ) {
        // Callers that already know the count pass it (the panel's count, or 0 after clearing);
        // otherwise it is counted from restaurantFilterList.
        val number = num ?: getDialogSelectedNumber()
        viewBinding.restaurantFilterNumber.visibility =
            if (number > 0) View.VISIBLE else View.GONE
        // The tag keeps the raw count for isHaveManualSelectionData, because the text is capped.
        viewBinding.restaurantFilterNumber.tag = number
        // For example, 150 selections show "99+", while 7 shows "7".
        viewBinding.restaurantFilterNumber.text = if (number > 99) "99+" else number.toString()
    }

    /**
     * 获取筛选Dialog用户选中数量
     */
    private fun getDialogSelectedNumber(): Int {
        return restaurantFilterList.getFilterSelectedNumber()
    }

    fun isWhiteStyle(isWhiteStyle: Boolean) {
        chRestaurantFilterButtonAdapter?.isWhiteStyle(isWhiteStyle)
        updateShortCutButtonView()
        changeFilterMoreBg(isWhiteStyle)
    }

    private fun changeFilterMoreBg(isWhiteStyle: Boolean) {
        viewBinding.restaurantFilterMore.setImageResource(
            if (isWhiteStyle) {
                R.mipmap.ic_restaurant_filter_more
            } else {
                R.mipmap.ic_restaurant_filter_more_white
            }
        )
    }

    /**
     * 获取用户选中快捷按钮及筛选项目
     */
    fun getSelectedData(): List<RestaurantListSelectedFilterItems> {
        return restaurantFilterList.getRestaurantFilterSelectedList()
    }

    fun isHaveManualSelectionData(): Boolean {
        // Before the first updateSelectedNumber the tag is null and is treated as 0, so this
        // returns false.
        return (viewBinding.restaurantFilterNumber.tag as Int? ?: 0) > 0
    }

    /**
     * Passing false clears everything without sending onDialogCleanAll to the host.
     */
    fun cleanAllFilterSelect(notifyDialogCleanAll: Boolean = true) {
        shortcutButtonList.clearShortcutButtonList()
        restaurantFilterList.clearRestaurantFilterList()
        updateSelectedNumber(0)
        updateShortCutButtonView()
        if (notifyDialogCleanAll) clickListener?.onDialogCleanAll()
    }

    class RestaurantFilterItemDecoration(val firstLeftPadding: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // Position 0 is checked first, so with a single item it gets the left inset and an 8dp
            // right gap, not the 70dp end gap.
            val position = parent.getChildLayoutPosition(view)
            val count = parent.adapter?.itemCount ?: 0
            when {
                position == 0 -> {
                    outRect.left = firstLeftPadding
                    outRect.right = dp2px(8)
                }
                // The last item gets a 70dp right gap. When the adapter is missing, count is 0, so
                // every item after the first takes this branch.
                position >= count - 1 -> outRect.right = dp2px(70)
                else -> outRect.right = dp2px(8)
            }
        }
    }
}
