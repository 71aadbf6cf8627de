/*
 * Rebuilds the second floor's content from the floor model and fans the pull-down's events out to
 * it. It implements the same child interface it calls. The refresh delegate can therefore treat it
 * as a single child, while it forwards each call to every current child that implements that
 * interface. A nested container of the same kind passes the calls on again.
 */
package com.ca.jalvabex.customer.app.p_main.home.second_floor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import com.ca.jalvabex.customer.app.p_main.home.second_floor.logic.HomeSecondFloorModel
import com.ca.jalvabex.customer.databinding.HomeSecondFloorGroupContainerViewBinding
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * The home's second floor: holds the view of what the floor shows (the advert of the model) and
 * passes it the pull-down's moves, state changes and opening.
 */
class HomeSecondGroupContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportFrameLayout<HomeSecondFloorGroupContainerViewBinding, HomeSecondFloorModel?>(context, attrs, defStyleAttr),
    HomeSecondChildView {

    override fun createViewBinding(): HomeSecondFloorGroupContainerViewBinding {
        return HomeSecondFloorGroupContainerViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
    }

    override fun initData(data: HomeSecondFloorModel?) {
        // Clears every child first, including the views of the inflated layout, so repeated data
        // never stacks advert views; null data leaves the container empty.
        removeAllViews()
        data ?: return
        addView(HomeSecondFloorAdvertView(context).apply { updateViewWithData(data) })
    }

    /**
     * Rebuilt from the current children on every call, so views added or removed by initData are
     * picked up without extra bookkeeping. Children that do not implement the interface get no
     * events.
     */
    private val childViews: List<HomeSecondChildView>
        get() = children.filterIsInstance<HomeSecondChildView>().toList()

    override fun onChildTowLevel(delegate: HomeSecondFloorRefreshLayoutDelegate) {
        childViews.forEach { it.onChildTowLevel(delegate) }
    }

    override fun onChildHeaderMoving(
        header: RefreshHeader?,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int,
        refreshLayout: CustomRefreshLayout,
    ) {
        childViews.forEach {
            it.onChildHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight, refreshLayout)
        }
    }

    override fun onChildRefreshStateChange(oldState: RefreshState, newState: RefreshState, refreshLayout: CustomRefreshLayout) {
        childViews.forEach { it.onChildRefreshStateChange(oldState, newState, refreshLayout) }
    }
}
