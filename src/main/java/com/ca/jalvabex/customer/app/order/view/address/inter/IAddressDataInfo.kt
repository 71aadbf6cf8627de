/*
 * Read-only, all-nullable address data a card displays; BaseAddressCardView.bindAddressData reads
 * hasMoreAddress from it to decide whether the card is clickable.
 */
package com.ca.jalvabex.customer.app.order.view.address.inter

interface IAddressDataInfo {

    /** 完整地址，用于列表等地址显示  */
    val fullAddressData: String?

    /** 用于地址卡片标题显示  */
    val businessAddressData: String?

    /** 地址卡片的副标题显示，包含：收货人，手机号  */
    val detailAddressData: String?

    val mobileData: String?

    val nameData: String?

    /** 是否需要展开更多地址供选择  */
    val hasMoreAddress: Boolean?

    /**
     * VL--Delivery、DO--Pick-up、ET-Eat In
     */
    val addressTitle: String?

    /**
     * DO--Pick-up的时候地址显示使用
     */
    val pickUpContactName: String?

    /** 地址选择页面的标题展示  */
    val addressPageTitle: String?
}
