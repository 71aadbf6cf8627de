package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

/**
 * Reports which photo filter tag the user chose.
 */
interface RestaurantPhotoFilterTagClickListener {

    /**
     * 当 [MaterialTagFlowLayout] 中的 item 被选择
     * @param fileType 当前选择的 item 的 [RestaurantPhotoFilterInfoBean.fileDescribeType]
     */
    fun onTagSelected(fileType: Int?)
}
