/*
 * Declares the daily special deals query, whose result comes back as an Observable of
 * BaseResponse2.
 */
package com.ca.jalvabex.datasource.good.home.repository

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.IRepository
import com.ca.jalvabex.model.good.home.HomeDailySpecialDealsBean

import io.reactivex.Observable

/**
 * Extends IRepository, like the coupon interface.
 */
interface IGoodApiRepository : IRepository {

    /*
    首页  每日特惠
    * */
    fun queryDailySpecialDeals(source:String): Observable<BaseResponse2<HomeDailySpecialDealsBean, ExtraData>>
}
