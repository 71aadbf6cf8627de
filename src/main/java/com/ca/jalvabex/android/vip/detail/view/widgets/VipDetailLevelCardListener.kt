/*
 * Card callbacks; the grade pager passes one listener instance to every level card it creates.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import com.ca.jalvabex.model.vip.VipTaskDetail

interface VipDetailLevelCardListener {

    /**
     * 点击VipGradeCardView的具体的VipTaskDetail数据item页面
     */
    fun onClickTaskDetail(data: VipTaskDetail?)

    /**
     * 点击Card底部的去使用优惠Button
     */
    fun onClickVipManager()
}
