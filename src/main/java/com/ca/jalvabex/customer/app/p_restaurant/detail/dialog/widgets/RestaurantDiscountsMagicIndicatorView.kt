/*
 * Hosts the discount dialog's top tab bar and keeps its selection in sync in both directions.
 * initData builds a fresh adapter and CommonNavigator from the list and preselects a tab. A tap
 * selects its tab through fragmentContainerHelper, records its type and notifies the listener.
 * smoothTitleToDiscountType moves the selection from outside without notifying anyone, and
 * currentDiscountType lets repeated requests for the same type be skipped.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.RestaurantDiscountsDialogDirection
import com.ca.jalvabex.customer.databinding.RestaurantDetailMagicIndicatorDiscountCouponsLayoutBinding
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator

/**MagicIndicatorView：优惠详情多样化顶部列表滑动View */
class RestaurantDiscountsMagicIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportFrameLayout<RestaurantDetailMagicIndicatorDiscountCouponsLayoutBinding, List<RestaurantDiscountTitleViewModel>>(
    context,
    attrs,
    defStyleAttr
) {

    private lateinit var fragmentContainerHelper: FragmentContainerHelper
    private var currentDiscountType: RestaurantDiscountsDialogDirection? = null
    private var listener: RestaurantDiscountsMagicIndicatorListener? = null

    override fun createViewBinding(): RestaurantDetailMagicIndicatorDiscountCouponsLayoutBinding =
        RestaurantDetailMagicIndicatorDiscountCouponsLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    override fun initViews() {
    }

    protected override fun initData(data: List<RestaurantDiscountTitleViewModel>?) {
        fragmentContainerHelper = FragmentContainerHelper(viewBinding.magicIndicatorView)
        // The preselection below does not set this, so the first smoothTitleToDiscountType call
        // after new data always moves the bar.
        currentDiscountType = null
        val adapter = RestaurantDiscountsMagicIndicatorAdapter {
            fragmentContainerHelper.handlePageSelected(it)
            if (data != null) {
                // The tab index equals the position in data, because the adapter received this
                // same list.
                currentDiscountType = data[it].type
                listener?.onSwitchBarClick(data[it].type)
            }
        }
        adapter.setDiscountTypeListData(data)
        with(viewBinding.magicIndicatorView) {
            navigator = CommonNavigator(context).apply {
                isAdjustMode = true
                isEnableClipChildren = false
                this.adapter = adapter
            }
        }
        //取最后一个选中项的位置，默认首项
        var index = 0
        // If isSelected is true at positions 1 and 3, index ends as 3; if no model is selected,
        // index stays 0.
        data?.forEachIndexed { idx, model ->
            if (model.isSelected) index = idx
        }
        // This jumps without the smooth flag that smoothTitleToDiscountType passes.
        fragmentContainerHelper.handlePageSelected(index)
    }

    fun smoothTitleToDiscountType(type: RestaurantDiscountsDialogDirection) {
        if (currentDiscountType != type) {
            viewData?.let { data ->
                var index = 0
                // The last model with a matching type wins. With no match, index stays 0 and the
                // first tab is shown, yet the requested type is still recorded.
                data.forEachIndexed { idx, model ->
                    if (model.type == type) index = idx
                }
                fragmentContainerHelper.handlePageSelected(index, true)
                currentDiscountType = type
            }
        }
    }

    /**
     * The listener is read at tap time, so it may be set before or after initData.
     */
    fun setRestaurantDiscountsMagicIndicatorListener(listener: RestaurantDiscountsMagicIndicatorListener) {
        this.listener = listener
    }
}
