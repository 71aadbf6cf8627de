/*
 * Turns restaurant information responses and plain restaurant lists into list-page module beans,
 * each tagged with a component type for the English list adapter. Null entries are skipped, and
 * blocks whose type matches neither the normal-restaurant nor the restaurant-goods component are
 * dropped, so the output can be shorter than the input. The two search-result variants also switch
 * feedback off on each model and write subType into the restaurant data, changing the caller's
 * beans in place.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.ktx

import com.ca.jalvabex.customer.app.main.view.adapter_en.EnHomeInformationComponentType
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.convertToEnRestaurantNormalModel
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModel
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean

// TODO 待整理优化

/**
 * 解析 首页Home的information接口，列表的数据
 */
fun InformationListBean?.enRestaurantsListConvertData(): EnHomeInformationModel {
    // A null receiver or null blocks leave this list empty, which gives a model with hasNext false
    // and a null sessionId.
    val infoList = mutableListOf<EnHomeInformationModuleBean>()
    this?.blocks?.filterNotNull()?.forEach {
        when (it.type) {
            EnHomeInformationComponentType.NORMAL_RESTAURANT.component -> {
                infoList.add(
                    EnHomeInformationModuleBean(
                        EnHomeInformationComponentType.NORMAL_RESTAURANT.type,
                        it.restaurantData?.convertToEnRestaurantNormalModel(),
                        it,
                    )
                )
            }

            EnHomeInformationComponentType.RESTAURANT_GOODS.component -> {
                // If restaurantData is null, the model is null too, but the entry is still added
                // with that null model.
                val model = it.restaurantData?.convertToEnRestaurantNormalModel()
                // The goods list is set on the model explicitly after conversion, and it shares
                // the same list reference as restaurantData.
                model?.goodsList = it.restaurantData?.goodsList
                infoList.add(
                    EnHomeInformationModuleBean(
                        EnHomeInformationComponentType.RESTAURANT_GOODS.type,
                        model,
                        it,
                    )
                )
            }
        }
    }
    // hasNext falls back to false when the receiver or isHasNext is null.
    return EnHomeInformationModel(
        hasNext = this?.isHasNext ?: false,
        sessionId = this?.sessionId,
        dataList = infoList
    )
}


/**
 * 解析 搜索classify 搜索结果的 Information 数据
 */
fun InformationListBean?.enRestaurantsResultConvertData(subType: String): EnHomeInformationModel {
    val infoList = mutableListOf<EnHomeInformationModuleBean>()
    this?.blocks?.filterNotNull()?.forEach {
        when (it.type) {
            EnHomeInformationComponentType.NORMAL_RESTAURANT.component -> {
                infoList.add(
                    EnHomeInformationModuleBean(
                        EnHomeInformationComponentType.NORMAL_RESTAURANT.type,
                        it.restaurantData?.convertToEnRestaurantNormalModel()?.apply {
                            this.isOpenFeedback = false
                        },
                        it.apply {
                            // apply returns the same block, so subType is written into the
                            // caller's InformationListBean rather than a copy.
                            this.restaurantData?.subPageType = subType
                        },
                    )
                )
            }

            EnHomeInformationComponentType.RESTAURANT_GOODS.component -> {
                val model = it.restaurantData?.convertToEnRestaurantNormalModel()
                model?.apply {
                    this.goodsList = it.restaurantData?.goodsList
                    this.isOpenFeedback = false
                }
                infoList.add(
                    EnHomeInformationModuleBean(
                        EnHomeInformationComponentType.RESTAURANT_GOODS.type,
                        model,
                        it.apply {
                            this.restaurantData?.subPageType = subType
                        },
                    )
                )
            }
        }
    }
    return EnHomeInformationModel(
        hasNext = this?.isHasNext ?: false,
        sessionId = this?.sessionId,
        dataList = infoList
    )
}

/**
 * 解析 搜索classify 搜索结果的List 数据
 */
fun List<RestaurantListItemBean>?.enRestaurantsResultConvertData(subType: String): MutableList<EnHomeInformationModuleBean> {
    val infoList = mutableListOf<EnHomeInformationModuleBean>()
    // The row type comes from the goods contents, not from a server type: a goodsList that is
    // null, empty or [null] gives NORMAL_RESTAURANT, while one non-null goods item gives
    // RESTAURANT_GOODS.
    this?.filterNotNull()?.forEach {
        val goodsList = it.goodsList
        if (!goodsList?.filterNotNull().isNullOrEmpty()) {
            infoList.add(
                EnHomeInformationModuleBean(
                    EnHomeInformationComponentType.RESTAURANT_GOODS.type,
                    it.convertToEnRestaurantNormalModel().apply {
                        this.isOpenFeedback = false
                    },
                    InformationModuleBean().apply {
                        this.restaurantData = it
                        this.restaurantData?.subPageType = subType
                    },
                )
            )
        } else {
            infoList.add(
                EnHomeInformationModuleBean(
                    EnHomeInformationComponentType.NORMAL_RESTAURANT.type,
                    it.convertToEnRestaurantNormalModel().apply {
                        this.isOpenFeedback = false
                    },
                    InformationModuleBean().apply {
                        this.restaurantData = it
                        this.restaurantData?.subPageType = subType
                    },
                )
            )
        }
    }
    // There is one entry per non-null item, in input order, and a null receiver returns an empty
    // list.
    return infoList
}
