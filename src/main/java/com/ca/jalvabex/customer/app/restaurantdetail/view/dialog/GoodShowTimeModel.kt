/*
 * Holds the title and appointment time entries shown by GoodShowTimeDialog.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.dialog

import com.ca.jalvabex.model.good.AppointTimeInfoListBean

data class GoodShowTimeModel(
    val title: String,
    val timeInfoList: MutableList<AppointTimeInfoListBean>
)
