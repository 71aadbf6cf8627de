/*
 * Loads a restaurant's poster goods-activity list through a lazily created use case. Each query
 * runs inside the base NetViewModel's requestLauncher, whose result type is
 * RestaurantPosterGoodsListModel.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.viewmodel

import ca.jalvabex.common.base.mvvm.viewmodel.NetViewModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPosterGoodsListModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.RestaurantGoodsActivityRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.RestaurantGoodsActivityUseCaseV2

class RestaurantGoodsActivityDetailViewModel :
    NetViewModel<RestaurantPosterGoodsListModel>() {

    /**
     * Created on the first query and then reused for every later query made by this view model.
     */
    private val mGoodsListUseCase by lazy {
        RestaurantGoodsActivityUseCaseV2()
    }

    /**
     * Callers set up the request in a receiver lambda, for example queryActivityGoodsList { ... }
     * setting fields on RestaurantGoodsActivityRequest. Each call builds a new request, so
     * settings from an earlier call never carry over.
     */
    fun queryActivityGoodsList(block:RestaurantGoodsActivityRequest.()->Unit){
        requestLauncher {
            val request = RestaurantGoodsActivityRequest()
            // The caller's block must run before execute, or the use case would receive an
            // unconfigured request.
            block.invoke(request)
            mGoodsListUseCase.execute(request)
        }
    }
}
