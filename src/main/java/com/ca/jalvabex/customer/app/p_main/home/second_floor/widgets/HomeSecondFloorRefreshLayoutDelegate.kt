/*
 * Sets up the home pull-down. It turns load-more off, adds a two-level listener that hands this
 * delegate to the second floor's content, and adds one multi-listener that reports each refresh,
 * move and state change first to the page and then to that content. initRefreshLayout must run
 * before the other calls. It ends with the second floor off until enableSecondFloor(true). The
 * festival flag stored by initFestivalBannerStatus is sent along with every header move.
 */
package com.ca.jalvabex.customer.app.p_main.home.second_floor.widgets

import com.ca.jalvabex.customer.app.main.FestivalBannerStatusBean
import com.ca.jalvabex.customer.app.main.OnRefreshTwoLevelMovingListener
import com.ca.jalvabex.customer.databinding.FragmentWmModuleHomeLayoutBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * The takeaway home's pull-down: a pull refreshes the page; with the second floor on, a longer
 * pull opens it (its content is told, and closes it through finishTwoLevel). Moves and states go
 * to the page ([listener]) and the second floor's content.
 */
class HomeSecondFloorRefreshLayoutDelegate(
    private val viewBinding: FragmentWmModuleHomeLayoutBinding,
    private val listener: RefreshLayoutListener,
    private val movingListener: OnRefreshTwoLevelMovingListener?,
) {

    /**
     * False until initFestivalBannerStatus runs; each move reads the current value.
     */
    private var isFestivalBanner = false

    fun initRefreshLayout() {
        val refreshLayout = viewBinding.homeFtRefresh
        // With load-more off, onLoadMore below is reached only if load-more is turned back on.
        refreshLayout.enableLoadMore(false)
        viewBinding.secondFloorHeader.setOnTwoLevelListener {
            // The delegate is passed so the content can later close the floor through
            // finishTwoLevel; returning true lets the header go on opening it.
            viewBinding.secondFloorContent.onChildTowLevel(this)
            true
        }
        refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                listener.onRefreshCallback()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                listener.onLoadMoreCallback()
            }

            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int,
            ) {
                // Reads the header's two-level state on every move, so a call to enableSecondFloor
                // takes effect with the next move.
                listener.onHeaderMoving(
                    isFestivalBanner, viewBinding.secondFloorHeader.isEnableTwoLevel(),
                    isDragging, percent, offset, headerHeight, maxDragHeight
                )
                viewBinding.secondFloorContent.onChildHeaderMoving(
                    header, isDragging, percent, offset, headerHeight, maxDragHeight, viewBinding.homeFtRefresh
                )
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                listener.onRefreshStateChange(newState)
                viewBinding.secondFloorContent.onChildRefreshStateChange(oldState, newState, viewBinding.homeFtRefresh)
            }
        })
        enableSecondFloor(false)
    }

    fun initFestivalBannerStatus(festivalBannerStatusBean: FestivalBannerStatusBean) {
        isFestivalBanner = festivalBannerStatusBean.isFestivalBannerStatus
    }

    fun enableSecondFloor(isEnable: Boolean) {
        viewBinding.secondFloorHeader.setEnableTwoLevel(isEnable)
        // Both headers are switched together so they never disagree about whether the floor is on.
        viewBinding.firstHeader.setEnableSecondFloor(isEnable)
    }

    fun finishTwoLevel() {
        viewBinding.secondFloorHeader.finishTwoLevel()
    }
}
