package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Description:商家评分
 */
@Parcelize
class RestaurantScoreBean(
        var scoreAmount: String? = null, //评分
        var scoreAmountText: String? = null, //评分 翻译
        var scoreAmountNumberText: String? = null //评分翻译数值,()的数
) : Parcelable
