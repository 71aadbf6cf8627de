/*
 * Wraps one home-feed module: an integer type, a Parcelable uiData and the InformationModuleBean
 * it was built from. Each typed getter casts uiData safely with as?, so it returns null unless
 * uiData is an instance of that class, and callers read the getter that matches the module type.
 * The getters are computed on every read and cache nothing, so after updateUiData swaps the object
 * they all reflect the new value.
 */
package com.ca.jalvabex.customer.app.main.view.model

import android.os.Parcelable

import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusModule

import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnAdsBannerModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnCategoryModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDineInStoreProductModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDoubleBannerModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDoubleThreeBannerModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRecommendGoodsModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRecommendRestaurantsModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRestaurantNormalModel
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendLineModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.SearchEmptyModuleBean
import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel
import com.ca.jalvabex.model.vip.HomeMemberTaskInfoBean

/**
 * us数据网络请求返回的model
 */
data class EnHomeInformationModuleBean(val type:Int,var uiData: Parcelable?,var originalData: InformationModuleBean?) {

    val enRestaurantNormalModel get() = uiData as? EnRestaurantNormalModel

    val enRecommendRestaurantsModel get() = uiData as? EnRecommendRestaurantsModel

    val enRecommendGoodsModel get() = uiData as? EnRecommendGoodsModel

    /**
     * Uses the same cast as enRecommendGoodsModel, so both getters return the same object whenever
     * uiData is an EnRecommendGoodsModel.
     */
    val enDineInGroupModel get() = uiData as? EnRecommendGoodsModel

    val enCategoryModel get() = uiData as? EnCategoryModel

    val enAdsBannerModel get() = uiData as? EnAdsBannerModel

    val enDoubleBannerModel get() = uiData as? EnDoubleBannerModel

    val enDoubleThreeBannerModel get() = uiData as? EnDoubleThreeBannerModel

    val enDineInStoreProductModel get() = uiData as? EnDineInStoreProductModel

    /**
     * Non-null only when uiData is an OrderTaskStatusModule from the shared widgets package.
     */
    val enCollectOrderTaskModel get() = uiData as? OrderTaskStatusModule

    val enMemberShipOrderModel get() = uiData as? HomeMemberTaskInfoBean

    val marketingAdsBannerDataModel get() = uiData as? MarketingAdsBannerDataModel

    val searchEmptyModuleBean get() = uiData as? SearchEmptyModuleBean

    val recommendLineModuleBean get() = uiData as? RecommendLineModuleBean

    /**
     * 更新UI数据
     */
    fun updateUiData(data:Parcelable?){
        // Only uiData changes; type is a val and originalData is left as it was, so the module
        // keeps its original type and source data.
        this.uiData = data
    }
}
