package com.ca.jalvabex.customer.app.p_main.home.second_floor.widgets

import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 *@classname HomeSecondChildView
 *@description 首页可滑动二楼子 view
 */
interface HomeSecondChildView {

    /**
     * 触发二楼时
     */
    fun onChildTowLevel(delegate: HomeSecondFloorRefreshLayoutDelegate) {}

    /**
     * hear 滑动中
     * @param header 头部指示器组件
     * @param isDragging 是否拖动中
     * @param percent 当前下拉百分比（offset/headerHeight）【这里指超过 headerHeight 的回弹过程】
     * @param offset 当前下拉的偏移像素offset = percent * headerHeight
     * @param headerHeight 头部指示器组件的高度
     * @param maxDragHeight 最大可以拉动的高度
     * @param refreshLayout 智能刷新布局
     */
    fun onChildHeaderMoving(header: RefreshHeader?,
                            isDragging:Boolean,
                            percent:Float,
                            offset:Int,
                            headerHeight:Int,
                            maxDragHeight:Int,
                            refreshLayout: CustomRefreshLayout
    ) {}

    /**
     * 刷新状态改变事件
     */
    fun onChildRefreshStateChange(oldState: RefreshState, newState: RefreshState,refreshLayout: CustomRefreshLayout) {}
}
