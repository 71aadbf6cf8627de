/*
 * Hosts a row of redeem-type titles using the indicator library's CommonNavigator, shown only when
 * there are at least two titles. Each initData call rebuilds the FragmentContainerHelper and the
 * navigator and clears the tracked type. A tap records the tapped type, moves the indicator and
 * forwards the index and type to the external listener. smoothTitleToDiscountType moves the
 * selection from code to match a type, and skips the move when that type is already current.
 */
package com.ca.jalvabex.android.restaurant.detail.intergral.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.restaurant.databinding.RestaurantPointsSwitchBarViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator

class RestaurantPointsSwitchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportFrameLayout<RestaurantPointsSwitchBarViewLayoutBinding, List<RestaurantPointsRedeemTitleViewModel>>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Assigned at the start of every initData, so initData must run before a tap or
     * smoothTitleToDiscountType touches it.
     */
    private lateinit var fragmentContainerHelper: FragmentContainerHelper
    /**
     * Optional; until it is set, taps still move the indicator but notify no one.
     */
    private var listener: RestaurantPointsSwitchBarClickListener? = null
    /**
     * Last type selected by a tap or by smoothTitleToDiscountType. It is reset to null on each
     * initData, so the first smooth call after new data always moves the indicator.
     */
    private var currentDiscountType: RestaurantPointsRedeemTitleType? = null

    override fun initViews() {

    }

    override fun createViewBinding(): RestaurantPointsSwitchBarViewLayoutBinding {
        return RestaurantPointsSwitchBarViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * For example, a one-element list hides the bar and sets no navigator, while a two-element
     * list shows it and builds the adapter. A null list is hidden the same way.
     */
    override fun initData(data: List<RestaurantPointsRedeemTitleViewModel>?) {
        initIndicator()
        currentDiscountType = null
        data?.let {
            if (it.size > 1) {
                visibility = View.VISIBLE
                setSwitchBar(it)
            } else {
                visibility = View.GONE
            }
        } ?: kotlin.run { visibility = View.GONE }
    }

    private fun initIndicator() {
        fragmentContainerHelper =
            FragmentContainerHelper(viewBinding.pointsSwitchBar)
    }

    private fun setSwitchBar(data: List<RestaurantPointsRedeemTitleViewModel>) {
        val adapter =
            RestaurantPointsSwitchBarAdapter(
                data,
                object : RestaurantPointsSwitchBarClickListener {
                    override fun onSwitchBarClick(
                        index: Int,
                        type: RestaurantPointsRedeemTitleType
                    ) {
                        // The type is read from the list by index rather than from the callback's
                        // type argument, then recorded so a later smooth call for the same type is
                        // skipped.
                        currentDiscountType = data[index].type
                        fragmentContainerHelper.handlePageSelected(index)
                        listener?.onSwitchBarClick(index, data[index].type)
                    }

                })
        // A new CommonNavigator is created on every initData, replacing any previous adapter and
        // its click handling.
        viewBinding.pointsSwitchBar.setNavigator(
            CommonNavigator(context).apply {
                isAdjustMode = true
                setAdapter(adapter)
            }
        )
    }

    /**
     * 以平滑滚动的方式更新PAGER TITLE
     */
    fun smoothTitleToDiscountType(type: RestaurantPointsRedeemTitleType) {
        if (currentDiscountType != type) {
            viewData?.let { list ->
                var position = 0
                // The loop keeps the last matching index. If nothing matches, position stays 0, so
                // the first title is selected while currentDiscountType is still set to the
                // requested type.
                list.forEachIndexed { index, restaurantPointsRedeemTitleViewModel ->
                    if (restaurantPointsRedeemTitleViewModel.type == type) {
                        position = index
                    }
                }
                // The second argument asks for the smooth movement named in the method comment,
                // unlike the tap path, which passes only the index.
                fragmentContainerHelper.handlePageSelected(position, true)
                currentDiscountType = type
            }
        }
    }

    fun setRestaurantSwitchBarClickListener(listener: RestaurantPointsSwitchBarClickListener) {
        this.listener = listener
    }
}
