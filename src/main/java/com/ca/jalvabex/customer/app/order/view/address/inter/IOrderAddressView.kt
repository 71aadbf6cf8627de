/*
 * Contract for an address card: binding data, reporting clickability, toggling its arrow,
 * registering a click listener and exposing optional phone and pickup-contact inputs.
 * BaseAddressCardView implements it, derives clickability from the bound data and returns null for
 * both inputs.
 */
package com.ca.jalvabex.customer.app.order.view.address.inter

import android.view.View

import com.ca.jalvabex.model.order.create.SuggestAddressEntity

interface IOrderAddressView {

    /**
     * 直接设置地址信息到卡片View上
     */
    fun bindAddressData(data: IAddressDataInfo?, addressData: SuggestAddressEntity? = null)

    /**
     * 控制地址信息卡片的禁用状态。如果卡片可用，则当用户点击时响应用户的点击事件。
     */
    fun addressCardViewClickable(): Boolean

    /**
     * 初始化箭头是否显示
     */
    fun initAddressArrowVisibility(isShow: Boolean)

    /**
     *  设置点击卡片监听
     */
    fun setCardViewClickListener(listener: IAddressCardViewClickListener?)

    /**
     * 获取手机号输入View接口
     */
    fun getPhoneView(): IPhoneOperator?

    /**
     * 获取PickUP联系人输入View接口
     */
    fun getPickupContactView(): PickupContactInterface?

    val orderAddressType: String?

    /**
     * 返回当前地址View
     */
    val view: View?

}
