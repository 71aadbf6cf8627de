package com.ca.jalvabex.customer.app.main

interface OnRefreshTwoLevelMovingListener {
    //是否存在顶部Module Tab
    fun hasTopModuleTab(): Boolean

    fun onRefreshStateNone()//重置状态

    /**
     * Called for each drag step. onRefreshStateNone resets whatever state these calls build up.
     */
    fun onMoving(
        isFestivalBanner: Boolean,//是否节日Banner
        enableTwoFloor: Boolean,//是否开启二楼
        isDragging: Boolean,//当前是否是拖动状态
        percent: Float,//拖动百分比
        offset: Int,//拖拽过程的偏移值
        headerHeight: Int,//headerView的高度
        maxDragHeight: Int//整体需要拖拽的高度
    )
}
